/*
 * Checks how GsonRequest reads the status, msg and result envelope. With status 0 the result is
 * parsed into the requested class, nested objects included. With any other status, the status and
 * message are kept but the result is left null. A local HTTP server answers every request with
 * whatever JSON the test put in envelope, and call() sends a request through AwHttpClient and
 * waits on the main looper for its single callback.
 */
package com.normevo.kwhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Application;

import com.normevo.kwhttp.data.task.Wallet;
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

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GsonRequestTest {

    private HttpServer server;
    /**
     * Read by the server handler at request time, so each test sets it before calling.
     */
    private String envelope;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = envelope.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json;charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // The client's base URL is the local server, and the relative path wallet is requested
        // from it.
        AwHttpClient.newInstance().init(RuntimeEnvironment.getApplication(), new AwHttpClientConfig.Builder()
                .setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/").build());
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void nonZeroStatusKeepsStatusAndMessageWithoutResult() throws Exception {
        envelope = "{\"status\":7,\"msg\":\"余额不足\",\"result\":{\"title\":\"金币\"}}";
        CommonResponse<?> response = call(GsonRequest.get("wallet", null, Wallet.class));
        assertEquals(7, response.getStatus());
        assertEquals("余额不足", response.getMsg());
        // The JSON does carry a result, but it is dropped because the status is 7, not 0.
        assertNull(response.getResult());
    }

    @Test
    public void zeroStatusParsesResult() throws Exception {
        envelope = "{\"status\":0,\"msg\":\"ok\",\"result\":{\"id\":3,\"title\":\"金币\",\"walletUser\":{\"amount\":12.5}}}";
        Wallet wallet = (Wallet) call(GsonRequest.get("wallet", null, Wallet.class)).getResult();
        assertEquals(3, wallet.getId());
        assertEquals("金币", wallet.getTitle());
        // walletUser is a nested object. Its amount 12.5 is read as a float and compared with zero
        // tolerance, which is exact because 12.5 is representable in binary.
        assertEquals(12.5f, wallet.getWalletUser().getAmount(), 0f);
    }

    private CommonResponse<?> call(Request<?> request) throws InterruptedException {
        // A one-slot array, so the anonymous callback can hand the response back to this method.
        final CommonResponse<?>[] got = new CommonResponse[1];
        request.setRequestCallback(new RequestCallback<Object>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onNext(CommonResponse<Object> response) {
                got[0] = response;
            }

            @Override
            public void onFailure(AwRequestException e) {
                fail("onFailure " + e);
            }
        });
        AwHttpClient.newInstance().call(request);
        // Up to 500 rounds of 10 ms each, ending early once the callback has stored a response.
        for (int i = 0; i < 500 && got[0] == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertNotNull("no callback", got[0]);
        return got[0];
    }
}
