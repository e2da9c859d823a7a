/*
 * Tests the profile tab and the screens reached from it. These cover the provider and treatment
 * lists with the reminder time, profile editing, the photo and avatar, and changing and resetting
 * the password. Most tests log in with profileTab(), act through the UI, and then check a value up
 * to three ways: on screen, from the server through the app's CommonApi, and in the local store
 * read by stored(). Setup with no screen in the test, such as a provider request or medications,
 * is sent through the API before the tab is opened, so the tab shows it the first time it loads.
 */
package com.telrivel.psmonitor.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.telrivel.common.base.AppActivity;
import com.telrivel.common.db.UserDao;
import com.telrivel.common.model.UserProfile;
import com.telrivel.common.network.CommonApi;
import com.telrivel.common.network.entity.DoctorRequest;
import com.telrivel.psmonitor.AppFlow;
import com.telrivel.psmonitor.R;
import com.telrivel.psmonitor.app.PmApplication;
import com.telrivel.psmonitor.ui.addmedications.AddMedicationsFragment;
import com.telrivel.psmonitor.ui.avatar.AvatarsFragment;
import com.telrivel.psmonitor.ui.changepassword.ChangePasswordFragment;
import com.telrivel.psmonitor.ui.editprofile.EditProfileFragment;
import com.telrivel.psmonitor.ui.login.LoginFragment;
import com.telrivel.psmonitor.ui.main.MainActivity;
import com.telrivel.psmonitor.ui.resetpassword.ResetPasswordFragment;
import com.telrivel.standin.StandInServer;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Logs in and taps the profile menu item.
     */
    private static MainActivity profileTab(String email) {
        MainActivity main = AppFlow.logIn(email);
        AppFlow.click(main, R.id.menu_profile);
        return main;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static UserProfile stored() {
        // Reads the current user through UserDao, so a test can check what the app saved on the
        // device as well as on the server.
        return new UserDao(PmApplication.Companion.getAppComponent().boxStore(), PmApplication.Companion.getAppComponent().prefs()).getCurrentUser();
    }

    @Test
    public void profileTabShowsProviderOwnAsNeededTreatmentsAndKeepsTheReminderTime() {
        MainActivity main = AppFlow.logIn("profile-tab@example.com");
        CommonApi api = PmApplication.Companion.getAppComponent().api();
        // The request names the id of a freshly added doctor, so the tab shows the pending message
        // with that doctor's first and last name.
        api.requestDoctor(new DoctorRequest(AppFlow.server().doctors.add("Greg", "House", "house@example.com"))).blockingFirst();
        api.addMyMedication(1).blockingFirst(); // as needed
        api.addMyMedication(6).blockingFirst(); // preventive
        AppFlow.click(main, R.id.menu_profile);
        assertTrue(AppFlow.shown(main) instanceof ProfileFragment);
        assertEquals(main.getString(R.string.pending_provider_message, "Greg House"), text(main, R.id.tv_provider_status));
        LinearLayout needed = main.findViewById(R.id.rv_needed);
        // Only the as-needed medication appears in this list; the preventive one is left out.
        assertEquals(1, needed.getChildCount());
        assertEquals("Hydrocortisone cream", ((TextView) needed.getChildAt(0)).getText().toString());
        assertEquals(main.getString(R.string.remind_log_symptoms), text(main, R.id.tv_daily_notification_label));

        AppFlow.click(main, R.id.ll_daily_notification);
        // The latest dialog is the time picker opened by the reminder row.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Picking 21:30 and confirming shows "21:30" on the label and saves it both to the server
        // and to the local profile.
        picker.updateTime(21, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppFlow.idle();
        assertEquals("21:30", text(main, R.id.tv_daily_notification_time));
        assertEquals("21:30", api.getProfile().blockingFirst().getNotificationTime());
        assertEquals("21:30", stored().getNotificationTime());

        AppFlow.click(main, R.id.btn_add_treatments);
        assertTrue(AppFlow.shown(main) instanceof AddMedicationsFragment);
    }

    @Test
    public void editProfileSavesTheFieldsAndRefusesATakenEmail() {
        // Another account holding this email is set up first, so changing to it is refused.
        AppFlow.server().users.tokenFor("taken@example.com", AppFlow.PASSWORD);
        MainActivity main = profileTab("edit-profile@example.com");
        AppFlow.click(main, R.id.btn_edit_profile);
        assertTrue(AppFlow.shown(main) instanceof EditProfileFragment);
        assertEquals("edit-profile@example.com", text(main, R.id.et_email));
        AppFlow.type(main, R.id.et_first_name, "Mia");
        AppFlow.type(main, R.id.et_last_name, "Stone");
        AppFlow.click(main, R.id.rb_female);
        AppFlow.click(main, R.id.tv_date_of_birth);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from zero, so 4 is May and the stored date begins
        // "1980-05-17".
        picker.updateDate(1980, 4, 17);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Ticking the box is stored as allow-emails 1.
        AppFlow.click(main, R.id.cb_allow_emails);

        AppFlow.type(main, R.id.et_email, "taken@example.com");
        AppFlow.click(main, R.id.btn_save);
        // The refused save shows its toast and stays on the edit screen with the typed fields.
        assertEquals(main.getString(R.string.profile_email_refused), toast());
        assertTrue(AppFlow.shown(main) instanceof EditProfileFragment);

        AppFlow.type(main, R.id.et_email, "mia@example.com");
        AppFlow.click(main, R.id.btn_save);
        assertEquals(main.getString(R.string.profile_saved), toast());
        assertTrue(AppFlow.shown(main) instanceof ProfileFragment);
        assertEquals("Mia Stone", text(main, R.id.tv_name));
        UserProfile server = PmApplication.Companion.getAppComponent().api().getProfile().blockingFirst();
        // The female radio button is stored as gender "2".
        assertEquals("2", server.getGender());
        assertTrue(server.getDateOfBirth().startsWith("1980-05-17"));
        assertEquals(Integer.valueOf(1), server.getAllowEmails());
        assertEquals("mia@example.com", server.getEmail());
        assertEquals("Stone", stored().getLastName());
        assertEquals("mia@example.com", stored().getEmail());
    }

    @Test
    public void cameraPhotoIsCroppedUploadedAndShownThenAnAvatarReplacesIt() throws Exception {
        // The camera permission is granted up front, so choosing the camera leads straight to the
        // capture intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        StandInServer server = AppFlow.server();
        MainActivity main = profileTab("photo@example.com");
        AppFlow.click(main, R.id.btn_edit_profile);
        AppFlow.click(main, R.id.iv_avatar);
        // The first item of the photo source dialog starts the camera.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        AppFlow.idle();
        IntentForResult camera = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output Uri is served by the app's own FileProvider authority, so the camera app can
        // write into it.
        assertEquals("com.telrivel.psmonitor.fileprovider", output.getAuthority());
        try (OutputStream out = main.getContentResolver().openOutputStream(output)) { // what the camera app writes
            Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returning RESULT_OK for the capture makes the app start the cropper.
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, null);
        AppFlow.idle();
        IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        // The crop activity is built from the intent the app sent, and its own result code and
        // intent are passed back.
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).create().get();
        shadowOf(main).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        AppFlow.idle();
        UserProfile profile = PmApplication.Companion.getAppComponent().api().getProfile().blockingFirst();
        // The uploaded file sits on the server under the profile's avatar path, and the local
        // profile carries the same path.
        assertNotNull(server.files.get(profile.getAvatarPath()));
        assertEquals(profile.getAvatarPath(), stored().getAvatarPath());

        AppFlow.click(main, R.id.btn_choose_avatar);
        assertTrue(AppFlow.shown(main) instanceof AvatarsFragment);
        LinearLayout avatars = main.findViewById(R.id.ll_avatars);
        // The third of six avatars, at index 2, is saved as "3.png".
        assertEquals(6, avatars.getChildCount());
        avatars.getChildAt(2).performClick();
        AppFlow.idle();
        assertTrue(AppFlow.shown(main) instanceof EditProfileFragment);
        profile = PmApplication.Companion.getAppComponent().api().getProfile().blockingFirst();
        assertEquals("3.png", profile.getDefaultImagePath());
        // Choosing an avatar clears the uploaded photo path to an empty string.
        assertEquals("", profile.getAvatarPath());
        assertEquals("3.png", stored().getDefaultImagePath());
    }

    @Test
    public void changePasswordRefusesEmptyFieldsAndAWrongOldPassword() {
        MainActivity main = profileTab("change-password@example.com");
        AppFlow.click(main, R.id.btn_change_password);
        assertTrue(AppFlow.shown(main) instanceof ChangePasswordFragment);
        AppFlow.type(main, R.id.et_old_password, AppFlow.PASSWORD);
        // With only the old password filled in, the save is refused as having empty fields.
        AppFlow.click(main, R.id.btn_save);
        assertEquals(main.getString(R.string.password_fill_in_fields), toast());
        AppFlow.type(main, R.id.et_old_password, "wrong1");
        AppFlow.type(main, R.id.et_new_password, "better2");
        AppFlow.click(main, R.id.btn_save);
        assertEquals(main.getString(R.string.wrong_old_password), toast());
        // The new password typed before is still in its field, so this save succeeds once the old
        // one is right.
        AppFlow.type(main, R.id.et_old_password, AppFlow.PASSWORD);
        AppFlow.click(main, R.id.btn_save);
        assertEquals(main.getString(R.string.password_changed), toast());
        assertTrue(AppFlow.shown(main) instanceof ProfileFragment);
        // Getting a token with the new password shows the change reached the server.
        AppFlow.server().users.tokenFor("change-password@example.com", "better2"); // throws for a wrong password
    }

    /** Nothing in the app opens the reset screen: it is shown over the log-in screen, as the mail's link would. */
    @Test
    public void resetPasswordSetsTheNewPasswordWithTheMailedCode() {
        StandInServer server = AppFlow.server();
        server.users.tokenFor("reset@example.com", AppFlow.PASSWORD);
        FragmentActivity auth = (FragmentActivity) AppFlow.startApp();
        // The forgot-password screen asks the server for a reset code for the typed email.
        AppFlow.click(auth, R.id.tv_forgot_password);
        AppFlow.type(auth, R.id.et_email, "reset@example.com");
        AppFlow.click(auth, R.id.btn_restore);
        ((AppActivity) auth).mBackstack.push(new ResetPasswordFragment());
        assertTrue(AppFlow.shown(auth) instanceof ResetPasswordFragment);
        // A made-up code is refused with the invalid code toast.
        AppFlow.type(auth, R.id.et_code, "nocode");
        AppFlow.type(auth, R.id.et_new_password, "renewed3");
        AppFlow.click(auth, R.id.btn_reset);
        assertEquals(auth.getString(R.string.reset_code_invalid), toast());
        // The code the server issued for this email is accepted, and the flow returns to the
        // log-in screen.
        AppFlow.type(auth, R.id.et_code, server.users.resetCodeFor("reset@example.com"));
        AppFlow.click(auth, R.id.btn_reset);
        assertEquals(auth.getString(R.string.password_changed), toast());
        assertTrue(AppFlow.shown(auth) instanceof LoginFragment);
        AppFlow.type(auth, R.id.et_email, "reset@example.com");
        AppFlow.type(auth, R.id.et_password, "renewed3");
        AppFlow.click(auth, R.id.btn_login);
        // Logging in with the new password opens the main activity.
        assertTrue(AppFlow.next(auth) instanceof MainActivity);
    }
}
