package com.jalberia.onemoreagain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalberia.onemoreagain.mvp.contract.ActivityEditNickNameContract;
import com.jalberia.onemoreagain.mvp.model.LoginModel;
import com.jalberia.onemoreagain.mvp.model.UserModel;
import com.jalberia.onemoreagain.mvp.presenter.ActivityEditNickNamePresenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A presenter of the app goes through the real network layer (Retrofit, Gson, RxJava, SubscriberCallBack) to a
 * local HTTP server that answers fixed envelopes: success, an error and the out-of-line code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class NetworkLayerTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app/user/updateUserName", exchange -> {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                form.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
            String body;
            if (!"t1".equals(form.get("token"))) {
                body = "{\"code\":401,\"msg\":\"登录已失效\",\"data\":null}";
            } else if (form.get("userName").isEmpty()) {
                body = "{\"code\":1,\"msg\":\"昵称不能为空\",\"data\":null}";
            } else {
                body = "{\"code\":0,\"msg\":\"\",\"data\":{\"userName\":\"" + form.get("userName") + "\",\"balance\":2.5}}";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty("onemoreagain.serverUrl", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        System.clearProperty("onemoreagain.serverUrl");
        server.stop(0);
    }

    static class View implements ActivityEditNickNameContract.View {
        UserModel user;
        int code;
        String msg;
        boolean done;

        public void showProgress() {}

        public void hideProgress() { done = true; }

        public void updateUserNameSuccess(UserModel userModel) { user = userModel; }

        public void updateUserNameFail(int errorCode, String message) { code = errorCode; msg = message; }
    }

    private View updateUserName(String token, String userName) throws InterruptedException {
        LoginModel login = new LoginModel();
        login.setResult(token);
        MyApplication.getInstance().getUser_2().initWithToken(login);
        View view = new View();
        Map<String, String> map = MyApplication.getInstance().getDefaultParamsUseToken();
        map.put("userName", userName);
        new ActivityEditNickNamePresenter(view).updateUserName(map);
        for (int i = 0; i < 500 && !view.done; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(view.done);
        return view;
    }

    @Test
    public void envelopesReachTheView() throws Exception {
        View ok = updateUserName("t1", "小明");
        assertEquals("小明", ok.user.getUserName());
        assertEquals(2.5, ok.user.getBalance(), 0);

        View error = updateUserName("t1", "");
        assertEquals(1, error.code);
        assertEquals("昵称不能为空", error.msg);
        assertFalse(MyApplication.isOutOfLine(error.code));

        View outOfLine = updateUserName("old", "小明");
        assertEquals(401, outOfLine.code);
        assertTrue(MyApplication.isOutOfLine(outOfLine.code));
    }
}
