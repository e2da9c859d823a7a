/*
 * Runs CurrentTreatmentsFragment in a plain AppActivity under Robolectric. It checks that the rows
 * list the current_treatments array in order, that clicks tick and untick rows, and that the ticks
 * survive the fragment being detached and attached again.
 */
package com.telrivel.psmonitor.ui.currenttreatments;

import static org.junit.Assert.assertEquals;

import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.telrivel.common.base.AppActivity;
import com.telrivel.psmonitor.AppFlow;
import com.telrivel.psmonitor.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Issue 15: a screen of another version that nothing opens, so it is shown on its own in an activity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp") // tall enough for every row to be laid out
public class CurrentTreatmentsFragmentTest {
    @Test
    public void listsTheTreatmentsAndKeepsTheTicks() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        CurrentTreatmentsFragment screen = new CurrentTreatmentsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        List<String> names = Arrays.asList(activity.getResources().getStringArray(R.array.current_treatments));
        for (int i = 0; i < names.size(); i++) assertEquals(names.get(i), row(activity, i).getText().toString());
        // Row 1 is ticked and then unticked, so only rows 3 and 4 stay selected; the list of
        // selected names must hold exactly those two.
        row(activity, 1).performClick();
        ((RecyclerView) activity.findViewById(R.id.rv_treatments)).getChildAt(3).performClick();
        row(activity, 1).performClick();
        row(activity, 4).performClick();
        assertEquals(Arrays.asList(names.get(3), names.get(4)), screen.getMSelectedItems());

        // Detaching and attaching rebuilds the fragment's views, so the final check only passes if
        // the ticks are restored from the fragment's own state.
        activity.getSupportFragmentManager().beginTransaction().detach(screen).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(screen).commitNow();
        for (int i = 0; i < names.size(); i++) assertEquals(i == 3 || i == 4, row(activity, i).isChecked());
    }

    /**
     * Idles AppFlow first so pending work and layout finish. Child i is row i only while every row
     * is laid out, which the tall screen qualifier ensures.
     */
    private static CheckBox row(AppActivity activity, int i) {
        AppFlow.idle();
        return ((RecyclerView) activity.findViewById(R.id.rv_treatments)).getChildAt(i).findViewById(R.id.cb_treatment);
    }
}
