/*
 * Robolectric tests cover the tracker editor, UpdateTrackerFragment. openEditor() stores one entry
 * for the logged-in user on the server and reaches the editor through the home menu, the calendar
 * and the edit control for today. The tests then read the shown values, open each row's screen and
 * come back, change stress and date, delete, and save. located() must run before the editor opens
 * whenever weather has to be fetched. stored() reads back the user's entry and asserts that it is
 * the only one, so a duplicate post fails the test.
 */
package com.telrivel.psmonitor.ui.updatepsoriasistracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telrivel.psmonitor.AppFlow;
import com.telrivel.psmonitor.R;
import com.telrivel.psmonitor.ShadowFusedLocation;
import com.telrivel.psmonitor.ui.abilitytofunctions.AbilityToFunctionsFragment;
import com.telrivel.psmonitor.ui.entertreatments.EnterMedicationsFragment;
import com.telrivel.psmonitor.ui.footjoints.FootJointsFragment;
import com.telrivel.psmonitor.ui.handjoints.HandJointsFragment;
import com.telrivel.psmonitor.ui.insights.InsightsFragment;
import com.telrivel.psmonitor.ui.jointtrouble.JointSymptomsTest;
import com.telrivel.psmonitor.ui.jointtrouble.JointTroubleFragment;
import com.telrivel.psmonitor.ui.main.MainActivity;
import com.telrivel.psmonitor.ui.mood.MoodFragment;
import com.telrivel.psmonitor.ui.rashdetails.RashDetailsFragment;
import com.telrivel.psmonitor.ui.rashes.RashesFragment;
import com.telrivel.psmonitor.ui.symptomforday.SymptomForDayFragment;

import java.time.LocalDate;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Issue 8: the tracker editor, reached from the calendar (home menu -> calendar -> the day). */
@RunWith(RobolectricTestRunner.class)
public class UpdateTrackerTest {
    /**
     * Fixed once for the class. Its ISO form is the date stored in each seeded entry.
     */
    private static final LocalDate TODAY = LocalDate.now();
    /**
     * Starts with a comma so it can follow the date field. Entries that carry it already have
     * weather, so the editor shows the weather view without any location being set.
     */
    private static final String WEATHER = ",\"weather\":{\"temperature\":68.0,\"humidity\":0.5,\"pressure\":1013.0,\"icon\":\"clear-day\"}";

