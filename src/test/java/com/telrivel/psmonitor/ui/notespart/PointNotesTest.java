/*
 * Covers the notes screen opened from home's note menu item. It lists body point notes by period,
 * edits one, deletes one after a confirmation and exports the period as a PDF. The test adds two
 * trackers straight to the server's store, one recent and one older than the default period. Each
 * step is checked both on screen and in the stored JSON with storedNote(). The main field is set
 * first because rows() and row() read the list through it.
 */
package com.telrivel.psmonitor.ui.notespart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telrivel.common.utils.BaseUtils;
import com.telrivel.psmonitor.AppFlow;
import com.telrivel.psmonitor.R;
import com.telrivel.psmonitor.ui.main.MainActivity;
import com.telrivel.psmonitor.ui.noteedit.NoteEditFragment;
import com.telrivel.standin.StandInServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Issue 10, job 2: the notes of body points from home's menu: list, edit, delete after confirmation, PDF. */
@RunWith(RobolectricTestRunner.class)
public class PointNotesTest {
    private static final String EMAIL = "point-notes@example.com";
    /**
     * Five days back, inside the default period. The tracker 45 days back stays outside that
     * period until the spinner changes.
     */
    private static final String RECENT = BaseUtils.getStringDateResponse(DateTime.now().minusDays(5));
    private MainActivity main;

    @Test
    public void notesOfThePeriodAreListedEditedDeletedAndExported() throws IOException {
        main = AppFlow.logIn(EMAIL);
        StandInServer server = AppFlow.server();
        long user = server.users.idOf(EMAIL);
        // The recent tracker carries two point notes, head and spine; the older one carries a
        // single chest note.
        server.trackers.add(user, "{\"date\":\"" + RECENT + "\",\"points\":{\"head\":{\"note\":\"dry\"},\"spine\":{\"note\":\"itchy\"}}}");
        server.trackers.add(user, "{\"date\":\"" + BaseUtils.getStringDateResponse(DateTime.now().minusDays(45)) + "\",\"points\":{\"chest\":{\"note\":\"old\"}}}");
        shadowOf(main).clickMenuItem(R.id.menu_note);
        assertTrue(AppFlow.shown(main) instanceof NotesPartFragment);
        // Only the recent tracker's two notes are listed, head first and spine second.
        assertEquals(2, rows().getAdapter().getItemCount());
        assertEquals(R.drawable.sm_front_c_7_head_red, shadowOf(((ImageView) row(0, R.id.iv_point_icon)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.sm_front_c_9_torax_red, shadowOf(((ImageView) row(1, R.id.iv_point_icon)).getDrawable()).getCreatedFromResId());

        row(0, R.id.iv_note_edit).performClick();
        assertTrue(AppFlow.shown(main) instanceof NoteEditFragment);
        assertEquals("dry", ((EditText) main.findViewById(R.id.et_note)).getText().toString());
        AppFlow.type(main, R.id.et_note, "less dry");
        AppFlow.click(main, R.id.btn_save_note);
        assertTrue(AppFlow.shown(main) instanceof NotesPartFragment);
        assertEquals("less dry", ((TextView) row(0, R.id.tv_note_text)).getText().toString());
        // The edited note shows in the list and is stored on the server under the head point.
        assertEquals("less dry", storedNote(server, user, "head"));

        row(1, R.id.iv_note_delete).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.delete_note_question), shadowOf(confirm).getMessage().toString());
        // Cancelling the confirmation keeps the note on the server.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppFlow.idle();
        assertEquals("itchy", storedNote(server, user, "spine"));
        row(1, R.id.iv_note_delete).performClick();
        // Confirming removes the row and leaves the stored note as an empty string, while the
        // point itself stays.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppFlow.idle();
        assertEquals(1, rows().getAdapter().getItemCount());
        assertEquals("", storedNote(server, user, "spine"));

        ((Spinner) main.findViewById(R.id.sp_notes_period)).setSelection(1);
        AppFlow.idle();
        // The second period also takes in the 45-day tracker, so the list holds head and chest: 2
        // rows now that spine is deleted.
        assertEquals(2, rows().getAdapter().getItemCount());
        // Earlier started activities are cleared, so the next one read is the PDF viewer.
        shadowOf(main).clearNextStartedActivities();
        AppFlow.click(main, R.id.btn_export_pdf);
        Intent pdf = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        String text;
        try (InputStream in = new URL(pdf.getDataString()).openStream()) {
            // ISO-8859-1 maps every byte to one char, so the binary PDF can be searched for its
            // header and text.
            text = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        }
        assertTrue(text.startsWith("%PDF"));
        assertTrue(text.contains("chest: old") && text.contains("head: less dry"));
        // The deleted note is absent from the export.
        assertFalse(text.contains("itchy"));
    }

    private RecyclerView rows() {
        return main.findViewById(R.id.rv_notes);
    }

    private View row(int position, int id) {
        return rows().getChildAt(position).findViewById(id);
    }

    private static String storedNote(StandInServer server, long user, String point) {
        for (JsonObject t : server.trackers.of(user)) {
            // The tracker is matched by RECENT's date string and the named point's note is
            // returned; trackers on other days are ignored.
            if (t.get("date").getAsString().equals(RECENT)) return t.getAsJsonObject("points").getAsJsonObject(point).get("note").getAsString();
        }
        throw new AssertionError("no tracker on " + RECENT);
    }
}
