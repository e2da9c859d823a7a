/*
 * Tests the home screen after logging in through AppFlow. It checks the day's summary counters
 * before and after a tracker exists, and weather from the last or stored location or none when
 * permission is denied. It also checks the stress slider's effect on today's tracker and that each
 * tile and menu item opens its screen. Location comes from ShadowFusedLocation and the permissions
 * from Robolectric's application shadow. Expected weather values are fetched from the same weather
 * API with the same coordinates.
 */
package com.telrivel.psmonitor.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.telrivel.common.network.DarkSkyApi;
import com.telrivel.common.network.DarkSkyRestClient;
import com.telrivel.common.network.entity.weather.Forecast;
import com.telrivel.common.utils.BaseUtils;
import com.telrivel.common.utils.SharedPrefersUtils;
import com.telrivel.psmonitor.AppFlow;
import com.telrivel.psmonitor.R;
import com.telrivel.psmonitor.ShadowFusedLocation;
import com.telrivel.psmonitor.model.PsoriasisTrackers;
import com.telrivel.psmonitor.ui.main.MainActivity;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Issue 4: home's summary, weather, stress, and the tiles and menu that lead on. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private static final String TODAY = BaseUtils.getStringDate(System.currentTimeMillis());
    /**
     * Fine and coarse location are always granted or denied together.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /** A day without a tracker (404) shows empty counters; once the day has one, its counters and treatments show. */
    @Test
    public void todaysSummaryShowsTheDaysCounters() {
        MainActivity main = AppFlow.logIn("home-summary@example.com");
        assertEquals(BaseUtils.getHomeTitleFromDate(DateTime.now()), main.getTitle().toString());
        for (int selector : new int[]{R.id.selector_1, R.id.selector_2, R.id.selector_3, R.id.selector_4}) {
            assertEquals(View.GONE, counter(main, selector).getVisibility());
        }
        assertEquals(main.getString(R.string.plus), text(main, R.id.tv_treatments_counter));
        // With no tracker for the day, no error toast is shown.
        assertNull(ShadowToast.getLatestToast());

        // The tracker is added after login, so home only shows it once it is loaded again.
        AppFlow.server().trackers.add(AppFlow.server().users.idOf("home-summary@example.com"), "{\"date\":\"" + TODAY + "\","
                + "\"points\":{\"head\":{\"symptoms\":{\"pain\":1}},\"chest\":{\"note\":\"dry\"}},"
                + "\"joint_knee_left\":{\"pain\":2,\"stiffness\":1,\"swelling\":0,\"warmth\":1},"
                + "\"functions\":{\"grip\":2,\"walking\":1},\"moods\":{\"sad\":1,\"happy\":2},"
                + "\"medications\":[{\"medicationId\":1,\"count\":2}]}");
        AppFlow.click(main, R.id.treatmentsView); // the treatments screen keeps the medications' names on the device
        // Going back and idling loads home again, now with the new tracker.
        main.onBackPressed();
        AppFlow.idle();
        // Selector 1 shows 2, one for each of the two points, head and chest.
        assertEquals("2", text(counter(main, R.id.selector_1)));
        assertEquals("4", text(counter(main, R.id.selector_2)));
        // Selector 3 shows 3, the sum of grip 2 and walking 1.
        assertEquals("3", text(counter(main, R.id.selector_3)));
        assertEquals("2", text(counter(main, R.id.selector_4)));
        assertEquals(View.VISIBLE, counter(main, R.id.selector_4).getVisibility());
        ImageView mood = main.findViewById(R.id.selector_4).findViewById(R.id.iv_selector);
        assertEquals(R.drawable.mood_happy, shadowOf(mood.getDrawable()).getCreatedFromResId());
        // The count of 2 from the tracker follows the name in parentheses.
        assertEquals("Hydrocortisone cream (2)", text(main, R.id.tv_treatments_content));
        assertEquals("1", text(main, R.id.tv_treatments_counter));
    }

    @Test
    public void weatherAtTheLastKnownLocation() {
        // With permission and a last location, home asks for weather at "52.37,4.89" and saves
        // those coordinates.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        ShadowFusedLocation.at(52.37, 4.89);
        MainActivity main = AppFlow.logIn("home-weather@example.com");
        // The expected pressure comes from the same service call, so the test does not depend on a
        // fixed weather value.
        assertEquals(pressure("52.37,4.89"), text(main, R.id.tv_pressure));
        assertTrue(text(main, R.id.tv_temperature).matches("-?\\d+°F"));
        assertTrue(text(main, R.id.tv_humidity).matches("\\d+%"));
        assertNotNull(((ImageView) main.findViewById(R.id.iv_pressure_status)).getDrawable());
        assertNotNull(main.findViewById(R.id.tv_humidity_status).getBackground());
        assertEquals(52.37, new SharedPrefersUtils(main).getCoordinates().getLatitude(), 1e-9);
    }

    /** Without a last location the stored coordinates serve; a denied permission leaves the tile empty. */
    @Test
    public void weatherFromStoredCoordinatesOrNoneWhenDenied() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        ShadowFusedLocation.at(-33.87, 151.21);
        new SharedPrefersUtils(RuntimeEnvironment.getApplication()).setCoordinates(ShadowFusedLocation.location);
        // Coordinates are stored first and the last location is then cleared, so only the stored
        // ones can supply the weather.
        ShadowFusedLocation.location = null;
        MainActivity main = AppFlow.logIn("home-weather-stored@example.com");
        assertEquals(pressure("-33.87,151.21"), text(main, R.id.tv_pressure));

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(LOCATION);
        AppFlow.click(main, R.id.menu_profile);
        // Switching tabs brings home up again, and it asks for the now-denied permission.
        AppFlow.click(main, R.id.menu_home);
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        AppFlow.idle();
        assertEquals("", text(main, R.id.tv_pressure));
        AppFlow.click(main, R.id.ll_temperature);
        // With no weather loaded, the temperature tile opens nothing and home stays shown.
        assertTrue(AppFlow.shown(main) instanceof HomeFragment);
    }

    @Test
    public void stressSliderSetsTodaysStressAndClears() {
        MainActivity main = AppFlow.logIn("home-stress@example.com");
        SeekBar seek = main.findViewById(R.id.seek_stress);
        SeekBar.OnSeekBarChangeListener user = shadowOf(seek).getOnSeekBarChangeListener();
        // Each level is entered the way a drag would be: progress set, a user change reported,
        // then the touch ended. For levels 3 and 8 the average is (3 + 8) / 2 = 5.5.
        for (int level : new int[]{3, 8}) {
            seek.setProgress(level);
            user.onProgressChanged(seek, level, true);
            user.onStopTrackingTouch(seek);
        }
        assertEquals(main.getString(R.string.average_stress_format, 5.5f), text(main, R.id.tv_average_stress1));
        JsonObject stored = AppFlow.server().trackers.of(AppFlow.server().users.idOf("home-stress@example.com")).get(0);
        assertEquals(TODAY, stored.get("date").getAsString());
        // The average is stored under dailyStress.avg_stress in today's tracker.
        assertEquals(5.5, stored.getAsJsonObject("dailyStress").get("avg_stress").getAsDouble(), 0);

        View clear = main.findViewById(R.id.ll_clear_stress);
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        assertEquals(0, seek.getProgress());
        assertEquals("", text(main, R.id.tv_average_stress1));
        // Clearing resets the slider to 0, blanks the average and hides the clear button.
        assertEquals(View.GONE, clear.getVisibility());
    }

    /** Each tile and menu item opens its screen; the recording screens get today's tracker. */
    @Test
    public void tilesAndMenuOpenTheirScreens() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        ShadowFusedLocation.at(40.71, -74.01);
        String email = "home-tiles@example.com";
        // Registers the user before login so today's tracker can exist before home first loads.
        AppFlow.server().users.tokenFor(email, AppFlow.PASSWORD);
        long user = AppFlow.server().users.idOf(email);
        AppFlow.server().trackers.add(user, "{\"date\":\"" + TODAY + "\"}");
        long trackerId = AppFlow.server().trackers.of(user).get(0).get("id").getAsLong();
        MainActivity main = AppFlow.logIn(email);
        // Each entry is the view id, the simple name of the fragment it must open, and the
        // argument key holding the tracker, or null when none is passed.
        Object[][] tiles = {
                {R.id.selector_1, "RashesFragment", "arg_tracker"}, {R.id.selector_2, "JointTroubleFragment", "arg_tracker"},
                {R.id.selector_3, "AbilityToFunctionsFragment", "arg_tracker"}, {R.id.selector_4, "MoodFragment", "tracker"},
                {R.id.ll_custom_pick, "RashesFragment", "arg_tracker"}, {R.id.treatmentsView, "EnterMedicationsFragment", null},
                {R.id.ll_temperature, "WeatherFragment", null}, {R.id.ll_doctor_message, "DoctorMessageFragment", null},
                {R.id.ll_news, "NewsFragment", null}, {R.id.ll_conversation, "CommunityFragment", null},
                {R.id.iv_banner, "SurveyFragment", null}, {R.id.menu_note, "NotesPartFragment", null},
                {R.id.menu_calendar, "SymptomForDayFragment", null}};
        for (Object[] tile : tiles) {
            int id = (Integer) tile[0];
            if (id == R.id.menu_note || id == R.id.menu_calendar) {
                // These are options-menu items, so they are clicked through the activity shadow
                // instead of as views.
                shadowOf(main).clickMenuItem(id);
            } else {
                AppFlow.click(main, id);
            }
            Fragment shown = AppFlow.shown(main);
            assertEquals(tile[1], shown.getClass().getSimpleName());
            if (tile[2] != null) {
                assertEquals(trackerId, (long) ((PsoriasisTrackers) shown.requireArguments().getSerializable((String) tile[2])).getId());
            }
            // The treatments screen gets only the tracker's id, under tracker_id.
            if (id == R.id.treatmentsView) assertEquals(trackerId, shown.requireArguments().getLong("tracker_id"));
            // Each screen must go back to home so the next tile can be clicked.
            main.onBackPressed();
            assertTrue(AppFlow.shown(main) instanceof HomeFragment);
        }
    }

    /** The pressure the weather service gives for these coordinates, as the tile shows it. */
    private static String pressure(String coordinates) {
        // Calls the weather service with the app's key and the "lat,lng" string. The current
        // pressure is cut to an int, so 1013.6 becomes "1013 mb".
        Forecast forecast = new DarkSkyRestClient().createService(DarkSkyApi.class)
                .getWeather(RuntimeEnvironment.getApplication().getString(R.string.dark_sky_api_key), coordinates).blockingFirst();
        return forecast.getCurrently().getPressure().intValue() + " mb";
    }

    private static TextView counter(MainActivity main, int selector) {
        // Each selector tile holds its own tv_counter, so the lookup starts from the tile.
        return main.findViewById(selector).findViewById(R.id.tv_counter);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static String text(MainActivity main, int id) {
        return text((TextView) main.findViewById(id));
    }
}
