/*
 * Exercises the treatment screens through MainActivity. One test enters today's treatment counts
 * and follows them to the server's trackers and the home summary. One marks the user's own
 * treatments from the profile and checks both the server and the ObjectBox store on the device.
 * One creates a treatment and checks the refusals for an empty or existing name. The helpers find
 * a row by its label text, read the latest dialog and look a medication up by exact name.
 */
package com.telrivel.psmonitor.ui.entertreatments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telrivel.common.model.Medication;
import com.telrivel.common.utils.BaseUtils;
import com.telrivel.common.utils.Constants;
import com.telrivel.psmonitor.AppFlow;
import com.telrivel.psmonitor.R;
import com.telrivel.psmonitor.app.PmApplication;
import com.telrivel.psmonitor.ui.addmedications.AddMedicationsFragment;
import com.telrivel.psmonitor.ui.createmedication.CreateMedicationFragment;
import com.telrivel.psmonitor.ui.home.HomeFragment;
import com.telrivel.psmonitor.ui.insights.InsightsFragment;
import com.telrivel.psmonitor.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/** Issue 7, jobs 2-4: the day's treatments, the user's own treatments, new treatments. */
@RunWith(RobolectricTestRunner.class)
public class TreatmentsTest {
    /**
     * Computed once when the class loads, in the date format BaseUtils uses, so it matches the
     * date the screens write into the day's tracker.
     */
    private static final String TODAY = BaseUtils.getStringDate(System.currentTimeMillis());

