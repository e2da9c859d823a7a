/*
 * Robolectric tests cover the calendar screen, SymptomForDayFragment, which hosts a Caldroid
 * calendar. Each test first calls logIn(), which sets the shared main and user fields. seed() then
 * writes entries straight to the server for that user, and the calendar is opened from the home or
 * reports menu. pick() taps a day cell in the shown month's grid, while view() and text() read
 * from whatever fragment is on screen. The tests cover day markings across months and years, one
 * day's details, the rash map for an empty day, the editor reached by the pencil, and the photo
 * ribbon.
 */
package com.telrivel.psmonitor.ui.symptomforday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.DateGridFragment;
import com.telrivel.common.network.CommonApi;
import com.telrivel.common.utils.BaseUtils;
import com.telrivel.common.utils.SharedPrefersUtils;
import com.telrivel.psmonitor.AppFlow;
import com.telrivel.psmonitor.R;
import com.telrivel.psmonitor.model.PsoriasisTrackers;
import com.telrivel.psmonitor.network.PmRestClient;
import com.telrivel.psmonitor.ui.main.MainActivity;
import com.telrivel.psmonitor.ui.photoribbon.PhotoRibbonFragment;
import com.telrivel.psmonitor.ui.rashes.RashesFragment;
import com.telrivel.psmonitor.ui.updatepsoriasistracker.UpdateTrackerFragment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CalendarTest {
    /**
     * Start of the day a month back. The tests use days 3 to 12 of that month, which every month
     * has, and tap ivPrevious to show it.
     */
    private final DateTime lastMonth = DateTime.now().minusMonths(1).withTimeAtStartOfDay();
    /**
     * Set by logIn(). Every other helper relies on main or user, so logIn() must come first in
     * each test.
     */
    private MainActivity main;
    private long user;

    private void logIn(String email) {
        main = AppFlow.logIn(email);
        user = AppFlow.server().users.idOf(email);
    }

    @Test
    public void monthsAndYearsAreBrowsedWithEachDayMarkedFromTheStoredEntries() {
        logIn("calendar-browse@example.com");
        // The year-old entry is pinned to the 10th, so its day is fixed and the calendar does not
        // show it at first.
        DateTime today = DateTime.now().withTimeAtStartOfDay(), yearAgo = today.minusYears(1).withDayOfMonth(10);
        seed(today, null);
        seed(yearAgo, null);
        CaldroidFragment calendar = calendar(openFromHome());
        // Only days of the shown month are marked: today's entry has a background, while the
        // year-old one does not yet.
        assertTrue(calendar.getBackgroundForDateTimeMap().containsKey(day(today)));
        assertFalse(calendar.getBackgroundForDateTimeMap().containsKey(day(yearAgo)));
        // Next is disabled on the current month.
        assertFalse(view(R.id.ivNext).isEnabled());

        // The previous-year control moves back twelve months, so the title shows the month one
        // year ago.
        AppFlow.click(main, R.id.framePreviousYear);
        assertEquals(BaseUtils.formatMonthNote(today.withDayOfMonth(1).minusYears(1)), text(R.id.tvDate));
        assertTrue(calendar.getBackgroundForDateTimeMap().containsKey(day(yearAgo)));
        // The day after the year-old entry has no entry and stays unmarked, so marks follow
        // entries day by day.
        assertFalse(calendar.getBackgroundForDateTimeMap().containsKey(day(yearAgo.plusDays(1))));
        assertTrue(view(R.id.ivNext).isEnabled());

        // Next moves one month forward. Only the month number is compared.
        AppFlow.click(main, R.id.ivNext);
        assertEquals(today.minusYears(1).plusMonths(1).getMonthOfYear(), calendar.getMonth());
    }

    @Test
    public void aPickedDayShowsItsEntryAndAnEmptyPastDayOffersTheRashMapForThatDate() {
        logIn("calendar-day@example.com");
        // One entry sits on the 10th of last month. The calendar opens on the current month, hence
        // ivPrevious before picking.
        seed(lastMonth.withDayOfMonth(10), null);
        SymptomForDayFragment screen = openFromHome();
        AppFlow.click(main, R.id.ivPrevious);
        pick(screen, lastMonth.withDayOfMonth(10));
        RecyclerView rows = (RecyclerView) view(R.id.rv_symptoms);
        // The day shows one rash row with the note, the stress value 4 and the cervical joint from
        // seed(). The add button is hidden because the day already has an entry.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals(main.getString(R.string.head_front_rash), ((TextView) rows.getChildAt(0).findViewById(R.id.tv_rash_area)).getText().toString());
        assertEquals("dry", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_note)).getText().toString());
        assertEquals("4", text(R.id.tv_value_stress_level));
        assertEquals(main.getString(R.string.cervical_joints), text(R.id.tvSymptoms));
        assertEquals(View.GONE, view(R.id.fabAddSymptoms).getVisibility());

        // An entry with the default preventive flag and no points is added after the screen
        // opened. Picking its day still shows no rash row.
        AppFlow.server().trackers.add(user, "{\"date\":\"" + BaseUtils.getStringDateResponse(lastMonth.withDayOfMonth(12)) + "\",\"is_default_preventive\":1}");
        pick(screen, lastMonth.withDayOfMonth(12));
        assertEquals(0, rows.getAdapter().getItemCount());
        // The 11th has no entry at all. It shows no rows, the no-rashes text and the add button,
        // which opens the rash map with a new tracker dated the 11th in the server's date format.
        pick(screen, lastMonth.withDayOfMonth(11));
        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, view(R.id.tvNoRashes).getVisibility());
        AppFlow.click(main, R.id.fabAddSymptoms);
        RashesFragment rashes = (RashesFragment) AppFlow.shown(main);
        PsoriasisTrackers tracker = (PsoriasisTrackers) rashes.requireArguments().getSerializable("arg_tracker");
        assertEquals(BaseUtils.getStringDateResponse(lastMonth.withDayOfMonth(11)), tracker.getDate());
    }

    @Test
    public void fromTheReportsMenuThePencilOpensTheEditorForThatDayAndBackReturnsToTheSameMonth() {
        logIn("calendar-edit@example.com");
        seed(lastMonth.withDayOfMonth(5), null);
        // The id of the only stored entry, compared below with the tracker handed to the editor.
        long id = AppFlow.server().trackers.of(user).get(0).get("id").getAsLong();
        AppFlow.click(main, R.id.menu_report);
        // Here the calendar is opened from the reports menu, to check the editor's back path along
        // that route.
        shadowOf(main).clickMenuItem(R.id.action_calendar);
        SymptomForDayFragment screen = (SymptomForDayFragment) AppFlow.shown(main);
        AppFlow.click(main, R.id.ivPrevious);
        pick(screen, lastMonth.withDayOfMonth(5));
        ((RecyclerView) view(R.id.rv_symptoms)).getChildAt(0).findViewById(R.id.iv_pencil).performClick();
        // The pencil of the first row opened the editor with that same entry.
        UpdateTrackerFragment editor = (UpdateTrackerFragment) AppFlow.shown(main);
        assertEquals(Long.valueOf(id), ((PsoriasisTrackers) editor.requireArguments().getSerializable("arg_tracker")).getId());

        // Back returns to the calendar still on last month, not the current one.
        main.onBackPressed();
        assertTrue(AppFlow.shown(main) instanceof SymptomForDayFragment);
        assertEquals(lastMonth.getMonthOfYear(), calendar((SymptomForDayFragment) AppFlow.shown(main)).getMonth());
    }

    @Test
    public void aTappedPhotoOpensTheRegionsRibbonThereToShareAndClose() throws InterruptedException {
        logIn("calendar-photos@example.com");
        // Two entries, on the 3rd and the 6th, each carry a head photo uploaded on its own.
        seed(lastMonth.withDayOfMonth(3), upload());
        seed(lastMonth.withDayOfMonth(6), upload());
        SymptomForDayFragment screen = openFromHome();
        AppFlow.click(main, R.id.ivPrevious);
        pick(screen, lastMonth.withDayOfMonth(6));
        ((RecyclerView) view(R.id.rv_symptoms)).getChildAt(0).findViewById(R.id.iv_first_photo).performClick();
        PhotoRibbonFragment ribbon = (PhotoRibbonFragment) AppFlow.shown(main);
        assertEquals(main.getString(R.string.head_front_rash), text(R.id.tv_rash_area));
        RecyclerView photos = (RecyclerView) view(R.id.rv_photo_ribbon);
        // The ribbon holds both head photos and opens scrolled so that position 1, not 0, is the
        // first fully visible item.
        assertEquals(2, photos.getAdapter().getItemCount());
        assertEquals(1, ((LinearLayoutManager) photos.getLayoutManager()).findFirstCompletelyVisibleItemPosition());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Earlier started activities are cleared, so the next one read is the share chooser.
        shadowOf(main).clearNextStartedActivities();
        // Share is tapped only once the first item's picture has loaded.
        awaitLoaded((ImageView) photos.getChildAt(0).findViewById(R.id.iv_ribbon_photo));
        photos.getChildAt(0).findViewById(R.id.iv_ribbon_share).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a send intent that carries a stream extra.
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).hasExtra(Intent.EXTRA_STREAM));

        // Close returns to the calendar.
        AppFlow.click(main, R.id.iv_close);
        assertTrue(AppFlow.shown(main) instanceof SymptomForDayFragment);
    }

    /** Glide fetches the picture from the stand-in on its own threads and sets it through the main looper. */
    private static void awaitLoaded(ImageView photo) throws InterruptedException {
        // Polls at most 100 times, 50 ms apart, about 5 seconds in all, and runs the main looper
        // between sleeps. It returns without failing if no picture has loaded, which leaves the
        // later checks to fail.
        for (int i = 0; i < 100 && photo.getDrawable() == null; i++) {
            Thread.sleep(50);
            AppFlow.idle();
        }
    }

    private SymptomForDayFragment openFromHome() {
        shadowOf(main).clickMenuItem(R.id.menu_calendar);
        return (SymptomForDayFragment) AppFlow.shown(main);
    }

    private static CaldroidFragment calendar(SymptomForDayFragment screen) {
        // The Caldroid fragment is a child of the screen, placed in calendarContainer.
        return (CaldroidFragment) screen.getChildFragmentManager().findFragmentById(R.id.calendarContainer);
    }

    /** Taps the day's cell in the shown month's grid. */
    private void pick(SymptomForDayFragment screen, DateTime date) {
        // Caldroid keeps page fragments for adjacent months. A page counts as the wanted one when
        // the cell at index 15 of its date list lies in the wanted month, because a grid's edge
        // cells can belong to neighbouring months. Only month numbers are compared, not years.
        for (DateGridFragment page : calendar(screen).getFragments()) {
            GridView grid = page.getGridView();
            if (page.getGridAdapter().getDatetimeList().get(15).getMonth() != date.getMonthOfYear()) continue;
            int position = page.getGridAdapter().getDatetimeList().indexOf(day(date));
            // GridView children cover only the visible cells, so the cell is looked up relative to
            // the first visible position. If the cell is not laid out, the adapter builds one so
            // the click still has a view, and the position doubles as the item id.
            View cell = grid.getChildAt(position - grid.getFirstVisiblePosition());
            grid.performItemClick(cell != null ? cell : grid.getAdapter().getView(position, null, grid), position, position);
            AppFlow.idle();
            return;
        }
        // No page showed the month, so the test fails and reports the date.
        throw new AssertionError("month not shown: " + date);
    }

    private static hirondelle.date4j.DateTime day(DateTime date) {
        // Caldroid keys its dates as date4j values. Midnight with zero nanoseconds gives a value
        // equal to the calendar's key for that day, so map lookups and indexOf match.
        return new hirondelle.date4j.DateTime(date.getYear(), date.getMonthOfYear(), date.getDayOfMonth(), 0, 0, 0, 0);
    }

    private View view(int id) {
        // Looked up in the shown fragment's view, so it follows navigation between screens.
        return AppFlow.shown(main).requireView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** An entry as the app posts it: a rated head rash with a note (and a photo), stress, a joint, a mood. */
    private void seed(DateTime date, String[] photo) {
        // With a photo, the head point gains the first image's base address, path and time;
        // without one, this fragment is empty. The JSON carries the values the tests check: note
        // "dry", stress 4 and the cervical joint, plus itch 3 and mood happy 5.
        String image = photo == null ? "" : ",\"image1_base_url\":\"" + photo[0] + "\",\"image1_path\":\"" + photo[1] + "\",\"image1_time\":\"09:30\"";
        AppFlow.server().trackers.add(user, "{\"date\":\"" + BaseUtils.getStringDateResponse(date)
                + "\",\"points\":{\"head\":{\"note\":\"dry\",\"symptoms\":{\"itch\":3}" + image + "}},\"dailyStress\":{\"avg_stress\":4},"
                + "\"joint_cervical\":{\"pain\":1},\"moods\":{\"happy\":5}}");
    }

    /** A picture uploaded as the rash screen does: its base address and path. */
    private String[] upload() {
        try {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            // A blank 8 by 8 RGB image written as PNG is enough to upload.
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
            // Posted through the app's own client. The first returned file gives the base address
            // and path that seed() stores.
            CommonApi api = new PmRestClient(new SharedPrefersUtils(main)).getRetrofit().create(CommonApi.class);
            com.telrivel.common.model.File file = api.uploadPhoto(RequestBody.create(MediaType.parse("text/plain"), "rash"),
                    MultipartBody.Part.createFormData("file", "rash.png", RequestBody.create(MediaType.parse("image/png"), png.toByteArray())))
                    .blockingFirst().getFiles().get(0);
            return new String[]{file.getBaseUrl(), file.getPath()};
        } catch (java.io.IOException e) {
            // ImageIO's IOException is rethrown unchecked, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }
}
