/*
 * Drives the insights screen through the UI after a symptom entry and checks its cards against
 * days posted to the server beforehand. Both tests log in with AppFlow and seed history with
 * history() through the app's own API client. They then tap home's first selector and Next to
 * reach InsightsFragment, and read the cards with text() and card(). Order matters: the history
 * has to be on the server before Next is tapped, because the second test shows the same flow
 * giving the study message without it and the cards with it. The profile's gender is changed in
 * the local store before the entry flow starts.
 */
package com.telrivel.psmonitor.ui.insights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telrivel.common.db.UserDao;
import com.telrivel.common.model.UserProfile;
import com.telrivel.psmonitor.AppFlow;
import com.telrivel.psmonitor.R;
import com.telrivel.psmonitor.app.PmApplication;
import com.telrivel.psmonitor.di.AppComponent;
import com.telrivel.psmonitor.model.PsoriasisTrackers;
import com.telrivel.psmonitor.ui.home.HomeFragment;
import com.telrivel.psmonitor.ui.main.MainActivity;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InsightsTest {

    @Test
    public void recordedRashLeadsToInsightsFromStoredDaysThenHome() {
        MainActivity main = AppFlow.logIn("insights-woman@example.com");
        history();
        AppComponent app = PmApplication.Companion.getAppComponent();
        UserDao dao = new UserDao(app.boxStore(), app.prefs());
        UserProfile me = dao.getCurrentUser();
        // The edit-profile test shows the female radio button storing gender "2". It is saved
        // locally before the flow, and the period card is expected visible here. The second test
        // leaves gender alone and expects that card gone.
        me.setGender("2");
        dao.saveCurrentUser(me);

        AppFlow.click(main, R.id.selector_1);
        AppFlow.click(main, R.id.view_torax);
        AppFlow.click(main, R.id.fl_note);
        AppFlow.type(main, R.id.edit_note, "New patch");
        AppFlow.click(main, R.id.btn_done);
        AppFlow.click(main, R.id.btn_done);
        AppFlow.click(main, R.id.btn_next);

        assertTrue(AppFlow.shown(main) instanceof InsightsFragment);
        assertEquals(main.getString(R.string.your_symptoms_have_been_recorded), text(main, R.id.tvTitle));
        // The last 30 days hold the head zone from two days ago plus the chest zone recorded just
        // now, so 2 zones. The 30 days before hold only the chest zone from 40 days ago, so 1. (2
        // - 1) / 1 gives the 100% more.
        assertEquals("You had 2 affected zones in the last 30 days", card(main, R.id.viewSymptoms, R.id.tvHeader));
        assertEquals("That is 100% more than in the 30 days before", card(main, R.id.viewSymptoms, R.id.tvBody));
        // Only the day two days ago carries stress 4 and temperature 68.2, so the average shows as
        // 4.0 and the header shows 68 without the fraction.
        assertEquals("4.0 of 10 on average", card(main, R.id.viewStress, R.id.tvHeader));
        assertEquals("68°F", card(main, R.id.viewTemperature, R.id.tvHeader));
        assertEquals("You had your period on 1 of the last 30 days.", card(main, R.id.viewMenstruationPeriod, R.id.tvHeader));
        assertEquals(View.VISIBLE, main.findViewById(R.id.viewMenstruationPeriod).getVisibility());

        AppFlow.click(main, R.id.btnDone);
        assertTrue(AppFlow.shown(main) instanceof HomeFragment);
        // Done returns home with an empty back stack, so the entry screens behind the insights are
        // not left to go back to.
        assertEquals(0, main.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void noHistoryMeansStudyingNoPeriodCardForMenAndErrorsAskToCheckTheConnection() {
        MainActivity main = AppFlow.logIn("insights-man@example.com");
        AppFlow.click(main, R.id.selector_1);
        AppFlow.click(main, R.id.btn_next);
        // With no history on the server, the study message is shown and the cards' container is
        // hidden.
        assertEquals(View.VISIBLE, main.findViewById(R.id.tvAppIsStudy).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.mainContainer).getVisibility());

        // After seeding, Done leaves this screen and the entry flow runs again, so the screen is
        // built anew from the posted days.
        history();
        AppFlow.click(main, R.id.btnDone);
        AppFlow.click(main, R.id.selector_1);
        AppFlow.click(main, R.id.btn_next);
        assertEquals(View.VISIBLE, main.findViewById(R.id.viewSymptoms).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.viewMenstruationPeriod).getVisibility());

        AppFlow.click(main, R.id.btnDone);
        AppFlow.click(main, R.id.selector_1);
        // Replacing the stored token makes the next request fail, and that failure has to surface
        // as the connection toast rather than a screen.
        PmApplication.Companion.getAppComponent().prefs().setAccessToken("expired");
        AppFlow.click(main, R.id.btn_next);
        assertEquals(main.getString(R.string.check_internet_connection), ShadowToast.getTextOfLatestToast());
    }

    /** Days the user recorded before: a zone 40 days ago; 2 days ago another zone, a period, stress and weather. */
    private static void history() {
        // Dates are taken relative to today, so the 40-day and 2-day entries fall on the same
        // sides of the 30-day windows whenever the test runs.
        post("{'date':'" + LocalDate.now().minusDays(40) + "','points':{'chest':{'note':'Dry'}}}");
        post("{'date':'" + LocalDate.now().minusDays(2) + "','menstruation':1,'dailyStress':{'avg_stress':4},"
                + "'weather':{'temperature':68.2,'humidity':0.5,'pressure':1013},'points':{'head':{'note':'Flaky'}}}");
    }

    private static void post(String json) {
        // Gson's fromJson reads leniently, which lets it accept the single-quoted JSON.
        // blockingFirst waits for the post, so the day is on the server before the UI asks for it.
        PsoriasisTrackers tracker = new Gson().fromJson(json, PsoriasisTrackers.class);
        PmApplication.Companion.getAppComponent().rmApi().postPsoriasisTrackers(tracker, "children").blockingFirst();
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * The id is looked up inside the given card view, because several cards reuse ids such as
     * tvHeader and tvBody.
     */
    private static String card(MainActivity main, int card, int id) {
        return ((TextView) main.findViewById(card).findViewById(id)).getText().toString();
    }
}
