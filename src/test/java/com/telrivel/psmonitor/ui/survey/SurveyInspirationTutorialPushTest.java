/*
 * Four independent Robolectric tests cover the home screen's survey banner and inspiration list,
 * the tutorial screens and the push messaging service. Surveys and inspirations are put on the
 * server object from AppFlow.server() before login. The survey test reads the stored answers back
 * from that server by survey id and user id. The push test calls the service's callbacks directly
 * and watches the app's rx bus, its shared preferences and the shadow NotificationManager.
 */
package com.telrivel.psmonitor.ui.survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
import com.telrivel.common.model.event.PushEvent;
import com.telrivel.psmonitor.AppFlow;
import com.telrivel.psmonitor.R;
import com.telrivel.psmonitor.app.PmApplication;
import com.telrivel.psmonitor.service.PMFirebaseMessagingService;
import com.telrivel.psmonitor.ui.choosetutorial.ChooseTutorialFragment;
import com.telrivel.psmonitor.ui.home.HomeFragment;
import com.telrivel.psmonitor.ui.inspiration.InspirationMessagesFragment;
import com.telrivel.psmonitor.ui.main.MainActivity;
import com.telrivel.psmonitor.ui.tutorial.TutorialFragment;
import com.telrivel.standin.StandInServer;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SurveyInspirationTutorialPushTest {
    /**
     * Reads a TextView's text below any given view, such as one row of a list.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Searches the window's decor view, so views of whichever fragment is shown are found.
     */
    private static String text(MainActivity main, int id) {
        return text(main.getWindow().getDecorView(), id);
    }

    @Test
    public void surveyFromHomesBannerSendsRateAndTextAnswersThenHomeHasNoSurveyLeft() {
        StandInServer server = AppFlow.server();
        // Question rows appear in the order given: row 0 holds a RatingBar and row 1 an EditText.
        // The returned id is used later to read the answers back.
        long survey = server.surveys.add("Your week", "rate", "How itchy was your skin?", "text", "What helped?");
        MainActivity main = AppFlow.logIn("survey@example.com");
        AppFlow.click(main, R.id.iv_banner);
        assertTrue(AppFlow.shown(main) instanceof SurveyFragment);
        ViewGroup questions = main.findViewById(R.id.ll_questions);
        assertEquals("How itchy was your skin?", text(questions.getChildAt(0), R.id.tv_question));
        ((RatingBar) questions.getChildAt(0).findViewById(R.id.rb_answer)).setRating(4);
        ((EditText) questions.getChildAt(1).findViewById(R.id.et_answer)).setText("Cool showers");
        // Sending returns to home and shows the thanks alert.
        AppFlow.click(main, R.id.btn_send);
        assertTrue(AppFlow.shown(main) instanceof HomeFragment);
        assertEquals(main.getString(R.string.survey_thanks), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Answers are stored in question order, the rating as the number 4 under "rate" and the
        // free text under "text".
        JsonArray answers = server.surveys.answersOf(survey, server.users.idOf("survey@example.com"));
        assertEquals(4, answers.get(0).getAsJsonObject().get("rate").getAsInt());
        assertEquals("Cool showers", answers.get(1).getAsJsonObject().get("text").getAsString());

        // The only survey has been answered, so the banner now leads to the no-survey text.
        AppFlow.click(main, R.id.iv_banner);
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_no_survey).getVisibility());
    }

    @Test
    public void inspirationMessagesFromHomeNewestFirst() {
        StandInServer server = AppFlow.server();
        // "Small steps count." is added before "You are doing great.", and the list shows the
        // later one first.
        server.inspirations.add("Small steps count.");
        server.inspirations.add("You are doing great.");
        MainActivity main = AppFlow.logIn("inspiration@example.com");
        AppFlow.click(main, R.id.ll_inspiration);
        assertTrue(AppFlow.shown(main) instanceof InspirationMessagesFragment);
        ViewGroup list = main.findViewById(R.id.ll_messages);
        assertEquals("You are doing great.", text(list.getChildAt(0), R.id.tv_message_text));
        assertEquals("Small steps count.", text(list.getChildAt(1), R.id.tv_message_text));
    }

    /** Nothing in the app opens the tutorials: they are shown over the home tab, as a menu item would. */
    @Test
    public void tutorialPagesThroughItsSlidesAndTheDashboardOneEndsWithTheLink() {
        MainActivity main = AppFlow.logIn("tutorial@example.com");
        main.mBackstack.push(new ChooseTutorialFragment());
        assertTrue(AppFlow.shown(main) instanceof ChooseTutorialFragment);
        // The chooser's tracker-tutorial button shows the entering_a_symptoms text.
        assertEquals(main.getString(R.string.entering_a_symptoms), text(main, R.id.btn_tracker_tutorial));
        AppFlow.click(main, R.id.btn_home_tutorial);
        assertTrue(AppFlow.shown(main) instanceof TutorialFragment);
        // The home tutorial has five slides. Four taps of next reach the last one, where next
        // reads as done and the dashboard link stays hidden.
        assertEquals("1 / 5", text(main, R.id.tv_tutorial_counter));
        for (int i = 0; i < 4; i++) AppFlow.click(main, R.id.btn_next);
        assertEquals("5 / 5", text(main, R.id.tv_tutorial_counter));
        assertEquals(main.getString(R.string.tutorial_done), text(main, R.id.btn_next));
        assertEquals(View.GONE, main.findViewById(R.id.tv_dashboard_link).getVisibility());
        // Done on the last slide goes back to the chooser, not to home.
        AppFlow.click(main, R.id.btn_next);
        assertTrue(AppFlow.shown(main) instanceof ChooseTutorialFragment);

        // The dashboard tutorial has a single slide, and the link is shown on it.
        AppFlow.click(main, R.id.btn_dashboard_tutorial);
        assertEquals("1 / 1", text(main, R.id.tv_tutorial_counter));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_dashboard_link).getVisibility());
    }

    @Test
    public void pushKeepsTheTokenSendsCategorisedDataOnTheBusAndNotifiesIntoMainActivity() {
        AppFlow.logIn("push@example.com");
        Context app = RuntimeEnvironment.getApplication();
        PMFirebaseMessagingService service = Robolectric.buildService(PMFirebaseMessagingService.class).create().get();
        // The new token is kept in the "pm_prefs" preferences under "fcm_token".
        service.onNewToken("token-123");
        assertEquals("token-123", app.getSharedPreferences("pm_prefs", Context.MODE_PRIVATE).getString("fcm_token", null));

        // The observer subscribes before any message arrives, so it records each event the service
        // posts.
        TestObserver<Object> bus = PmApplication.Companion.getAppComponent().rxBus().toObservable().test();
        // A message without a category posts nothing. After both messages the bus holds one event,
        // from the inspiration message, whose payloadData JSON is parsed into the event's extras.
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("text", "no category").build());
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("category", "inspiration")
                .addData("text", "New inspiration").addData("payloadData", "{\"id\":7,\"text\":\"Breathe.\"}").build());
        bus.assertValueCount(1);
        PushEvent event = (PushEvent) bus.values().get(0);
        assertEquals("inspiration", event.getCategory());
        assertEquals("New inspiration", event.getMessage());
        assertEquals("Breathe.", event.getExtras().getText());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Neither data message raised a notification.
        assertEquals(0, shadowOf(notifications).size());

        Bundle data = new Bundle();
        data.putString("category", "doctor_message");
        // This message is built from a Bundle that also carries notification title and body
        // entries. With a category set, it is both posted on the bus and shown as a notification.
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.title", "Your%20provider");
        data.putString("gcm.n.body", "You have a new message");
        service.onMessageReceived(new RemoteMessage(data));
        assertEquals("doctor_message", ((PushEvent) bus.values().get(1)).getCategory());
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        // The percent-encoded title "Your%20provider" is shown decoded as "Your provider".
        assertEquals("Your provider", shadowOf(shown).getContentTitle().toString());
        // Tapping the notification starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());

        // A title whose percent sign is not an escape is shown unchanged.
        data.putString("gcm.n.title", "50% off your next visit");
        service.onMessageReceived(new RemoteMessage(data));
        assertEquals("50% off your next visit", shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentTitle().toString());
        // Both notifications go through a single channel.
        assertEquals(1, shadowOf(notifications).getNotificationChannels().size());
    }
}
