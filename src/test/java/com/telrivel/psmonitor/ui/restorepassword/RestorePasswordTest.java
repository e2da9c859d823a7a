/*
 * Robolectric test of password restore. It creates an account on the test server, opens restore
 * from the login screen and sends an unknown email, then the known one. The unknown email must
 * give an error toast, stay on the screen and create no reset code. The known email must give the
 * sent toast, return to login and leave a reset code on the server.
 */
package com.telrivel.psmonitor.ui.restorepassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.telrivel.psmonitor.AppFlow;
import com.telrivel.psmonitor.R;
import com.telrivel.psmonitor.ui.login.LoginFragment;
import com.telrivel.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RestorePasswordTest {
    @Test
    public void knownEmailGetsTheMailAndUnknownIsRefused() {
        StandInServer server = AppFlow.server();
        // Calling tokenFor makes the account exist on the server before the restore is tried; its
        // return value is not needed.
        server.users.tokenFor("forgot@example.com", AppFlow.PASSWORD);
        FragmentActivity auth = (FragmentActivity) AppFlow.startApp();
        AppFlow.click(auth, R.id.tv_forgot_password);
        assertTrue(AppFlow.shown(auth) instanceof RestorePasswordFragment);

        AppFlow.type(auth, R.id.et_email, "nobody@example.com");
        AppFlow.click(auth, R.id.btn_restore);
        assertEquals(auth.getString(R.string.restore_unknown_email), ShadowToast.getTextOfLatestToast());
        assertTrue(AppFlow.shown(auth) instanceof RestorePasswordFragment);
        // The known account still has no reset code, so the refused request did not reach it.
        assertNull(server.users.resetCodeFor("forgot@example.com"));

        // Typing into the same field replaces the earlier email before the second request.
        AppFlow.type(auth, R.id.et_email, "forgot@example.com");
        AppFlow.click(auth, R.id.btn_restore);
        assertEquals(auth.getString(R.string.restore_password_sent), ShadowToast.getTextOfLatestToast());
        assertTrue(AppFlow.shown(auth) instanceof LoginFragment);
        assertNotNull(server.users.resetCodeFor("forgot@example.com"));
    }
}
