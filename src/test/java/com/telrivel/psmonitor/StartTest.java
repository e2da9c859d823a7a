/*
 * Drives the app from its launcher activity through log-in. It also checks that a logged-in user
 * is sent straight to the main screen, with push data carried along.
 */
package com.telrivel.psmonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.telrivel.psmonitor.ui.home.HomeFragment;
import com.telrivel.psmonitor.ui.main.MainActivity;
import com.telrivel.psmonitor.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void userLogsInAndReachesTheHomeTab() {
        MainActivity main = AppFlow.logIn("start@example.com");
        assertTrue(AppFlow.shown(main) instanceof HomeFragment);
    }

    @Test
    public void splashSendsALoggedInUserStraightToMainWithThePushData() {
        MainActivity main = AppFlow.logIn("again@example.com");
        // The extra under intent_extra_data_key plays the part of push data. The splash screen is
        // expected to copy it into the MainActivity intent.
        Intent push = new Intent(main, SplashActivity.class).putExtra("intent_extra_data_key", "news");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, push).setup().get();
        // Runs the main-looper tasks due within two seconds, so the splash screen's delayed start
        // of the next activity fires.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("news", next.getStringExtra("intent_extra_data_key"));
    }
}
