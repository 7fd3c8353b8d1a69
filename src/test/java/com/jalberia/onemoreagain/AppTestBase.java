package com.jalberia.onemoreagain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.jalberia.onemoreagain.activity.Activity_Login;
import com.jalberia.onemoreagain.activity.Activity_Main;
import com.jalberia.onemoreagain.utils.MyApplication;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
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
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return launch(screen, intent);
    }

    /** Opens the main screen, then signs the test user in with phone and password in Activity_Login's password mode. */
    protected static Activity_Main signIn() {
        Activity_Main main = launch(Activity_Main.class);
        Activity_Login login = launch(Activity_Login.class);
        click(login.findViewById(R.id.btn_bar_right));
        ((EditText) login.findViewById(R.id.txt_account)).setText(PHONE);
        ((EditText) login.findViewById(R.id.txt_pwd)).setText(PASSWORD);
        click(login.findViewById(R.id.btn_login));
        waitFor(login::isFinishing);
        return main;
    }
}
