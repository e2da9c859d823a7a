/*
 * Robolectric test of sign-up, starting from the app's first screen. It opens registration, checks
 * the email-consent checkbox label, visits the terms screen and returns, then fills in the form
 * and signs up. It then checks that the profile is in the local store with consent recorded, that
 * the new server account can log in, and that skipping the doctor search opens MainActivity on the
 * home screen.
 */
package com.telrivel.psmonitor.ui.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;

import com.telrivel.common.db.UserDao;
import com.telrivel.common.model.UserProfile;
import com.telrivel.psmonitor.AppFlow;
import com.telrivel.psmonitor.R;
import com.telrivel.psmonitor.app.PmApplication;
import com.telrivel.psmonitor.ui.home.HomeFragment;
import com.telrivel.psmonitor.ui.main.MainActivity;
import com.telrivel.psmonitor.ui.searchdoctor.SearchDoctorFragment;
import com.telrivel.psmonitor.ui.terms.TermsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
    @Test
    public void newUserSignsUpWithConsentThenGoesOnToSearchDoctorAndMain() {
        FragmentActivity auth = (FragmentActivity) AppFlow.startApp();
        AppFlow.click(auth, R.id.tv_sign_up);
        assertTrue(AppFlow.shown(auth) instanceof RegistrationFragment);
        CheckBox consent = auth.findViewById(R.id.cb_allow_emails);
        assertEquals(View.VISIBLE, consent.getVisibility());
        // The label is registration_allow_emails formatted with the app_name string.
        assertEquals(auth.getString(R.string.registration_allow_emails, auth.getString(R.string.app_name)), consent.getText().toString());

        AppFlow.click(auth, R.id.tv_terms);
        assertTrue(AppFlow.shown(auth) instanceof TermsFragment);
        // Back is sent through the activity's dispatcher and must pop terms back to registration.
        auth.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(AppFlow.shown(auth) instanceof RegistrationFragment);

        AppFlow.type(auth, R.id.et_first_name, "Nina");
        AppFlow.type(auth, R.id.et_email, "newcomer@example.com");
        AppFlow.type(auth, R.id.et_password, AppFlow.PASSWORD);
        // Ticking the box is what makes the stored allowEmails equal 1.
        AppFlow.click(auth, R.id.cb_allow_emails);
        AppFlow.click(auth, R.id.btn_sign_up);
        assertTrue(AppFlow.shown(auth) instanceof SearchDoctorFragment);
        // Reads the current user from the app's object store through a fresh UserDao built on the
        // app component's prefs.
        UserProfile stored = new UserDao(PmApplication.Companion.getAppComponent().boxStore(), PmApplication.Companion.getAppComponent().prefs()).getCurrentUser();
        assertEquals("Nina", stored.getFirstName());
        assertEquals(Integer.valueOf(1), stored.getAllowEmails());
        AppFlow.server().users.tokenFor("newcomer@example.com", AppFlow.PASSWORD); // the account logs in

        AppFlow.click(auth, R.id.btn_skip);
        // AppFlow.next gives the activity started from the auth screen, and skipping must have
        // started MainActivity.
        MainActivity main = (MainActivity) AppFlow.next(auth);
        assertTrue(AppFlow.shown(main) instanceof HomeFragment);
    }
}
