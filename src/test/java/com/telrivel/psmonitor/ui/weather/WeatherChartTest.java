/*
 * Robolectric tests of the weather chart that opens from the home screen's pressure tile. Each
 * test signs in through AppFlow and stores two entries for that user on the StandInServer, then
 * drives the chart through its second tab, the period spinner and its confirmation dialog, and the
 * start and end date pickers. After each step they check the presenter's data map, its day count
 * and the texts on screen. The helpers share the main field, which openPressureChart sets, so each
 * test calls it first.
 */
package com.telrivel.psmonitor.ui.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.telrivel.common.model.WeatherStats;
import com.telrivel.common.model.WeatherTab;
import com.telrivel.common.ui.weather.WeatherPresenter;
import com.telrivel.common.utils.BaseUtils;
import com.telrivel.psmonitor.AppFlow;
import com.telrivel.psmonitor.R;
import com.telrivel.psmonitor.ShadowFusedLocation;
import com.telrivel.psmonitor.ui.main.MainActivity;
import com.telrivel.standin.StandInServer;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Issue 10, job 1: home's weather tiles open the chart of affected zones or joints against the weather. */
@RunWith(RobolectricTestRunner.class)
public class WeatherChartTest {
    /**
     * Set by openPressureChart; pickDate, text and the string lookups all read it.
     */
    private MainActivity main;

    @Test
    public void pressureTileChartsTheStoredDaysForThePeriodOrCustomDates() {
        WeatherFragment chart = openPressureChart("weather-chart@example.com");
        assertEquals(main.getString(R.string.pressure), text(R.id.tv_weather_title));
        // A map size of 1 shows that the opening period holds the entry from five days ago but not
        // the one from 45 days ago.
        List<WeatherStats> days = new ArrayList<>(chart.getMPresenter().getMData().values());
        assertEquals(1, days.size());
        // Two zones have rated symptoms that day (head pain 2, chest itch 1), which gives a column
        // of 2; the stored 1008.4 mb comes back as 1008.
        assertEquals(2f, days.get(0).getEndValueOfColumnChart(), 0);
        assertEquals(1008, days.get(0).getValueOfLineChart());

        // The second tab counts joints instead of zones: left knee pain 1 gives a column of 1.
        AppFlow.click(main, R.id.tv_chart_tab_second);
        assertEquals(main.getString(R.string.title_left_axis_joints), text(R.id.tv_left_axis_title));
        assertEquals(1f, chart.getMPresenter().getMData().values().iterator().next().getEndValueOfColumnChart(), 0);

        ((Spinner) main.findViewById(R.id.sp_period)).setSelection(1);
        // Picking the second period brings up a warning first, so the test reads the latest alert
        // dialog and presses its positive button.
        AppFlow.idle();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.generating_chart_warning), shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppFlow.idle();
        // The 60-day period reaches both entries (5 and 45 days ago), so the map holds 2 days.
        assertEquals(2, chart.getMPresenter().getMData().size());
        assertEquals(60, chart.getMPresenter().getMCountOfDays());
        // The columns must have a width and lie inside the visible scroll window, which means the
        // chart has scrolled to show them.
        HorizontalScrollView scroll = main.findViewById(R.id.weather_chart_scroll);
        View columns = scroll.getChildAt(0);
        assertTrue("the entry days' columns show when the chart opens", columns.getWidth() > 0
                && columns.getLeft() >= scroll.getScrollX() && columns.getRight() <= scroll.getScrollX() + scroll.getWidth());

        // A start ten days back leaves only the entry from five days ago; a count of 11 fits ten
        // days back through today, with both ends counted.
        pickDate(R.id.tv_start_date, DateTime.now().minusDays(10));
        assertEquals(BaseUtils.getStringDateResponse(DateTime.now().minusDays(10)), text(R.id.tv_start_date));
        assertEquals(1, chart.getMPresenter().getMData().size());
        assertEquals(11, chart.getMPresenter().getMCountOfDays());
    }

    @Test
    public void customDatesAreRefusedWithTheirMessages() {
        WeatherPresenter presenter = openPressureChart("weather-dates@example.com").getMPresenter();
        // Kept so the last check can show that no refused date changed the period.
        String from = presenter.getFromDateStr();
        // A start date in the future is refused.
        pickDate(R.id.tv_start_date, DateTime.now().plusDays(3));
        assertEquals(main.getString(R.string.invalid_start_time), lastMessage());
        // An end date after now is refused with its own message.
        pickDate(R.id.tv_end_date, DateTime.now().plusDays(1));
        assertEquals(main.getString(R.string.invalid_end_time_after_now), lastMessage());
        pickDate(R.id.tv_start_date, DateTime.now().minusYears(2));
        assertEquals(main.getString(R.string.invalid_range_reports), lastMessage());
        assertEquals(from, presenter.getFromDateStr());
        // The start field still shows its label, so no refused date was written into it.
        assertEquals(main.getString(R.string.start_date), text(R.id.tv_start_date));
    }

    /** Two stored days: 5 days ago (2 rash zones, 1 joint, 1008 mb) and 45 days ago (1 zone, 1020 mb). */
    private WeatherFragment openPressureChart(String email) {
        // Location permissions and a fixed position are set before logIn, so the home screen opens
        // with both in place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowFusedLocation.at(52.37, 4.89);
        main = AppFlow.logIn(email);
        StandInServer server = AppFlow.server();
        // The entries are stored under the server's id for this email, the same user that logIn
        // signed in.
        long user = server.users.idOf(email);
        // First entry: two zones with symptoms, the left knee with pain 1 and a pressure of
        // 1008.4.
        server.trackers.add(user, "{\"date\":\"" + day(5) + "\",\"points\":{\"head\":{\"symptoms\":{\"pain\":2}},\"chest\":{\"symptoms\":{\"itch\":1}}},"
                + "\"joint_knee_left\":{\"pain\":1},\"weather\":{\"temperature\":50,\"humidity\":0.7,\"pressure\":1008.4}}");
        // Second entry: one zone, no joints and a pressure of 1020.
        server.trackers.add(user, "{\"date\":\"" + day(45) + "\",\"points\":{\"head\":{\"symptoms\":{\"itch\":1}}},\"weather\":{\"pressure\":1020}}");
        // The entries are added before the tile is clicked, so they are already stored when the
        // chart opens.
        AppFlow.click(main, R.id.ll_pressure);
        WeatherFragment chart = (WeatherFragment) AppFlow.shown(main);
        assertEquals(WeatherTab.Pressure, chart.getMPresenter().getMClickedTab());
        return chart;
    }

    private static String day(int daysAgo) {
        return BaseUtils.getStringDateResponse(DateTime.now().minusDays(daysAgo));
    }

    private void pickDate(int field, DateTime date) {
        AppFlow.click(main, field);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from zero while Joda counts them from 1 to 12, so March
        // (3 in Joda) is passed as 2.
        picker.updateDate(date.getYear(), date.getMonthOfYear() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the picked date's handling, and any dialog or reload it causes, run before the
        // caller asserts.
        AppFlow.idle();
    }

    private static String lastMessage() {
        // Refused dates are reported in alert dialogs, so the latest one holds the message.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
