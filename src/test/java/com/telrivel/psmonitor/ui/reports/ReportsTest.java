/*
 * Robolectric tests of the report tab, fed with one tracker seeded on the test server three days
 * back. A PmRestClient built from the logged-in prefs uploads a generated PNG and posts a tracker
 * with rash points, mood, stress, a medication and a knee joint. The test then walks every report
 * tab, taps a rash column into the photo ribbon, switches the range to 60 days and opens the
 * calendar. The helpers tab, column and field read child fragments and bound report columns after
 * idling, and tap sends dp-based touches.
 */
package com.telrivel.psmonitor.ui.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telrivel.common.model.BaseJoint;
import com.telrivel.common.model.File;
import com.telrivel.common.model.Medication;
import com.telrivel.common.model.StressLevel;
import com.telrivel.common.network.CommonApi;
import com.telrivel.common.ui.reports.ReportItem;
import com.telrivel.common.utils.SharedPrefersUtils;
import com.telrivel.psmonitor.AppFlow;
import com.telrivel.psmonitor.R;
import com.telrivel.psmonitor.model.PsoriasisTrackers;
import com.telrivel.psmonitor.model.PsoriasisTrackers.Points.Point;
import com.telrivel.psmonitor.network.PmApi;
import com.telrivel.psmonitor.network.PmRestClient;
import com.telrivel.psmonitor.ui.main.MainActivity;
import com.telrivel.psmonitor.ui.photoribbon.PhotoRibbonFragment;
import com.telrivel.psmonitor.ui.symptomforday.SymptomForDayFragment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    /** Job 1: the report tab loads the last 30 days (then 60) from the stored trackers into every tab. */
    @Test
    public void reportTabShowsTheStoredDaysInEachTab() throws Exception {
        MainActivity main = AppFlow.logIn("reports@example.com");
        // The client uses the activity's prefs, so the seeding requests go out as the logged-in
        // user before the report tab opens.
        PmRestClient client = new PmRestClient(new SharedPrefersUtils(main));
        // Uploads an 8x8 PNG and keeps the first returned file; its base URL and path go into both
        // rash points.
        File photo = client.createService(CommonApi.class).uploadPhoto(RequestBody.create("rash", MultipartBody.FORM),
                MultipartBody.Part.createFormData("avatar", "rash.png", RequestBody.create(png(), MediaType.get("image/png"))))
                .blockingFirst().getFiles().get(0);
        // Three days back lands at column 26 of 30: if today is the last index, 29, then 29 minus
        // 3 is 26.
        LocalDate day = LocalDate.now().minusDays(3);
        PsoriasisTrackers tracker = new PsoriasisTrackers();
        tracker.setDate(day.toString());
        Point head = new Point();
        head.getSymptoms().setItch(2);
        head.setImage1BaseUrl(photo.getBaseUrl());
        head.setImage1Path(photo.getPath());
        head.setImage1Time("10:30");
        tracker.getPoints().setHead(head);
        Point spine = new Point();
        spine.getSymptoms().setItch(1);
        spine.setImage1BaseUrl(photo.getBaseUrl());
        spine.setImage1Path(photo.getPath());
        tracker.getPoints().setSpine(spine);
        tracker.getMoods().setHappy(3);
        StressLevel stress = new StressLevel();
        stress.setAvgStress(6);
        tracker.setDailyStress(stress);
        Medication ointment = new Medication();
        ointment.setName("Ointment");
        ointment.setCount(2);
        tracker.setMedications(List.of(ointment));
        BaseJoint knee = new BaseJoint();
        knee.setPain(1);
        knee.setSwelling(1);
        tracker.setJointKneeLeft(knee);
        client.createService(PmApi.class).postPsoriasisTrackers(tracker, "children").blockingFirst();

        AppFlow.click(main, R.id.menu_report);
        ReportsFragment reports = (ReportsFragment) AppFlow.shown(main);
        // The medication name shows in tv_medications, surrounding whitespace aside.
        assertEquals("Ointment", ((TextView) main.findViewById(R.id.tv_medications)).getText().toString().trim());
        // the rash tab is built again from the same answer when it is chosen again
        reports.requireView().findViewById(R.id.symptomsTab).performClick();
        // tab() idles first, so the switch to symptoms has committed before rashes is chosen
        // again.
        tab(reports);
        reports.requireView().findViewById(R.id.rashesTab).performClick();

        RashesReportsFragment rashes = (RashesReportsFragment) tab(reports);
        assertEquals(main.getString(R.string.head_rash), ((TextView) rashes.requireView().findViewById(R.id.rush_location_title)).getText());
        RecyclerView columns = rashes.requireView().findViewById(R.id.rashes_view_recycler_front);
        // The default range gives 30 day columns.
        assertEquals(30, columns.getAdapter().getItemCount());
        RashReportItem column = column(columns, 26);
        // The column's date label is day-of-month, a newline, then the short month in US English.
        assertEquals(DateTimeFormatter.ofPattern("dd\nMMM", Locale.US).format(day), field(column, "dateStr"));
        // Column 25, the day before the seeded one, has no first front value.
        assertNull(column(columns, 25).getValuesFront()[0]);
        // the photo loads in the background, then replaces the marker and opens the photo ribbon
        for (int i = 0; i < 100 && column.getValuesFront()[0].bitmapValue == null; i++) {
            Thread.sleep(50);
            AppFlow.idle();
            column = column(columns, 26);
        }
        assertNotNull(column.getValuesFront()[0].bitmapValue);
        // measure(0, 0) gives the freshly bound column a size so touches map onto its panels.
        column.measure(0, 0);
        tap(column, 110); // the back total panel (front: total 0-40 dp, head 40-90; back: total 90-130, spine 130-180)
        assertTrue(AppFlow.shown(main) instanceof ReportsFragment);
        // 60 dp falls inside the head panel (40 to 90 dp), which holds the photo and opens the
        // ribbon.
        tap(column, 60);
        assertTrue(AppFlow.shown(main) instanceof PhotoRibbonFragment);
        assertEquals(main.getString(R.string.head_rash), ((TextView) main.findViewById(R.id.tv_rash_area)).getText().toString());
        // The ribbon time joins the tracker date and the point's image1Time with a space.
        assertEquals(day + " 10:30", ((TextView) main.findViewById(R.id.tv_ribbon_time)).getText().toString());
        main.onBackPressed();
        reports = (ReportsFragment) AppFlow.shown(main);

        reports.requireView().findViewById(R.id.symptomsTab).performClick();
        SymptomsFragment symptoms = (SymptomsFragment) tab(reports);
        assertEquals("2", ((TextView) symptoms.requireView().findViewById(R.id.tv_total_rashes_value)).getText());
        // The average stress of 6 is shown as a float, "6.0".
        assertEquals("6.0", ((TextView) symptoms.requireView().findViewById(R.id.tv_avg_stress)).getText());
        reports.requireView().findViewById(R.id.moodTab).performClick();
        assertTrue(tab(reports) instanceof MoodReportsFragment);
        reports.requireView().findViewById(R.id.bodyTab).performClick();
        RecyclerView joints = tab(reports).requireView().findViewById(R.id.figureDataRecycler);
        RecyclerView.ViewHolder knees = joints.getAdapter().createViewHolder(joints, 0);
        // Position 26 is the seeded day, whose left knee has pain 1 and swelling 1.
        joints.getAdapter().bindViewHolder(knees, 26);
        assertEquals(2, field(knees.itemView, "totalValue"));
        reports.requireView().findViewById(R.id.handTab).performClick();
        assertTrue(tab(reports) instanceof HandReportsFragment);
        reports.requireView().findViewById(R.id.feetTab).performClick();
        assertTrue(tab(reports) instanceof FootReportsFragment);

        ((Spinner) reports.requireView().findViewById(R.id.report_days_spinner)).setSelection(1);
        AppFlow.idle();
        reports.requireView().findViewById(R.id.rashesTab).performClick();
        AppFlow.idle();
        assertEquals(60, ((RecyclerView) tab(reports).requireView().findViewById(R.id.rashes_view_recycler_front)).getAdapter().getItemCount());

        // The calendar menu item leaves the reports and opens the day-symptom screen.
        shadowOf(main).clickMenuItem(R.id.action_calendar);
        assertTrue(AppFlow.shown(main) instanceof SymptomForDayFragment);
    }

    /**
     * Idles so pending child fragment transactions commit, then returns whatever sits in
     * fContainer, or null if nothing does.
     */
    private static Fragment tab(ReportsFragment reports) {
        AppFlow.idle();
        return reports.getChildFragmentManager().findFragmentById(R.id.fContainer);
    }

    /**
     * Creates and binds a fresh holder at the position, so the view reflects the adapter's current
     * data and not a recycled on-screen row; view type 0 is assumed.
     */
    private static RashReportItem column(RecyclerView columns, int position) {
        RecyclerView.ViewHolder holder = columns.getAdapter().createViewHolder(columns, 0);
        columns.getAdapter().bindViewHolder(holder, position);
        return (RashReportItem) holder.itemView;
    }

    /** A field of a report column (what it draws). */
    private static Object field(View column, String name) throws ReflectiveOperationException {
        // The field is looked up on ReportItem itself, so subclasses such as RashReportItem work;
        // renaming it throws NoSuchFieldException.
        java.lang.reflect.Field field = ReportItem.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(column);
    }

    private static void tap(View view, float yDp) {
        // Converts dp to pixels with the screen density; x is fixed at 10 px.
        float y = yDp * view.getResources().getDisplayMetrics().density;
        long now = SystemClock.uptimeMillis();
        // Down and up share one timestamp, so the pair reads as a tap, not a long press; idling
        // afterwards runs any click handling posted to the looper.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Encodes a blank 8 by 8 PNG in memory for the upload body.
     */
    private static byte[] png() throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }
}
