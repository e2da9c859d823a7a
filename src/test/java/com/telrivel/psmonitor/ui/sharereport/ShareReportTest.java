/*
 * Robolectric tests drive the share-report screen as a user would. open() logs in, posts two
 * tracker entries through the app's own REST client and walks from reports to share, so both tests
 * start on ShareReportFragment with the same data. The first test checks which body zones a period
 * shows and that choosing zones enables share. It then checks that the download request and the
 * PDF it fetches carry only the chosen zones, and that a completed download opens a share chooser.
 * The second test enters dates through pick() and checks which custom periods are accepted and
 * which are refused.
 */
package com.telrivel.psmonitor.ui.sharereport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.telrivel.common.utils.SharedPrefersUtils;
import com.telrivel.psmonitor.AppFlow;
import com.telrivel.psmonitor.BuildConfig;
import com.telrivel.psmonitor.R;
import com.telrivel.psmonitor.model.PsoriasisTrackers;
import com.telrivel.psmonitor.model.PsoriasisTrackers.Points.Point;
import com.telrivel.psmonitor.network.PmApi;
import com.telrivel.psmonitor.network.PmRestClient;
import com.telrivel.psmonitor.ui.main.MainActivity;
import com.telrivel.psmonitor.ui.reports.ReportsFragment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

@RunWith(RobolectricTestRunner.class)
public class ShareReportTest {
    /**
     * Read once for each test instance and used for the expected query dates and date-field texts.
     * open() takes its own LocalDate.now() for the seeded entries.
     */
    private final LocalDate today = LocalDate.now();

