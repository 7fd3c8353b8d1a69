package com.jalberia.onemoreagain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalberia.onemoreagain.activity.Activity_Login;
import com.jalberia.onemoreagain.activity.Activity_Main;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.pulltorefreshview.PullToRefreshView;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Server;

/**
 * Runs the app under Robolectric against the server replacement, started afresh for each test class on a free
 * port of this machine; the settings point the app at it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public abstract class AppTestBase {
    /** The seeded test user. */
    protected static final String PHONE = "13800138000", PASSWORD = "123456";
    protected static Server server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = Server.start(0);
        String base = "http://127.0.0.1:" + server.getPort();
        System.setProperty("onemoreagain.serverUrl", base);
        System.setProperty("onemoreagain.updateUrl", base + "/update.json");
        System.setProperty("onemoreagain.webUrl", base);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** ButterKnife ignores a tap until the main looper has run once after the last one: let it run before the next test. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view, then lets the main looper run, as the next tap of a user comes later. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds: the server's answers come back on Retrofit's IO thread. */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(toast()));
    }

    protected static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> screen) {
        return launch(screen, new Intent());
    }

    /** Starts the screen that the given one opened last, with the intent it was given. */
    protected static <T extends Activity> T follow(Activity from, Class<T> screen) {
        return followed(from, screen).get();
    }

    /** As follow, but gives the screen's controller, to take it through its lifecycle. */
    protected static <T extends Activity> ActivityController<T> followed(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Opens the main screen, then signs the test user in with phone and password in Activity_Login's password mode. */
    protected static Activity_Main signIn() {
        Activity_Main main = launch(Activity_Main.class);
        signIn(launch(Activity_Login.class));
        return main;
    }

    /** On the sign-in screen: its password mode, then the test user's phone and password. */
    protected static void signIn(Activity_Login login) {
        signIn(login, PHONE, PASSWORD);
    }

    /** On the sign-in screen: its password mode, then the given phone and password. */
    protected static void signIn(Activity_Login login, String phone, String password) {
        click(login, R.id.btn_bar_right);
        signInWithPassword(login, phone, password);
    }

    /** In password mode: the account and password, the button, and the screen closes signed in. */
    protected static void signInWithPassword(Activity_Login login, String account, String password) {
        type(login, R.id.txt_account, account);
        type(login, R.id.txt_pwd, password);
        click(login, R.id.btn_login);
        waitFor(login::isFinishing);
        assertEquals("登录成功", toast());
    }

    /** The user allows the location that the home tab asks for. */
    protected static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Takes the phone off its network, or puts it back on. */
    protected static void network(boolean on) {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity.getActiveNetworkInfo()).setConnectionStatus(on);
    }

    /** Pulls up for the next page twice, and both fail: with the phone off its network, then with the server down. */
    protected static void failNextPage(PullToRefreshView pull) throws IOException {
        network(false);
        pull.startFooterRefresh();
        assertEquals("没有网络，不可操作", toast());
        network(true);
        int port = server.getPort();
        server.stop();
        pull.startFooterRefresh();
        waitForToast("网络连接失败，请稍后重试");
        server = Server.start(port);
    }

    /** The view of the main screen's fragment of the given type (one of its tabs). */
    protected static View fragment(Activity_Main main, Class<?> type) {
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().get().getView();
    }

    /** Hands the result of the finished screen back to the one that opened it for a result. */
    protected static void returnResult(Activity from, Activity to) {
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** Taps the view of the screen, then lets the main looper run (see click(View)). */
    protected static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    protected static void click(View parent, int id) {
        click(parent.findViewById(id));
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps a child row of the list, as its item click does. */
    protected static void clickChild(ExpandableListView list, int group, int child) {
        int position = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        list.performItemClick(null, position, 0);
    }

    /** Presses the keyboard's action key, the one that the field's layout asks for. */
    protected static void pressKey(Activity screen, int id) {
        TextView field = screen.findViewById(id);
        field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Taps the positive button of the latest dialog, after checking its content. */
    protected static void confirmContent(String content) {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(content, dialog.getContentView().getText().toString());
        click(dialog.getActionButton(DialogAction.POSITIVE));
    }

    /** The content of the latest popup window. */
    protected static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Lets half a second pass on the main looper, for animations and delayed posts. */
    protected static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The visible texts of the screen, one a line, after a layout pass. */
    protected static String texts(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    /** The visible texts under the view, one a line, after a layout pass. */
    protected static String texts(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return collectTexts(view, new StringBuilder()).toString();
    }

    /** Adds the visible, non-empty texts under the view to out, one a line. */
    protected static StringBuilder collectTexts(View view, StringBuilder out) {
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.append(((TextView) view).getText()).append('\n');
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
