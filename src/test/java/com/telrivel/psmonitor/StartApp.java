package com.telrivel.psmonitor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.telrivel.psmonitor.ui.splash.SplashActivity;

/**
 * The start command (README): runs the app under Robolectric against the stand-in server, from the launcher
 * activity, and writes what shows to target/screenshots/. With -Dlogin=EMAIL it signs that user up on the
 * stand-in and logs in, and also shows the main screen.
 * mvn -B -ntp test -Dtest=StartApp [-Dlogin=ann@example.com]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws IOException {
        AppFlow.server();
        screenshot("1-splash", Robolectric.buildActivity(SplashActivity.class).setup().get());
        screenshot("2-launcher-next", AppFlow.startApp());
        String login = System.getProperty("login");
        if (login != null && !login.isEmpty()) screenshot("3-main", AppFlow.logIn(login));
    }

    private static void screenshot(String name, Activity activity) throws IOException {
        AppFlow.idle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[StartApp] " + activity.getClass().getSimpleName() + " -> " + file.getAbsolutePath());
    }
}