    @Test
    public void editorShowsTheStoredDayAndOpensEachRowsScreen() {
        // Seeds stress 4, mood happy 3, the grip function, the fever symptom, cervical joint pain
        // and a head rash with a note, one value for each row checked below.
        MainActivity main = openEditor("editor-view@example.com", "{\"date\":\"" + TODAY + "\"" + WEATHER
                + ",\"dailyStress\":{\"avg_stress\":4},\"moods\":{\"happy\":3},\"functions\":{\"grip\":2},\"symptoms\":{\"fever\":1}"
                + ",\"joint_cervical\":{\"pain\":2},\"points\":{\"head\":{\"note\":\"itchy\",\"symptoms\":{\"itch\":2}}}}");
        LinearLayout rashes = main.findViewById(R.id.ll_container_of_rash_details);
        assertEquals(1, rashes.getChildCount());
        assertEquals(main.getString(R.string.head_front_rash), text(rashes.getChildAt(0), R.id.tv_element_of_body));
        // The first space-separated word of the date label is the day of the month.
        assertEquals(TODAY.getDayOfMonth() + "", text(main.findViewById(R.id.tv_date_of_rash), 0).split(" ")[0]);
        assertEquals("4", text(main, R.id.tv_value_stress_level));
        assertEquals("3", text(main, R.id.tv_mood_value));
        assertEquals("Grip", text(main, R.id.tv_functions));
        assertEquals("Fever", text(main, R.id.tv_symptoms));
        // No treatments are stored, so that row reads "none".
        assertEquals(main.getString(R.string.none), text(main, R.id.tv_treatments));
        assertEquals(View.VISIBLE, main.findViewById(R.id.weatherView).getVisibility());
        // A joint with stored data shows the large point icon. The left-hand finger joint has none
        // yet.
        assertTrue(marked(main, R.id.cervicalIcon));
        assertFalse(marked(main, R.id._2LF3Icon));

        // Each row opens its own screen, and back returns to the editor. Both feet open the
        // foot-joint screen, and the functions and symptoms rows both open the functions screen.
        opens(main, rashes.getChildAt(0), RashDetailsFragment.class);
        opens(main, main.findViewById(R.id.body), JointTroubleFragment.class);
        opens(main, main.findViewById(R.id.rightHand), HandJointsFragment.class);
        opens(main, main.findViewById(R.id.viewLeftFoot), FootJointsFragment.class);
        opens(main, main.findViewById(R.id.rightFoot), FootJointsFragment.class);
        opens(main, main.findViewById(R.id.cl_mood), MoodFragment.class);
        opens(main, main.findViewById(R.id.rl_functions), AbilityToFunctionsFragment.class);
        opens(main, main.findViewById(R.id.rl_symptoms), AbilityToFunctionsFragment.class);
        opens(main, main.findViewById(R.id.rl_treatments), EnterMedicationsFragment.class);
        opens(main, main.findViewById(R.id.iv_add_rash_point), RashesFragment.class);

        // Ticking pain on a finger joint and tapping next returns to the editor with the joint
        // marked. The server entry already holds that joint's pain as 1 without Update being
        // pressed.
        AppFlow.click(main, R.id.viewLeftHand);
        tickPain(main, R.id._2LF3Icon);
        AppFlow.click(main, R.id.nextButton);
        assertTrue(AppFlow.shown(main) instanceof UpdateTrackerFragment);
        assertTrue(marked(main, R.id._2LF3Icon));
        assertEquals(1, stored("editor-view@example.com").getAsJsonObject("joint_hand_left_finger_2_point_3").get("pain").getAsInt());
    }

    @Test
    public void stressLevelIsStoredForTheEntrysDate() {
        MainActivity main = openEditor("editor-stress@example.com", "{\"date\":\"" + TODAY + "\"" + WEATHER + "}");
        // With no stress stored, the row reads 0. Item 7 of the dialog gives a level of 7, which
        // is saved on the same entry under its date.
        assertEquals("0", text(main, R.id.tv_value_stress_level));
        AppFlow.click(main, R.id.cl_stress_level);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(7);
        AppFlow.idle();
        assertEquals("7", text(main, R.id.tv_value_stress_level));
        JsonObject entry = stored("editor-stress@example.com");
        assertEquals(TODAY.toString(), entry.get("date").getAsString());
        assertEquals(7, entry.getAsJsonObject("dailyStress").get("avg_stress").getAsInt());
    }

    @Test
    public void dateChangeRefusesTheFutureAndTakenDaysThenMovesTheEntry() {
        String email = "editor-date@example.com";
        MainActivity main = openEditor(email, "{\"date\":\"" + TODAY + "\"" + WEATHER + ",\"moods\":{\"sad\":2}}");
        // A second entry for yesterday makes that date taken.
        AppFlow.server().trackers.add(AppFlow.server().users.idOf(email), "{\"date\":\"" + TODAY.minusDays(1) + "\"}");
        String shown = text(main, R.id.tv_date_of_rash);

        // Tomorrow is refused with the after-now message, and yesterday with the already-exists
        // message. The shown date stays, and the server still holds both entries.
        pickDate(main, TODAY.plusDays(1));
        assertEquals(main.getString(R.string.invalid_end_time_after_now), message());
        pickDate(main, TODAY.minusDays(1));
        assertEquals(main.getString(R.string.symptom_exist), message());
        assertEquals(shown, text(main, R.id.tv_date_of_rash));
        assertEquals(2, AppFlow.server().trackers.of(AppFlow.server().users.idOf(email)).size());

        // Two days back is free. The label changes, and the first stored entry now carries that
        // date and keeps its mood.
        pickDate(main, TODAY.minusDays(2));
        assertFalse(shown.equals(text(main, R.id.tv_date_of_rash)));
        List<JsonObject> entries = AppFlow.server().trackers.of(AppFlow.server().users.idOf(email));
        assertEquals(TODAY.minusDays(2).toString(), entries.get(0).get("date").getAsString());
        assertEquals(2, entries.get(0).getAsJsonObject("moods").get("sad").getAsInt());

        // deleted on another device: the change fails (404) and the entry keeps the date it had
        JointSymptomsTest.api().deletePsoriasisTrackers(entries.get(0).get("id").getAsLong()).blockingFirst();
        pickDate(main, TODAY.minusDays(4));
        AppFlow.click(main, R.id.tv_date_of_rash);
        // Only the day of the month on the reopened picker is compared.
        assertEquals(TODAY.minusDays(2).getDayOfMonth(), ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker().getDayOfMonth());
    }

