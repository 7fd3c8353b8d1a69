package com.jalberia.onemoreagain;

import static com.jalberia.onemoreagain.OrdersTest.main;
import static com.jalberia.onemoreagain.OrdersTest.openDetail;
import static com.jalberia.onemoreagain.OrdersTest.openOrdersTab;
import static com.jalberia.onemoreagain.OrdersTest.row;
import static com.jalberia.onemoreagain.OrdersTest.stateRow;
import static com.jalberia.onemoreagain.OrdersTest.rowTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.jalberia.onemoreagain.activity.Activity_BillDetail_TakeOut;
import com.jalberia.onemoreagain.activity.Activity_Main;
import com.jalberia.onemoreagain.activity.Activity_Welcome;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.tencent.android.tpush.XGPushManager;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Push messages through services/XingeReceiver and the XG stand-in's broadcasts: the device token goes to the
 * server, a message about an order refreshes it on screen, and tapping a notification opens the order.
 */
public class PushTest extends AppTestBase {
    private static final String ORDER = "{\"orderId\":\"20002\"}";

    @Test
    public void registeringHandsTokenToServer() {
        openOrdersTab();
        Application app = RuntimeEnvironment.getApplication();
        // The device registers again and gets a new token.
        XGPushManager.unregisterPush(app);
        XGPushManager.registerPush(app);
        shadowOf(Looper.getMainLooper()).idle();
        String token = MyApplication.getInstance().getCurrentUser().getXingeToken();
        assertNotEquals("", token);
        waitFor(() -> token.equals(server.xingeToken(PHONE)));
    }

    @Test
    public void messageAboutOrderRefreshesIt() throws IOException {
        openOrdersTab();
        Activity_BillDetail_TakeOut detail = openDetail(20002);
        assertEquals("已下单", text(stateRow(detail), R.id.lbl_stateName));
        // The order changes on the server (cancelled from another device), which pushes a message about it.
        post("/app/order/userCancle", "orderId=20002&userCancleReason=我想重新点餐");
        send(new Intent("com.tencent.android.tpush.action.PUSH_MESSAGE").putExtra("title", "订单已取消")
                .putExtra("content", "您的订单已取消").putExtra("custom_content", ORDER));
        waitFor(() -> text(stateRow(detail), R.id.lbl_stateName).equals("已取消"));
        waitFor(() -> text(row(20002), R.id.lbl_state).equals("已取消"));
    }

    @Test
    public void tappingNotificationOpensOrder() {
        openOrdersTab();
        clicked();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Activity_BillDetail_TakeOut.class.getName(), open.getComponent().getClassName());
        assertOrderShown(launch(Activity_BillDetail_TakeOut.class, open));
    }

    @Test
    public void tappingNotificationStartsAppWithOrder() {
        openOrdersTab();
        // The user leaves the app (still signed in); then taps the notification.
        OrdersTest.mainController.pause().stop().destroy();
        clicked();
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Activity_Welcome.class.getName(), start.getComponent().getClassName());
        assertEquals(ORDER, start.getStringExtra("extraString"));

        // The home tab asks for nothing: the user allowed the location before.
        grantLocation();
        Activity_Welcome welcome = launch(Activity_Welcome.class, start);
        // The animation is loaded in the background, then plays to its end.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return welcome.isFinishing();
        });
        Activity_Main main = follow(welcome, Activity_Main.class);
        assertOrderShown(follow(main, Activity_BillDetail_TakeOut.class));
    }

    private static void clicked() {
        send(new Intent("com.tencent.android.tpush.action.FEEDBACK").putExtra("feedback_type", "clicked")
                .putExtra("action_type", 0).putExtra("title", "订单").putExtra("content", "您的订单有新进展")
                .putExtra("custom_content", ORDER));
    }

    private static void assertOrderShown(Activity_BillDetail_TakeOut detail) {
        waitFor(() -> rowTexts(detail.findViewById(R.id.list)).contains("20002"));
        assertTrue(rowTexts(detail.findViewById(R.id.list)).contains("蜜雪冰城"));
    }

    private static void send(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(intent.setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A request to the server as the signed-in user, from outside this app. */
    private static void post(String path, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("token=" + MyApplication.getInstance().getCurrentUser().getToken() + "&" + form).getBytes(StandardCharsets.UTF_8));
        }
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"code\":0"));
    }
}
