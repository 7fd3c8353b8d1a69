package com.jalberia.onemoreagain;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.jalberia.onemoreagain.activity.Activity_Main;
import com.jalberia.onemoreagain.activity.Activity_Welcome;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the launcher activity plays its animation and opens the main screen on its first tab, which loads
 * the nearby merchants from the server. Each screen reached is saved as target/screen-N-Name.png and its visible
 * texts are printed.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTestBase {
    private int screens;

    @Test
    public void welcomeOpensMainOnFirstTab() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        grantLocation();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity_Welcome welcome = launch(Activity_Welcome.class, launch);
        show(welcome);
        // The animation loads in the background, then plays on the main looper's clock.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return welcome.isFinishing();
        });
        Activity_Main main = follow(welcome, Activity_Main.class);
        View tab0List = main.findViewById(R.id.main_pull_refresh_view);
        waitFor(tab0List::isShown);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(show(main).contains("老乡鸡"));
    }

    private String show(Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String file = "target/screen-" + (++screens) + "-" + activity.getClass().getSimpleName() + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String texts = texts(root);
        System.out.println("== " + file + "\n" + texts);
        return texts;
    }
}
