/*
 * Checks that the log-in screen refuses a wrong password and blank fields, without leaving the
 * screen or saving a session. The account is set up with AppFlow.PASSWORD before the app starts,
 * so the first refusal comes from the password alone. logIn() types both fields and taps the
 * button each time.
 */
package com.telrivel.psmonitor.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.telrivel.psmonitor.AppFlow;
import com.telrivel.psmonitor.R;
import com.telrivel.psmonitor.app.PmApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Test
    public void wrongPasswordAndEmptyFieldsAreRefused() {
        AppFlow.server().users.tokenFor("refused@example.com", AppFlow.PASSWORD);
        Activity auth = AppFlow.startApp();
        logIn(auth, "refused@example.com", "wrong1");
        assertEquals(auth.getString(R.string.login_wrong_credentials), ShadowToast.getTextOfLatestToast());
        logIn(auth, "refused@example.com", "");
        assertEquals(auth.getString(R.string.login_fill_in_fields), ShadowToast.getTextOfLatestToast());
        // Without this reset, the next assertion could pass on the identical toast left from the
        // previous attempt.
        ShadowToast.reset();
        // An email of a single space is refused as an empty field.
        logIn(auth, " ", AppFlow.PASSWORD);
        assertEquals(auth.getString(R.string.login_fill_in_fields), ShadowToast.getTextOfLatestToast());
        // After all three attempts no activity was started and no access token was saved.
        assertNull(shadowOf(auth).getNextStartedActivity());
        assertNull(PmApplication.Companion.getAppComponent().prefs().getAccessToken());
    }

    private static void logIn(Activity auth, String email, String password) {
        AppFlow.type(auth, R.id.et_email, email);
        AppFlow.type(auth, R.id.et_password, password);
        AppFlow.click(auth, R.id.btn_login);
    }
}
