package com.normevo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.normevo.sdk.data.AwUserInfo;
import com.normevo.sdk.data.AwUserManager;
import com.normevo.sdk.view.dialog.NameLoginDialog;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AiWanSDKTest {

    private static HttpServer server;

    /** A small backend: a visitor at start, one name account, and a role check that always fails. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String answer;
            if (path.equals("/start")) {
                answer = "{\"status\":0,\"msg\":\"\",\"result\":{\"user\":{\"id\":1,\"isVisitor\":true}}}";
            } else if (path.equals("/user/login/username") && body.contains("\"username\":\"player01\"")
                    && body.contains("\"password\":\"secret01\"")) {
                answer = "{\"status\":0,\"msg\":\"\",\"result\":{\"id\":7,\"username\":\"player01\","
                        + "\"session\":\"s-player01\",\"isVisitor\":false}}";
            } else if (path.equals("/user/login/username")) {
                answer = "{\"status\":1,\"msg\":\"用户名或密码错误\"}";
            } else {
                answer = "{\"status\":404,\"msg\":\"角色服务器不存在\"}";
            }
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty("funbox.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
        System.clearProperty("funbox.server");
    }

    @Before
    public void initSdk() throws Exception {
        AwUserManager.loginOut();
        AwUserManager.AW_START_INFO = null;
        AiWanSDK.init(RuntimeEnvironment.getApplication());
        waitFor(() -> AwUserManager.AW_START_INFO != null);
    }

    @Test
    public void loginByNameStoresTheSession() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NameLoginDialog dialog = new NameLoginDialog(activity);
        dialog.show();
        dialog.mEdUserName.setText("player01");
        dialog.mEdPassword.setText("secret01");
        dialog.cbAgreePolicy.setChecked(true);
        dialog.btnSubmit.performClick();

        waitFor(AwUserManager::isLogin);
        assertEquals("s-player01", AwUserManager.getAwUserSession().getSession());
        assertEquals(7L, AwUserManager.getAwUserSession().getId());
    }

    @Test
    public void errorStatusReachesTheErrorPathWithTheServerMessage() throws Exception {
        AwUserInfo user = new AwUserInfo();
        user.id = 7L;
        user.isVisitor = false;
        AwUserManager.saveAwUserInfo(user);
        final List<String> failures = new ArrayList<>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AiWanSDK.submitRoleInfo(activity, new AiWanRoleInfo("r1", "Hero", "3", "0", "10", "s1", "Server 1", ""),
                new AiWanMessageListener() {
                    @Override
                    public void onSuccess() {
                        failures.add("success");
                    }

                    @Override
                    public void onFail(String msg) {
                        failures.add(msg);
                    }
                });

        waitFor(() -> !failures.isEmpty());
        assertEquals("角色服务器不存在", failures.get(0));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }
}
