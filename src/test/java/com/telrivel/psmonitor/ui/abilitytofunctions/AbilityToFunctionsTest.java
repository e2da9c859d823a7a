/*
 * Tests the impairments screen opened from home. Moving its twelve sliders and tapping Done saves
 * them into today's tracker along with weather, and Cancel discards changes. A second Done updates
 * the same tracker, and a failing save keeps the screen up with a connection message.
 */
package com.telrivel.psmonitor.ui.abilitytofunctions;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static com.telrivel.psmonitor.ui.jointtrouble.JointSymptomsTest.TODAY;
import static com.telrivel.psmonitor.ui.jointtrouble.JointSymptomsTest.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.widget.SeekBar;

import com.telrivel.psmonitor.AppFlow;
import com.telrivel.psmonitor.R;
import com.telrivel.psmonitor.ShadowFusedLocation;
import com.telrivel.psmonitor.model.PsoriasisTrackers;
import com.telrivel.psmonitor.ui.home.HomeFragment;
import com.telrivel.psmonitor.ui.jointtrouble.JointSymptomsTest;
import com.telrivel.psmonitor.ui.main.MainActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Issue 6, job 4: impairments from home's impairments button. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFusedLocation.class, instrumentedPackages = "com.google.android.gms.location")
public class AbilityToFunctionsTest {
    /**
     * In the same order that scores() reads them, eight function fields and then four symptom
     * fields, so values[i] pairs with SLIDERS[i].
     */
    private static final int[] SLIDERS = {R.id.seek_dressing, R.id.seek_arising, R.id.seek_eating, R.id.seek_walking,
            R.id.seek_hygiene, R.id.seek_reach, R.id.seek_grip, R.id.seek_activities,
            R.id.seek_fatigue, R.id.seek_fever, R.id.seek_chills, R.id.seek_malaise};

    /** Location is granted only after home has shown: the day's tracker has no weather yet. */
    @Test
    public void doneSavesTheSlidersWithTheWeatherAndCancelLeavesThemUnsaved() {
        MainActivity main = AppFlow.logIn("impairments@example.com");
        ShadowFusedLocation.at(52.52, 13.405);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        AppFlow.click(main, R.id.selector_3);
        assertTrue(AppFlow.shown(main) instanceof AbilityToFunctionsFragment);
        // Each slider starts at 0 and is moved by this many key presses, so the saved scores
        // should equal these numbers exactly.
        int[] values = {1, 2, 3, 1, 2, 3, 1, 2, 4, 5, 6, 7};
        for (int i = 0; i < SLIDERS.length; i++) slide(main, SLIDERS[i], values[i]);
        AppFlow.click(main, R.id.btn_done);
        assertTrue(AppFlow.shown(main) instanceof HomeFragment);
        PsoriasisTrackers posted = stored(TODAY);
        assertEquals(Arrays.toString(values), scores(posted));
        // The temperature is non-null because a location and the permissions were set before Done.
        // In the second test nothing is granted, and the weather stays null.
        assertNotNull(posted.getWeather().getTemperature());

        AppFlow.click(main, R.id.selector_3);
        // Reopening the screen shows the saved value, since arising was moved two steps.
        assertEquals(2, ((SeekBar) main.findViewById(R.id.seek_arising)).getProgress());
        slide(main, R.id.seek_arising, 1);
        AppFlow.click(main, R.id.btn_cancel);
        // Arising was moved to 3 and then cancelled, so the stored tracker still holds the first
        // save.
        assertEquals(Arrays.toString(values), scores(stored(TODAY)));

        AppFlow.click(main, R.id.selector_3);
        slide(main, R.id.seek_malaise, 2);
        AppFlow.click(main, R.id.btn_done);
        PsoriasisTrackers put = stored(TODAY);
        assertEquals(posted.getId(), put.getId());
        // Malaise was saved as 7, and two more presses give 9.
        assertEquals(9, (int) put.getSymptoms().getMalaise());
        // The same id and a single stored tracker show that the second Done updated the day's
        // tracker instead of adding another.
        assertEquals(1, AppFlow.server().trackers.of(put.getPatientId()).size());
    }

    @Test
    public void failedSaveShowsTheConnectionMessageAndKeepsTheScreen() {
        MainActivity main = AppFlow.logIn("impairments-fail@example.com");
        AppFlow.click(main, R.id.selector_3);
        AppFlow.click(main, R.id.btn_done);
        assertNull(stored(TODAY).getWeather());
        AppFlow.click(main, R.id.selector_3);
        // Today's tracker is removed on the server while the screen is open, so the next Done is
        // expected to fail.
        JointSymptomsTest.deleteToday();
        slide(main, R.id.seek_grip, 1);
        AppFlow.click(main, R.id.btn_done);
        JointSymptomsTest.assertConnectionMessage(main, AbilityToFunctionsFragment.class);
    }

    /** Moves a slider by the user's arrow-key steps. */
    private static void slide(MainActivity main, int id, int steps) {
        SeekBar bar = main.findViewById(id);
        // Sends DPAD_RIGHT straight to the SeekBar's key handler. The assertions depend on each
        // press adding exactly one.
        for (int i = 0; i < steps; i++) bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
    }

    /**
     * Builds a string in the same form as Arrays.toString(int[]), for example [1, 2, 3], so the
     * two can be compared directly. A null score prints as null.
     */
    private static String scores(PsoriasisTrackers t) {
        PsoriasisTrackers.Function f = t.getFunctions();
        PsoriasisTrackers.Symptom s = t.getSymptoms();
        return Arrays.asList(f.getDressing(), f.getArising(), f.getEasting(), f.getWalking(), f.getHygiene(), f.getReach(),
                f.getGrip(), f.getActivities(), s.getFatigue(), s.getFever(), s.getChills(), s.getMalaise()).toString();
    }
}