    @Test
    public void deleteAsksFirstThenDeletesAndLeaves() {
        String email = "editor-delete@example.com";
        MainActivity main = openEditor(email, "{\"date\":\"" + TODAY + "\"" + WEATHER + "}");
        // Cancel in the confirm dialog leaves the entry on the server and the editor on screen.
        shadowOf(main).clickMenuItem(R.id.delete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppFlow.idle();
        assertEquals(1, AppFlow.server().trackers.of(AppFlow.server().users.idOf(email)).size());
        assertTrue(AppFlow.shown(main) instanceof UpdateTrackerFragment);

        shadowOf(main).clickMenuItem(R.id.delete);
        // Confirming deletes the entry on the server and returns to the calendar.
        assertEquals(main.getString(R.string.remove_this_tracker), message());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppFlow.idle();
        assertTrue(AppFlow.server().trackers.of(AppFlow.server().users.idOf(email)).isEmpty());
        assertTrue(AppFlow.shown(main) instanceof SymptomForDayFragment);
    }

    /** A new entry: calendar, a day without one, add, the rash map, next: the editor posts it and shows the insights. */
    @Test
    public void newEntryIsPostedWithTheWeatherAndLeadsToInsights() {
        String email = "editor-new@example.com";
        MainActivity main = AppFlow.logIn(email);
        // The location is set before the calendar opens, so the new entry can get its weather.
        located();
        shadowOf(main).clickMenuItem(R.id.menu_calendar);
        AppFlow.idle();
        // Today has no entry, so the calendar offers add. Next on the rash map then opens the
        // editor for a new entry, whose button reads done.
        AppFlow.click(main, R.id.fabAddSymptoms);
        assertTrue(AppFlow.shown(main) instanceof RashesFragment);
        AppFlow.click(main, R.id.btn_next);
        assertTrue(AppFlow.shown(main) instanceof UpdateTrackerFragment);
        assertEquals(main.getString(R.string.done), text(main, R.id.btn_update));
        assertEquals(View.VISIBLE, main.findViewById(R.id.weatherView).getVisibility());
        // Done posts the entry, dated today with weather, and moves on to insights.
        AppFlow.click(main, R.id.btn_update);
        assertTrue(AppFlow.shown(main) instanceof InsightsFragment);
        JsonObject entry = stored(email);
        assertEquals(TODAY.toString(), entry.get("date").getAsString());
        assertTrue(entry.getAsJsonObject("weather").has("temperature"));
    }

    /** An entry stored without weather: the editor fetches it, Update saves the entry and goes back to the calendar. */
    @Test
    public void editedEntryIsSavedAndTheEditorGoesBack() {
        String email = "editor-save@example.com";
        // Set before opening, because this entry has no weather and the editor fetches it.
        located();
        MainActivity main = openEditor(email, "{\"date\":\"" + TODAY + "\",\"moods\":{\"tired\":5}}");
        // A stored entry gives the button the update label. Update saves the fetched weather with
        // the stored mood and goes back to the calendar.
        assertEquals(main.getString(R.string.update), text(main, R.id.btn_update));
        assertEquals(View.VISIBLE, main.findViewById(R.id.weatherView).getVisibility());
        AppFlow.click(main, R.id.btn_update);
        assertTrue(AppFlow.shown(main) instanceof SymptomForDayFragment);
        JsonObject entry = stored(email);
        assertTrue(entry.getAsJsonObject("weather").has("temperature"));
        assertEquals(5, entry.getAsJsonObject("moods").get("tired").getAsInt());
    }

    /** The user has an entry (JSON as the app posts it) for a day; home menu -> calendar (today) -> edit. */
    private static MainActivity openEditor(String email, String entry) {
        MainActivity main = AppFlow.logIn(email);
        // Added after login and before the calendar opens, so the calendar's view of today has the
        // entry and its edit control.
        AppFlow.server().trackers.add(AppFlow.server().users.idOf(email), entry);
        shadowOf(main).clickMenuItem(R.id.menu_calendar);
        assertTrue(AppFlow.shown(main) instanceof SymptomForDayFragment);
        AppFlow.click(main, R.id.ivEdit);
        assertTrue(AppFlow.shown(main) instanceof UpdateTrackerFragment);
        return main;
    }

    private static void located() {
        // Fixes the shadow fused location at the given coordinates and grants fine and coarse
        // location, so the editor can read a location.
        ShadowFusedLocation.at(52.5, 13.4);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private static JsonObject stored(String email) {
        List<JsonObject> entries = AppFlow.server().trackers.of(AppFlow.server().users.idOf(email));
        // Exactly one entry must exist, so any test using this also checks that no extra entry was
        // posted.
        assertEquals(1, entries.size());
        return entries.get(0);
    }

    private static void opens(MainActivity main, View row, Class<?> screen) {
        row.performClick();
        // The screen's simple name is the failure message. Back must then restore the editor
        // before the next row is tapped.
        assertTrue(screen.getSimpleName(), screen.isInstance(AppFlow.shown(main)));
        main.onBackPressed();
        assertTrue(AppFlow.shown(main) instanceof UpdateTrackerFragment);
    }

    private static void pickDate(MainActivity main, LocalDate day) {
        AppFlow.click(main, R.id.tv_date_of_rash);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from zero, hence the minus one.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppFlow.idle();
    }

    private static String message() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String text = shadowOf(dialog).getMessage().toString();
        // Reads the message and then dismisses the dialog, so it does not stay over the screen for
        // the next step.
        dialog.dismiss();
        return text;
    }

    /** Taps a joint of the hand screen, ticks pain in its dialog, applies. */
    private static void tickPain(MainActivity main, int joint) {
        AppFlow.click(main, joint);
        // The joint's dialog is the fragment tagged "triggers_dialog". Every check box labelled
        // with the pain string is clicked, then apply is pressed.
        View dialog = main.getSupportFragmentManager().findFragmentByTag("triggers_dialog").requireView();
        ViewGroup list = dialog.findViewById(R.id.ll_triggers);
        for (int i = 0; i < list.getChildCount(); i++) {
            CheckBox box = (CheckBox) list.getChildAt(i);
            if (box.getText().toString().equals(main.getString(R.string.pain))) box.performClick();
        }
        dialog.findViewById(R.id.btn_triggers_apply).performClick();
        AppFlow.idle();
    }

    private static boolean marked(MainActivity main, int joint) {
        // A joint counts as marked when its image was created from the large point icon.
        return shadowOf(((ImageView) main.findViewById(joint)).getDrawable()).getCreatedFromResId() == R.drawable.icon_point_large;
    }

    private static String text(MainActivity main, int id) {
        return text(main.findViewById(id), 0);
    }

    private static String text(View view, int id) {
        // An id of 0 reads the given view itself instead of a child.
        return ((TextView) (id == 0 ? view : view.findViewById(id))).getText().toString();
    }
}
