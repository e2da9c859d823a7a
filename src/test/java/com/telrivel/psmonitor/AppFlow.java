package com.telrivel.psmonitor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.telrivel.psmonitor.ui.auth.AuthActivity;
import com.telrivel.psmonitor.ui.main.MainActivity;
import com.telrivel.psmonitor.ui.splash.SplashActivity;
import com.telrivel.standin.StandInServer;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** The app as a user starts it: splash, log in on the stand-in, the main screen; then clicks and typing. */
public final class AppFlow {
    public static final String PASSWORD = "secret1";

    private AppFlow() {
    }

    /** RxJava runs inline, so a request and its answer complete within the click that starts them. */
    public static StandInServer server() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        return StandInServer.start();
    }

    /** Splash, then the launcher's next screen (the log-in screen for a new install). */
    public static Activity startApp() {
        server();
        forgetFileProviderRoots();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        return next(splash);
    }

    /** Starts the activity that the given one started last. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** A user made on the stand-in (signed up there), logged in through the log-in screen: MainActivity, home tab. */
    public static MainActivity logIn(String email) {
        server().users.tokenFor(email, PASSWORD);
        AuthActivity auth = (AuthActivity) startApp();
        type(auth, R.id.et_email, email);
        type(auth, R.id.et_password, PASSWORD);
        click(auth, R.id.btn_login);
        return (MainActivity) next(auth);
    }

    /** FileProvider keeps the roots it found in a static cache, while each test has its own files folders. */
    private static void forgetFileProviderRoots() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void idle() {
        ShadowLooper.idleMainLooper();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        idle();
    }

    /** The screen on top of the activity's back stack. */
    public static Fragment shown(FragmentActivity activity) {
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
