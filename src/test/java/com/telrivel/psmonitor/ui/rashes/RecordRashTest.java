/*
 * Robolectric tests that drive rash recording through the real MainActivity: picking a region on
 * the rash map, rating it with sliders, adding a note or photos, then saving, resetting or
 * cancelling. Each test logs in its own account through AppFlow, acts on views by id, and checks
 * both the screen and the trackers the test server holds for the current user id. The helpers
 * slide, text, crop, image and waitFor wrap the repeated steps. Most steps end by idling the main
 * looper, so fragment changes and network callbacks have finished before the assertions run.
 */
package com.telrivel.psmonitor.ui.rashes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telrivel.psmonitor.AppFlow;
import com.telrivel.psmonitor.R;
import com.telrivel.psmonitor.app.PmApplication;
import com.telrivel.psmonitor.ui.main.MainActivity;
import com.telrivel.psmonitor.ui.rashdetails.RashDetailsFragment;
import com.telrivel.psmonitor.ui.rashdetails.RashesNoteFragment;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class RecordRashTest {

    /**
     * Saves the chest, then edits the same day's tracker to add the spine, checking that the
     * second save updates the one stored tracker and that the chest values survive it.
     */
    @Test
    public void ratedRegionWithNoteIsPostedThenPutAndMarkedOnTheMap() {
        MainActivity main = AppFlow.logIn("rash-save@example.com");
        AppFlow.click(main, R.id.selector_1);
        assertTrue(AppFlow.shown(main) instanceof RashesFragment);
        // The chest marker has to start hidden, so that seeing it VISIBLE later shows the save is
        // what marked it.
        assertEquals(View.GONE, main.findViewById(R.id.iv_chest).getVisibility());

        AppFlow.click(main, R.id.view_torax);
        assertTrue(AppFlow.shown(main) instanceof RashDetailsFragment);
        // Three right-key presses leave redness at progress 3, which the stored "redness" value
        // must match further down.
        slide(main, R.id.seek_redness, 3);
        slide(main, R.id.seek_pain, 2);
        assertEquals(main.getString(R.string.moderate_red), text(main, R.id.tvDescriptionOfRedness));
        AppFlow.click(main, R.id.fl_note);
        assertTrue(AppFlow.shown(main) instanceof RashesNoteFragment);
        AppFlow.type(main, R.id.edit_note, "Itchy after the shower");
        AppFlow.click(main, R.id.btn_done);
        assertEquals("Itchy after the shower", text(main, R.id.tv_note_description));
        // The first btn_done closed the note screen; this one, pressed on the details screen,
        // saves the region and returns to the map.
        AppFlow.click(main, R.id.btn_done);

        RashesFragment map = (RashesFragment) AppFlow.shown(main);
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_chest).getVisibility());
        // Trackers are looked up on the server by the user id the app wrote to its prefs at login.
        List<JsonObject> stored = AppFlow.server().trackers.of(PmApplication.Companion.getAppComponent().prefs().getUserId());
        assertEquals(1, stored.size());
        JsonObject tracker = stored.get(0);
        assertEquals(tracker.get("id").getAsLong(), (long) map.mPresenter.getMTracker().getId());
        // Only the first ten characters, the yyyy-MM-dd part, are compared, so any time suffix in
        // the stored date does not matter.
        assertEquals(LocalDate.now().toString(), tracker.get("date").getAsString().substring(0, 10));
        JsonObject chest = tracker.getAsJsonObject("points").getAsJsonObject("chest");
        assertEquals(3, chest.getAsJsonObject("symptoms").get("redness").getAsInt());
        assertEquals("Itchy after the shower", chest.get("note").getAsString());

        // view_back is another region on the map; opening it works on the same day's tracker.
        AppFlow.click(main, R.id.view_back);
        slide(main, R.id.seek_scale, 1);
        AppFlow.click(main, R.id.btn_done);
        stored = AppFlow.server().trackers.of(PmApplication.Companion.getAppComponent().prefs().getUserId());
        // Still one tracker, so the second save changed the existing record instead of adding a
        // new one.
        assertEquals(1, stored.size());
        JsonObject points = stored.get(0).getAsJsonObject("points");
        assertEquals(1, points.getAsJsonObject("spine").getAsJsonObject("symptoms").get("scale").getAsInt());
        assertEquals(3, points.getAsJsonObject("chest").getAsJsonObject("symptoms").get("redness").getAsInt());

        // Leaving the map and opening it again shows that markers come from the saved tracker: the
        // spine is now marked and the never-rated head is not.
        main.onBackPressed();
        AppFlow.click(main, R.id.selector_1);
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_spine).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.iv_head).getVisibility());
    }

    @Test
    public void resetClearsOnlyAfterConfirmationAndCancelLeavesWithoutSaving() {
        MainActivity main = AppFlow.logIn("rash-reset@example.com");
        AppFlow.click(main, R.id.selector_1);
        AppFlow.click(main, R.id.view_buttock);
        slide(main, R.id.seek_induration, 2);
        slide(main, R.id.seek_itch, 1);
        assertEquals(main.getString(R.string.mild_0_5_mm), text(main, R.id.tvDescriptionOfInduration));
        // Declining the reset dialog must leave the induration slider at 2.
        shadowOf(main).clickMenuItem(R.id.reset);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(2, ((SeekBar) main.findViewById(R.id.seek_induration)).getProgress());
        shadowOf(main).clickMenuItem(R.id.reset);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The confirmed reset is applied only once the looper runs, so the progress is read after
        // idling.
        AppFlow.idle();
        assertEquals(0, ((SeekBar) main.findViewById(R.id.seek_induration)).getProgress());
        assertEquals(0, ((SeekBar) main.findViewById(R.id.seek_itch)).getProgress());
        // With induration back at 0, its description returns to the no-elevation text.
        assertEquals(main.getString(R.string.no_plaque_elevation_above_normal_skin), text(main, R.id.tvDescriptionOfInduration));

        slide(main, R.id.seek_scale, 4);
        // Cancelling after a change leaves without saving: the buttock stays unmarked and this
        // user has no tracker at all.
        AppFlow.click(main, R.id.btn_cancel);
        assertTrue(AppFlow.shown(main) instanceof RashesFragment);
        assertEquals(View.GONE, main.findViewById(R.id.iv_buttock).getVisibility());
        assertTrue(AppFlow.server().trackers.of(PmApplication.Companion.getAppComponent().prefs().getUserId()).isEmpty());
    }

    @Test
    public void photosFromGalleryAndCameraAreCroppedUploadedShownAndRemovedAfterConfirmation() throws Exception {
        MainActivity main = AppFlow.logIn("rash-photo@example.com");
        AppFlow.click(main, R.id.selector_1);
        AppFlow.click(main, R.id.view_head_front);

        AppFlow.click(main, R.id.fl_photo_first);
        // Item 1 of the source dialog starts an ACTION_PICK for a result, which is the gallery
        // route.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picked = image(new File(main.getCacheDir(), "picked.png"));
        crop(main, pick, new Intent().setData(Uri.fromFile(picked)));
        // The presenter's point holds the server path of the uploaded crop, and the server must
        // hold non-empty bytes under that path.
        String first = ((RashDetailsFragment) AppFlow.shown(main)).mPresenter.getMPointOfBody().getImage1Path();
        assertTrue(AppFlow.server().files.get(first).length > 0);
        waitFor(main, R.id.iv_photo_first);

        // Camera permission is granted up front, so choosing item 0 goes straight to the capture
        // intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppFlow.click(main, R.id.fl_photo_second);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent capture = shadowOf(main).getNextStartedActivityForResult().intent;
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The capture result is read from the EXTRA_OUTPUT uri, so a real PNG is written under the
        // app's pictures directory with the same last path segment.
        image(new File(main.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment()));
        // A camera result carries no data intent; the app has to use the output uri it chose
        // itself.
        crop(main, capture, null);
        waitFor(main, R.id.iv_photo_second);

        AppFlow.click(main, R.id.iv_clear_second);
        // Declining keeps the second photo; confirming empties the slot, so the camera placeholder
        // must come back.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_photo_second).getVisibility());
        AppFlow.click(main, R.id.iv_clear_second);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(main, R.id.iv_camera_second);

        AppFlow.click(main, R.id.btn_done);
        JsonObject head = AppFlow.server().trackers.of(PmApplication.Companion.getAppComponent().prefs().getUserId())
                .get(0).getAsJsonObject("points").getAsJsonObject("head");
        assertTrue(head.get("image1_base_url").getAsString().endsWith("/files"));
        assertEquals(first, head.get("image1_path").getAsString());
        // The cleared second slot is saved as an empty path, while the first keeps its upload
        // path.
        assertEquals("", head.get("image2_path").getAsString());
    }

    /** What the picker or camera gave back goes through the crop screen; its result returns to the app. */
    private static void crop(MainActivity main, Intent request, Intent result) {
        // Hands the picker or camera result to MainActivity, which should respond by starting the
        // crop activity.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, result);
        // Idling lets the app handle that result and launch the crop request before it is read.
        AppFlow.idle();
        Intent crop = shadowOf(main).getNextStartedActivityForResult().intent;
        // The crop screen is only created from the request intent; whatever result code and intent
        // it has set by then are passed back to MainActivity.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).create().get();
        shadowOf(main).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        AppFlow.idle();
    }

    /**
     * Writes a blank 60 by 40 PNG, first creating parent directories, which may not exist yet
     * under the pictures directory; returns the same file.
     */
    private static File image(File file) throws Exception {
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** The image loader fetches from the stand-in, or fails an emptied slot, on its own threads. */
    private static void waitFor(MainActivity main, int id) throws InterruptedException {
        // Polls up to 100 rounds of 50 ms sleep plus 20 ms of looper time, so roughly seven
        // seconds at most before the final assertion decides.
        for (int i = 0; i < 100 && main.findViewById(id).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            // Idling the main looper lets callbacks posted from the loader's threads reach the
            // views.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());
    }

    /** Moves the slider as a user does with the keys: one step per press. */
    static void slide(MainActivity main, int id, int steps) {
        SeekBar seek = main.findViewById(id);
        // Presses go through the seek bar's own key handling, so the app's change listener fires
        // just as it would for a user; the idle afterwards lets the resulting view updates run.
        for (int i = 0; i < steps; i++) seek.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        AppFlow.idle();
    }

    /**
     * Throws ClassCastException if the id is not a TextView; returns the current text as a plain
     * String.
     */
    static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
