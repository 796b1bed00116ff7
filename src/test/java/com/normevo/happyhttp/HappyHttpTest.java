/*
 * Checks that an interface proxy made by HappyHttp turns annotated methods into POST requests. The
 * @Api value becomes the path under the base URL, a @Body object is sent as its JSON, and @Field
 * parameters are joined into one JSON object. A local HTTP server records each request as method,
 * path and body, in arrival order. It answers every one with the same success envelope, whose
 * result the callback receives.
 */
package com.normevo.happyhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.app.Application;

import com.normevo.kwhttp.AwHttpClient;
import com.normevo.kwhttp.AwHttpClientConfig;
import com.normevo.kwhttp.CommonResponse;
import com.normevo.kwhttp.RequestCallback;
import com.normevo.kwhttp.data.task.alert.MissionUserLoopTaskReward;
import com.normevo.kwhttp.data.task.api.PickUpRewardParams;
import com.normevo.kwhttp.error.AwRequestException;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HappyHttpTest {

    /**
     * One call per parameter style: a whole body object, and two named fields.
     */
    interface TestApi {
        @Api("mission/reward/pickup")
        HappyCall<MissionUserLoopTaskReward> pickUpReward(@Body PickUpRewardParams params);

        @Api("user/login/username")
        HappyCall<Object> loginByName(@Field("username") String username, @Field("password") String password);
    }

    private HttpServer server;
    private final List<String> received = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // The handler runs on the server's own thread, so additions to the shared list are
            // synchronized.
            synchronized (received) {
                received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " " + body);
            }
            // Every request, the login call included, gets this envelope: status 0 and a result
            // with id 5 and multiple 2.
            byte[] bytes = "{\"status\":0,\"msg\":\"\",\"result\":{\"id\":5,\"multiple\":2,\"isReceived\":true}}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        AwHttpClient.newInstance().init(RuntimeEnvironment.getApplication(), new AwHttpClientConfig.Builder().build());
        HappyHttp.getInstance().setUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void proxyCallSendsAnnotatedPathAndBody() throws Exception {
        TestApi api = HappyHttp.getInstance().create(TestApi.class);

        Object reward = observe(api.pickUpReward(new PickUpRewardParams(5, 2)));
        // The params object is sent with its own field names, so 5 and 2 land under
        // missionUserLoopTaskRewardId and multiple.
        assertEquals("POST /mission/reward/pickup {\"missionUserLoopTaskRewardId\":5,\"multiple\":2}", received.get(0));
        assertEquals(2, ((MissionUserLoopTaskReward) reward).getMultiple());

        observe(api.loginByName("leo", "secret"));
        // The two @Field values form one object keyed by their annotation names, in parameter
        // order.
        assertEquals("POST /user/login/username {\"username\":\"leo\",\"password\":\"secret\"}", received.get(1));
    }

    private <T> T observe(HappyCall<T> call) throws InterruptedException {
        final List<T> got = new ArrayList<>();
        call.observe("test", new RequestCallback<T>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onNext(CommonResponse<T> response) {
                got.add(response.getResult());
            }

            @Override
            public void onFailure(AwRequestException e) {
                fail("onFailure " + e);
            }
        });
        // Up to 500 rounds of 10 ms, about five seconds. Each round runs the main looper so that
        // callbacks posted to the main thread can fire.
        for (int i = 0; i < 500 && got.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // Exactly one non-null result must arrive; onFailure fails the test as soon as it is
        // called.
        assertEquals(1, got.size());
        assertNotNull(got.get(0));
        return got.get(0);
    }
}
