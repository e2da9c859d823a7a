/*
 * Drives the provider screens through the app's real activities, using AppFlow to log in, click,
 * type and run pending work. The object from AppFlow.server() seeds doctors, accepts link
 * requests, sends messages and records invitations. After each UI step the tests check the views
 * and then ask the app's CommonApi for the matching server state. One test follows the sign-up
 * path from the first activity instead of logging in.
 */
package com.telrivel.psmonitor.ui.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.telrivel.common.model.DoctorMessage;
import com.telrivel.common.network.CommonApi;
import com.telrivel.common.network.entity.DoctorRequest;
import com.telrivel.common.network.entity.DoctorStatus;
import com.telrivel.psmonitor.AppFlow;
import com.telrivel.psmonitor.R;
import com.telrivel.psmonitor.app.PmApplication;
import com.telrivel.psmonitor.ui.doctormessage.DoctorMessageFragment;
import com.telrivel.psmonitor.ui.home.HomeFragment;
import com.telrivel.psmonitor.ui.invitedoctor.InviteDoctorFragment;
import com.telrivel.psmonitor.ui.main.MainActivity;
import com.telrivel.psmonitor.ui.searchdoctor.SearchDoctorFragment;
import com.telrivel.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProviderTest {
    /**
     * Looked up on each call rather than kept in a field, so every test uses the component of the
     * application Robolectric creates for that test.
     */
    private static CommonApi api() {
        return PmApplication.Companion.getAppComponent().api();
    }

    /** The user asks the provider to link, as the search screen does. */
    private static void request(StandInServer server, String first, String last) {
        api().requestDoctor(new DoctorRequest(server.doctors.add(first, last, first.toLowerCase() + "@clinic.example"))).blockingFirst();
    }

    /**
     * Only VISIBLE counts as shown; INVISIBLE and GONE both give false.
     */
    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Searches the window's decor view, so any view in the activity's window can be read by id.
     */
    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Clicks the given button of the most recent AlertDialog, then idles so the resulting call and
     * screen refresh finish before the caller asserts.
     */
    private static void confirm(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(button).performClick();
        AppFlow.idle();
    }

    @Test
    public void providerTabShowsTheProviderAndPendingRequestAndRemovesOnlyAfterConfirmation() {
        StandInServer server = AppFlow.server();
        MainActivity main = AppFlow.logIn("provider-tab@example.com");
        long user = server.users.idOf("provider-tab@example.com");
        // The first doctor is accepted and becomes the provider. The second request is left
        // pending, so the tab must show both.
        request(server, "Meredith", "Grey");
        server.doctors.accept(user);
        request(server, "Derek", "Shepherd");
        AppFlow.click(main, R.id.menu_provider);
        assertTrue(AppFlow.shown(main) instanceof DoctorFragment);
        assertEquals("Meredith Grey", text(main, R.id.tv_doctor_name));
        assertEquals(main.getString(R.string.pending_provider_message, "Derek Shepherd"), text(main, R.id.tv_pending_provider));
        // While a provider is linked, the find-a-provider section stays hidden.
        assertTrue(!shown(main, R.id.ll_find_doctor));

        AppFlow.click(main, R.id.btn_delete_doctor);
        // Cancelling the dialog must leave the link intact, which the server status confirms.
        confirm(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Meredith Grey", api().getDoctorStatus().blockingFirst().getDoctor().getFullName());
        AppFlow.click(main, R.id.btn_delete_doctor);
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertNull(api().getDoctorStatus().blockingFirst().getDoctor());
        // After removal, the find section returns and the pending request to the second doctor is
        // still shown.
        assertTrue(!shown(main, R.id.ll_doctor) && shown(main, R.id.ll_find_doctor) && shown(main, R.id.tv_pending_provider));
    }

    @Test
    public void searchFromTheTabRequestsAProviderAndInviteRefusesABadEmail() {
        StandInServer server = AppFlow.server();
        server.doctors.add("Cristina", "Yang", "yang@clinic.example");
        MainActivity main = AppFlow.logIn("search-tab@example.com");
        AppFlow.click(main, R.id.menu_provider);
        AppFlow.click(main, R.id.btn_search_doctor);
        assertTrue(AppFlow.shown(main) instanceof SearchDoctorFragment);
        // When search is opened from the tab, the skip button is hidden.
        assertTrue(!shown(main, R.id.btn_skip));
        // A term that matches no doctor must show the empty-result view.
        AppFlow.type(main, R.id.et_search, "nobody-such");
        AppFlow.click(main, R.id.btn_search);
        assertTrue(shown(main, R.id.tv_no_doctors));
        AppFlow.type(main, R.id.et_search, "yang");
        AppFlow.click(main, R.id.btn_search);
        ViewGroup list = main.findViewById(R.id.ll_doctors);
        // Only the one seeded doctor matches "yang", so the list has exactly one row.
        assertEquals(1, list.getChildCount());
        list.getChildAt(0).findViewById(R.id.btn_request_doctor).performClick();
        AppFlow.idle();
        assertEquals(main.getString(R.string.provider_request_sent), ShadowToast.getTextOfLatestToast());
        // Requesting shows a toast, returns to the provider tab and leaves the doctor pending on
        // the server.
        assertTrue(AppFlow.shown(main) instanceof DoctorFragment);
        DoctorStatus status = api().getDoctorStatus().blockingFirst();
        assertEquals("Cristina Yang", status.getPendingDoctor().getFullName());
        assertEquals(main.getString(R.string.pending_provider_message, "Cristina Yang"), text(main, R.id.tv_pending_provider));

        AppFlow.click(main, R.id.btn_invite_doctor);
        assertTrue(AppFlow.shown(main) instanceof InviteDoctorFragment);
        AppFlow.type(main, R.id.et_doctor_name, "Miranda Bailey");
        // With a name but no email, the invite is refused with the invalid-email toast; an address
        // without "@" is refused the same way.
        AppFlow.click(main, R.id.btn_invite);
        assertEquals(main.getString(R.string.invite_email_invalid), ShadowToast.getTextOfLatestToast());
        AppFlow.type(main, R.id.et_doctor_email, "bailey-at-clinic");
        AppFlow.click(main, R.id.btn_invite);
        assertEquals(main.getString(R.string.invite_email_invalid), ShadowToast.getTextOfLatestToast());
        AppFlow.type(main, R.id.et_doctor_email, "bailey@clinic.example");
        AppFlow.click(main, R.id.btn_invite);
        assertEquals(main.getString(R.string.invitation_sent), ShadowToast.getTextOfLatestToast());
        assertTrue(AppFlow.shown(main) instanceof DoctorFragment);
        List<JsonObject> sent = server.doctors.invitationsOf(server.users.idOf("search-tab@example.com"));
        // Exactly one invitation is recorded, so the two refused attempts sent nothing to the
        // server.
        assertEquals(1, sent.size());
        assertEquals("bailey@clinic.example", sent.get(0).get("email").getAsString());
    }

    @Test
    public void afterSignUpTheRequestGoesOnToTheMainScreen() {
        AppFlow.server().doctors.add("Owen", "Hunt", "hunt@clinic.example");
        // startApp returns the first activity, which is cast so AppFlow.shown can read its
        // fragments.
        FragmentActivity auth = (FragmentActivity) AppFlow.startApp();
        AppFlow.click(auth, R.id.tv_sign_up);
        AppFlow.type(auth, R.id.et_first_name, "Lexie");
        AppFlow.type(auth, R.id.et_email, "signup-search@example.com");
        AppFlow.type(auth, R.id.et_password, AppFlow.PASSWORD);
        AppFlow.click(auth, R.id.btn_sign_up);
        // Finishing sign-up leads straight to the doctor search inside the same activity.
        assertTrue(AppFlow.shown(auth) instanceof SearchDoctorFragment);
        AppFlow.type(auth, R.id.et_search, "Owen Hunt");
        AppFlow.click(auth, R.id.btn_search);
        ((ViewGroup) auth.findViewById(R.id.ll_doctors)).getChildAt(0).findViewById(R.id.btn_request_doctor).performClick();
        AppFlow.idle();
        // Requesting a doctor here goes on to MainActivity, and the request is pending on the
        // server.
        assertTrue(AppFlow.next(auth) instanceof MainActivity);
        assertEquals("Owen Hunt", api().getDoctorStatus().blockingFirst().getPendingDoctor().getFullName());
    }

    @Test
    public void messagesFromHomesTileAreMarkedReadAndAQuestionTakesOneAnswer() {
        StandInServer server = AppFlow.server();
        MainActivity main = AppFlow.logIn("messages@example.com");
        long user = server.users.idOf("messages@example.com");
        request(server, "Addison", "Montgomery");
        server.doctors.accept(user);
        // The question is sent before the article.
        server.doctors.send(user, "question", "How is your skin today?");
        server.doctors.send(user, "article", "Read about emollients.");
        // Switching to the provider tab and back brings home up again after the messages exist, so
        // its tile can show the unread badge.
        AppFlow.click(main, R.id.menu_provider);
        AppFlow.click(main, R.id.menu_home);
        assertTrue(shown(main, R.id.iv_doctor_message_badge));

        AppFlow.click(main, R.id.ll_doctor_message);
        assertTrue(AppFlow.shown(main) instanceof DoctorMessageFragment);
        ViewGroup list = main.findViewById(R.id.ll_messages);
        assertEquals(2, list.getChildCount());
        // The article, sent second, is the first row, and the question is the second.
        View article = list.getChildAt(0), question = list.getChildAt(1);
        assertEquals("Read about emollients.", text(article, R.id.tv_message_text));
        // Only the question row offers an answer section; the article's stays GONE.
        assertEquals(View.GONE, article.findViewById(R.id.ll_answer).getVisibility());
        // Opening the list marks every message read on the server.
        for (DoctorMessage m : api().getDoctorMessages("isRead").blockingFirst()) assertTrue(m.isRead());

        question.findViewById(R.id.btn_answer).performClick();
        // An empty answer is refused with a toast and nothing is sent.
        assertEquals(main.getString(R.string.answer_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) question.findViewById(R.id.et_answer)).setText("Much better");
        question.findViewById(R.id.btn_answer).performClick();
        AppFlow.idle();
        // The row is looked up again after the answer is sent instead of reusing the earlier
        // question view.
        View answered = ((ViewGroup) main.findViewById(R.id.ll_messages)).getChildAt(1);
        assertEquals(main.getString(R.string.my_answer, "Much better"), text(answered, R.id.tv_my_answer));
        // Once answered, the answer section is hidden, so a question takes only one answer.
        assertEquals(View.GONE, answered.findViewById(R.id.ll_answer).getVisibility());
        // Index 1 of the server's list is the question, the same position it has on screen.
        assertEquals("Much better", api().getDoctorMessages("myAnswer").blockingFirst().get(1).getMyAnswer());

        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(AppFlow.shown(main) instanceof HomeFragment);
        // Back returns to home, and with every message read the badge is gone.
        assertTrue(!shown(main, R.id.iv_doctor_message_badge));
    }
}