    /** Job 2: the zones with data in the period, the PDF of the chosen ones, the chooser once it is downloaded. */
    @Test
    public void chosenZonesOfThePeriodAreSharedAsPdf() throws Exception {
        MainActivity main = open("share@example.com");
        View share = main.findViewById(R.id.btn_share);
        // The default period shows the head entry from three days back but not the neck entry from
        // forty days back. Share stays disabled until a zone is chosen.
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_head).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.iv_neck).getVisibility());
        assertFalse(share.isEnabled());
        // The left forearm is chosen before the period switches to the spinner's second entry, and
        // the forearm stays chosen after the switch. The URL check below shows that this period
        // runs from today minus 59 days to today, which takes in the neck entry.
        AppFlow.click(main, R.id.view_l_forearm);
        ((Spinner) main.findViewById(R.id.days_spinner)).setSelection(1);
        AppFlow.idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_neck).getVisibility());
        // the new period's zones are drawn again from their checks
        assertEquals(R.drawable.front_l_5_forearm_check, shadowOf(((android.widget.ImageView) main.findViewById(R.id.iv_l_arm)).getDrawable()).getCreatedFromResId());

        // With the forearm and now the head chosen, share becomes enabled.
        AppFlow.click(main, R.id.view_head_front);
        assertEquals(R.drawable.front_c_7_head_check, shadowOf(((android.widget.ImageView) main.findViewById(R.id.iv_head)).getDrawable()).getCreatedFromResId());
        assertTrue(share.isEnabled());
        // Storage write permission is granted before the tap, so that the share tap can enqueue a
        // download.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppFlow.click(main, R.id.btn_share);

        ShadowDownloadManager downloads = shadowOf((DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE));
        // Exactly one download is queued for the two chosen zones.
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = downloads.getRequest(0); // the first id of the download queue
        Uri url = shadowOf(request).getUri();
        assertTrue(url.toString().startsWith(BuildConfig.PDF_API_ENDPOINT));
        assertEquals(today.toString(), url.getQueryParameter("to"));
        assertEquals(today.minusDays(59).toString(), url.getQueryParameter("from"));
        // The zones come out as head, then left arm, although the forearm was tapped first, so
        // their order in the query is not the tap order.
        assertEquals("head,arm_left", url.getQueryParameter("zones"));
        String pdf;
        // The URL is fetched for real and decoded as ISO-8859-1, which maps each byte to one char,
        // so the plain-text checks below can search the raw PDF.
        try (InputStream in = new URL(url.toString()).openStream()) {
            pdf = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        }
        assertTrue(pdf.startsWith("%PDF"));
        // Each chosen zone gets a heading and a line for each entry with its date, the itch level
        // and the note that point() set.
        assertTrue(pdf.contains("(head:)") && pdf.contains("(arm left:)") && pdf.contains("(  " + today.minusDays(3) + " itch 2 - dry) "));
        // The neck entry lies inside the period but was not chosen, so it is left out.
        assertFalse(pdf.contains("neck"));

        // The request is first marked successful, and the completion broadcast then carries id 0,
        // the id of the only queued request. The screen answers with a chooser over a PDF send
        // intent that carries a stream Uri.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        main.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        AppFlow.idle();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", send.getType());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM) instanceof Uri);
    }

    /** Custom dates: a start after the end and an end after today are refused; cancel goes back to the reports. */
    @Test
    public void customPeriodRefusesWrongDatesAndCancelGoesBack() {
        MainActivity main = open("share-dates@example.com");
        // With only the end set to 20 days back, no stored entry falls in the period, so the
        // no-zones text shows.
        pick(main, R.id.end_date, today.minusDays(20));
        assertEquals(today.minusDays(20).toString(), text(main, R.id.end_date));
        assertEquals(View.VISIBLE, main.findViewById(R.id.you_dont_have_any_affected_zones).getVisibility());
        // A start 45 days back takes in the neck entry from 40 days back.
        pick(main, R.id.start_date, today.minusDays(45));
        assertEquals(View.GONE, main.findViewById(R.id.you_dont_have_any_affected_zones).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_neck).getVisibility());

        // A start 15 days back would lie after the end 20 days back. An alert refuses it, and the
        // field keeps the 45-day start.
        pick(main, R.id.start_date, today.minusDays(15));
        assertEquals(main.getString(R.string.invalid_start_time), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertEquals(today.minusDays(45).toString(), text(main, R.id.start_date));
        // Tomorrow as the end is refused with the after-now message, and the end stays 20 days
        // back.
        pick(main, R.id.end_date, today.plusDays(1));
        assertEquals(main.getString(R.string.invalid_end_time_after_now), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertEquals(today.minusDays(20).toString(), text(main, R.id.end_date));

        // Cancel leaves the share screen for the reports screen.
        AppFlow.click(main, R.id.btn_cancel);
        assertTrue(AppFlow.shown(main) instanceof ReportsFragment);
    }

    /** Logs in, stores a head and a left arm rash 3 days ago and a neck rash 40 days ago, opens share from the report tab. */
    private static MainActivity open(String email) {
        // Both posts block with blockingFirst, so the entries are on the server before navigation
        // opens the share screen.
        MainActivity main = AppFlow.logIn(email);
        PmApi api = new PmRestClient(new SharedPrefersUtils(main)).createService(PmApi.class);
        LocalDate today = LocalDate.now();
        PsoriasisTrackers recent = new PsoriasisTrackers();
        recent.setDate(today.minusDays(3).toString());
        recent.getPoints().setHead(point());
        recent.getPoints().setArmLeft(point());
        api.postPsoriasisTrackers(recent, "children").blockingFirst();
        PsoriasisTrackers older = new PsoriasisTrackers();
        older.setDate(today.minusDays(40).toString());
        older.getPoints().setNeck(point());
        api.postPsoriasisTrackers(older, "children").blockingFirst();
        AppFlow.click(main, R.id.menu_report);
        AppFlow.click(main, R.id.btn_share_report);
        assertTrue(AppFlow.shown(main) instanceof ShareReportFragment);
        return main;
    }

    /**
     * The same point, itch 2 with the note "dry", is used for all three zones, and this is what
     * the PDF text check expects.
     */
    private static Point point() {
        Point point = new Point();
        point.getSymptoms().setItch(2);
        point.setNote("dry");
        return point;
    }

    private static void pick(MainActivity main, int field, LocalDate date) {
        AppFlow.click(main, field);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from zero, so March (3) is passed as 2. The positive
        // button then confirms as a user would.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppFlow.idle();
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