    /** Done makes the day's tracker first, sends the batch, shows the insights; home then lists them. A second entry puts to that tracker. */
    @Test
    public void enteredTreatmentsAreSentAndHomeShowsThem() {
        String email = "treatments-enter@example.com";
        MainActivity main = AppFlow.logIn(email);
        AppFlow.click(main, R.id.treatmentsView);
        assertTrue(AppFlow.shown(main) instanceof EnterMedicationsFragment);
        // A newly logged-in user starts with no treatments listed for the day.
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.treatments_list)).getChildCount());
        AppFlow.click(main, R.id.btn_add_medication);
        assertTrue(AppFlow.shown(main) instanceof AddMedicationsFragment);
        row(main, R.id.ll_medications, "Emollient").performClick();
        AppFlow.click(main, R.id.btn_done_adding);

        View emollient = row(main, R.id.treatments_list, "Emollient");
        emollient.findViewById(R.id.btn_plus).performClick();
        // Two presses of plus give Emollient a count of 2.
        emollient.findViewById(R.id.btn_plus).performClick();
        AppFlow.click(main, R.id.btn_done);
        assertTrue(AppFlow.shown(main) instanceof InsightsFragment);
        // Done has stored the day's tracker with today's date and one medication entry of name
        // Emollient and count 2.
        List<JsonObject> stored = AppFlow.server().trackers.of(AppFlow.server().users.idOf(email));
        assertEquals(TODAY, stored.get(0).get("date").getAsString());
        JsonArray taken = stored.get(0).getAsJsonArray("medications");
        assertEquals("Emollient", taken.get(0).getAsJsonObject().get("name").getAsString());
        assertEquals(2, taken.get(0).getAsJsonObject().get("count").getAsInt());

        AppFlow.click(main, R.id.btnDone);
        assertTrue(AppFlow.shown(main) instanceof HomeFragment);
        // Home shows each treatment as name and count in parentheses, and the counter gives the
        // number of treatments, here 1.
        assertEquals("Emollient (2)", text(main, R.id.tv_treatments_content));
        assertEquals("1", text(main, R.id.tv_treatments_counter));

        AppFlow.click(main, R.id.treatmentsView);
        emollient = row(main, R.id.treatments_list, "Emollient");
        // The entry screen reopens with the stored count of 2.
        assertEquals("2", ((TextView) emollient.findViewById(R.id.tv_medication_count)).getText().toString());
        emollient.findViewById(R.id.btn_minus).performClick();
        AppFlow.click(main, R.id.btn_done);
        stored = AppFlow.server().trackers.of(AppFlow.server().users.idOf(email));
        // Minus brings the count to 1. The server still holds one tracker, so the second Done
        // updated it rather than adding another.
        assertEquals(1, stored.size());
        assertEquals(1, stored.get(0).getAsJsonArray("medications").get(0).getAsJsonObject().get("count").getAsInt());
    }

    /** From the profile: the as-needed tab lists the server's medications; marking and unmarking reach the server and ObjectBox. */
    @Test
    public void markingOwnTreatmentsIsKeptOnServerAndDevice() {
        MainActivity main = AppFlow.logIn("treatments-mark@example.com");
        AppFlow.click(main, R.id.menu_profile);
        AppFlow.click(main, R.id.btn_add_treatments);
        assertTrue(AppFlow.shown(main) instanceof AddMedicationsFragment);
        // A new user's as-needed list has the server's five medications.
        assertEquals(5, ((ViewGroup) main.findViewById(R.id.ll_medications)).getChildCount());
        CheckBox tar = (CheckBox) row(main, R.id.ll_medications, "Coal tar shampoo");
        assertFalse(tar.isChecked());
        tar.performClick();
        // Each click reaches the server and ObjectBox at once, with no save step in between.
        assertTrue(mine("Coal tar shampoo").getMine());
        assertTrue(stored("Coal tar shampoo").getMine());
        tar.performClick();
        assertFalse(mine("Coal tar shampoo").getMine());
        assertFalse(stored("Coal tar shampoo").getMine());
    }

    /** An empty name and one that exists are refused with their messages; a new one is made, marked and listed. */
    @Test
    public void newTreatmentIsCreatedUnlessEmptyOrTaken() {
        MainActivity main = AppFlow.logIn("treatments-create@example.com");
        AppFlow.click(main, R.id.menu_profile);
        AppFlow.click(main, R.id.btn_add_treatments);
        AppFlow.click(main, R.id.btn_add_another_medication);
        assertTrue(AppFlow.shown(main) instanceof CreateMedicationFragment);
        AppFlow.click(main, R.id.btn_save);
        assertDialog(main, R.string.treatment_name_is_empty);
        // The padded lowercase " emollient " is still refused as existing, so the check must
        // ignore surrounding spaces and case.
        AppFlow.type(main, R.id.et_medication_name, " emollient ");
        AppFlow.click(main, R.id.btn_save);
        assertDialog(main, R.string.treatment_exist);
        assertTrue(AppFlow.shown(main) instanceof CreateMedicationFragment);

        AppFlow.type(main, R.id.et_medication_name, "Aloe gel");
        AppFlow.click(main, R.id.btn_save);
        assertTrue(AppFlow.shown(main) instanceof AddMedicationsFragment);
        // The new treatment comes back ticked and is saved as an as-needed medication.
        assertTrue(((CheckBox) row(main, R.id.ll_medications, "Aloe gel")).isChecked());
        assertEquals(Constants.AS_NEEDED, (int) mine("Aloe gel").getPreventive());
    }

    /**
     * Compares the latest dialog's message with the string resource, then dismisses the dialog so
     * it no longer covers the screen for the next step.
     */
    private static void assertDialog(MainActivity main, int message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(message), shadowOf(dialog).getMessage().toString());
        dialog.dismiss();
    }

    /** The medication as the server lists it for the signed-in user. */
    private static Medication mine(String name) {
        // Returns the first medication whose name matches exactly, and fails the test if the
        // server lists none.
        for (Medication m : PmApplication.Companion.getAppComponent().api().getMedications(Constants.EXPAND_MEDICATIONS).blockingFirst()) {
            if (name.equals(m.getName())) return m;
        }
        throw new AssertionError("no medication " + name);
    }

    /** The medication as ObjectBox keeps it on the device. */
    private static Medication stored(String name) {
        // Reads every Medication entity ObjectBox holds and returns the first with that exact
        // name.
        for (Medication m : PmApplication.Companion.getAppComponent().boxStore().boxFor(Medication.class).getAll()) {
            if (name.equals(m.getName())) return m;
        }
        throw new AssertionError("no stored medication " + name);
    }

    /**
     * A row may itself be the label, as the profile list's CheckBox rows are, or may hold one
     * under tv_medication_name. The first row whose label text matches exactly is returned.
     */
    private static View row(MainActivity main, int list, String name) {
        ViewGroup rows = main.findViewById(list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            TextView label = row instanceof TextView ? (TextView) row : row.findViewById(R.id.tv_medication_name);
            if (name.equals(label.getText().toString())) return row;
        }
        throw new AssertionError("no row " + name);
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
