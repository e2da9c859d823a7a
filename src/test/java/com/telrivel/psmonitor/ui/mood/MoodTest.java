/*
 * Drives the mood screen from home's fourth selector and checks the server's tracker and home's
 * counter after each Done. A mood is set by finding the row whose label matches a string resource
 * and moving that row's SeekBar. The server's trackers for the user are then read as JSON objects.
 */
package com.telrivel.psmonitor.ui.mood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telrivel.psmonitor.AppFlow;
import com.telrivel.psmonitor.R;
import com.telrivel.psmonitor.ui.home.HomeFragment;
import com.telrivel.psmonitor.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Issue 7, job 1: the day's moods from home's mood button. */
@RunWith(RobolectricTestRunner.class)
public class MoodTest {

    /** The first Done posts the day's tracker, the next one puts it; home shows the greatest mood. */
    @Test
    public void moodIsPostedThenPutAndHomeShowsTheGreatest() {
        String email = "mood@example.com";
        MainActivity main = AppFlow.logIn(email);
        AppFlow.click(main, R.id.selector_4);
        assertTrue(AppFlow.shown(main) instanceof MoodFragment);
        pick(main, R.string.happy, 2);
        AppFlow.click(main, R.id.btn_done);
        assertTrue(AppFlow.shown(main) instanceof HomeFragment);
        // Home's counter shows the day's greatest mood score: 2 here, then 3 once angry is set to
        // 3 while happy stays at 2.
        assertEquals("2", counter(main));
        List<JsonObject> stored = AppFlow.server().trackers.of(AppFlow.server().users.idOf(email));
        long id = stored.get(0).get("id").getAsLong();
        assertEquals(2, stored.get(0).getAsJsonObject("moods").get("happy").getAsInt());

        AppFlow.click(main, R.id.selector_4);
        // Reopening loads the saved score back into its SeekBar.
        assertEquals(2, seek(main, R.string.happy).getProgress());
        pick(main, R.string.angry, 3);
        AppFlow.click(main, R.id.btn_done);
        assertEquals("3", counter(main));
        stored = AppFlow.server().trackers.of(AppFlow.server().users.idOf(email));
        // A single tracker with the same id shows that the second Done updated the first, and both
        // moods are kept.
        assertEquals(1, stored.size());
        assertEquals(id, stored.get(0).get("id").getAsLong());
        JsonObject moods = stored.get(0).getAsJsonObject("moods");
        assertEquals(2, moods.get("happy").getAsInt());
        assertEquals(3, moods.get("angry").getAsInt());
    }

    private static void pick(MainActivity main, int mood, int score) {
        // The progress is set directly instead of by dragging the bar.
        seek(main, mood).setProgress(score);
    }

    private static SeekBar seek(MainActivity main, int mood) {
        ViewGroup rows = main.findViewById(R.id.ll_moods);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.tv_mood);
            if (name.getText().toString().equals(main.getString(mood))) return rows.getChildAt(i).findViewById(R.id.seek_mood);
        }
        // If no row carries the mood's label, the test fails with that label in the message.
        throw new AssertionError("no row for " + main.getString(mood));
    }

    private static String counter(MainActivity main) {
        return ((TextView) main.findViewById(R.id.selector_4).findViewById(R.id.tv_counter)).getText().toString();
    }
}
