/*
 * Exercises the joints screen reached from home's second selector. It covers ticking symptoms on
 * large joints, hands and feet, moving between days, and saves that fail. Each test logs in, opens
 * the screen, ticks symptoms with tick(), saves, and then reads the day's tracker back with
 * stored(). stored() goes through api(), the app's own REST client built over its stored session,
 * so it sees what the app saved. assertConnectionMessage resets the toast shadow after checking,
 * so it can be called more than once in a test.
 */
package com.telrivel.psmonitor.ui.jointtrouble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.telrivel.common.model.BaseJoint;
import com.telrivel.common.utils.BaseUtils;
import com.telrivel.common.utils.SharedPrefersUtils;
import com.telrivel.psmonitor.AppFlow;
import com.telrivel.psmonitor.R;
import com.telrivel.psmonitor.model.PsoriasisTrackers;
import com.telrivel.psmonitor.network.PmApi;
import com.telrivel.psmonitor.network.PmRestClient;
import com.telrivel.psmonitor.ui.footjoints.FootJointsFragment;
import com.telrivel.psmonitor.ui.handjoints.HandJointsFragment;
import com.telrivel.psmonitor.ui.home.HomeFragment;
import com.telrivel.psmonitor.ui.main.MainActivity;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Issue 6, jobs 1-3: large joints, hands and feet, from home's joints button. */
@RunWith(RobolectricTestRunner.class)
public class JointSymptomsTest {
    /**
     * Today's date string from BaseUtils.getStringDate, computed once at class load. stored(TODAY)
     * looks up the tracker the screen saved for today.
     */
    public static final String TODAY = BaseUtils.getStringDate(System.currentTimeMillis());

    @Test
    public void largeJointsArePostedThenPut() {
        MainActivity main = AppFlow.logIn("joints-large@example.com");
        AppFlow.click(main, R.id.selector_2);
        // Ticking two symptoms on the left knee makes its dot show the count "2".
        tick(main, R.id.joint_knee_left, R.string.pain, R.string.swelling);
        assertEquals("2", dot(main, R.id.joint_knee_left));
        // The first save of the day creates the tracker. Its id is kept to compare against the
        // second save.
        AppFlow.click(main, R.id.btn_save);
        assertTrue(AppFlow.shown(main) instanceof HomeFragment);
        PsoriasisTrackers posted = stored(TODAY);
        assertJoint(posted.getJointKneeLeft(), 1, 1, 0, 0);

        AppFlow.click(main, R.id.selector_2);
        // Reopening shows the count loaded back from the server, so the next save has an existing
        // tracker to update.
        assertEquals("2", dot(main, R.id.joint_knee_left));
        tick(main, R.id.joint_cervical, R.string.warmth);
        AppFlow.click(main, R.id.btn_save);
        PsoriasisTrackers put = stored(TODAY);
        // The same id and a single tracker for the patient show that the second save updated the
        // first. The knee's values survive the cervical change.
        assertEquals(posted.getId(), put.getId());
        assertJoint(put.getJointCervical(), 0, 0, 0, 1);
        assertJoint(put.getJointKneeLeft(), 1, 1, 0, 0);
        assertEquals(1, AppFlow.server().trackers.of(put.getPatientId()).size());
    }

    @Test
    public void previousAndNextDayLoadEachDayNeverPastToday() {
        MainActivity main = AppFlow.logIn("joints-days@example.com");
        AppFlow.click(main, R.id.selector_2);
        View next = main.findViewById(R.id.btn_next_day);
        // On today the next-day button is disabled, so no day after today can be opened.
        assertFalse(next.isEnabled());
        AppFlow.click(main, R.id.btn_previous_day);
        // Midnight of yesterday is used both for the expected title and for the date string the
        // save is stored under.
        DateTime yesterday = DateTime.now().minusDays(1).withTimeAtStartOfDay();
        assertEquals(BaseUtils.getHomeTitleFromDate(yesterday), text(main, R.id.tv_date_title));
        assertTrue(next.isEnabled());
        tick(main, R.id.joint_ankle_right, R.string.stiffness);
        AppFlow.click(main, R.id.btn_save);
        assertJoint(stored(BaseUtils.getStringDate(yesterday.getMillis())).getJointAnkleRight(), 0, 0, 1, 0);

        AppFlow.click(main, R.id.selector_2);
        // Reopening starts again on today, which has no ticks, so the dot is hidden and dot()
        // reports "0".
        assertEquals("0", dot(main, R.id.joint_ankle_right));
        AppFlow.click(main, R.id.btn_previous_day);
        // Yesterday's stored stiffness shows as "1". Going forward returns to today, where next is
        // disabled again.
        assertEquals("1", dot(main, R.id.joint_ankle_right));
        AppFlow.click(main, R.id.btn_next_day);
        assertEquals("0", dot(main, R.id.joint_ankle_right));
        assertFalse(main.findViewById(R.id.btn_next_day).isEnabled());
    }

    @Test
    public void handJointsAreSavedIntoTheFingerFields() {
        MainActivity main = AppFlow.logIn("joints-hand@example.com");
        AppFlow.click(main, R.id.selector_2);
        AppFlow.click(main, R.id.btn_left_hand);
        assertTrue(AppFlow.shown(main) instanceof HandJointsFragment);
        assertEquals(View.GONE, main.findViewById(R.id.rightHandPanel).getVisibility());
        // Pain and stiffness give the joint's count "2" and the stored values 1, 0, 1, 0, in pain,
        // swelling, stiffness, warmth order.
        tick(main, R.id._2LF3Icon, R.string.pain, R.string.stiffness);
        assertEquals("2", text(main, R.id._2LF3Text));
        // nextButton returns to the joints screen, whose left-hand button then shows the hand's
        // count, and today's tracker holds the finger field.
        AppFlow.click(main, R.id.nextButton);
        assertTrue(AppFlow.shown(main) instanceof JointTroubleFragment);
        assertEquals(main.getString(R.string.joints_left_hand_count, 2), text(main, R.id.btn_left_hand));
        assertJoint(stored(TODAY).getJointHandLeftFinger2Point3(), 1, 0, 1, 0);
    }

    @Test
    public void footJointsAreSavedIntoTheToeFields() {
        MainActivity main = AppFlow.logIn("joints-foot@example.com");
        AppFlow.click(main, R.id.selector_2);
        AppFlow.click(main, R.id.btn_right_foot);
        assertTrue(AppFlow.shown(main) instanceof FootJointsFragment);
        // Choosing the right foot hides the left foot panel.
        assertEquals(View.GONE, main.findViewById(R.id.fl_left_foot).getVisibility());
        tick(main, R.id._1RBIGF2Icon, R.string.swelling);
        AppFlow.click(main, R.id.nextButton);
        assertTrue(AppFlow.shown(main) instanceof JointTroubleFragment);
        assertEquals(main.getString(R.string.joints_right_foot_count, 1), text(main, R.id.btn_right_foot));
        // One swelling tick is stored as 0, 1, 0, 0 in the toe field.
        assertJoint(stored(TODAY).getJointRightBigToePoint2(), 0, 1, 0, 0);
    }

    /** The day is deleted on another device while a screen shows it: the PUT fails. */
    @Test
    public void failedSaveShowsTheConnectionMessageAndKeepsTheScreen() {
        MainActivity main = AppFlow.logIn("joints-fail@example.com");
        AppFlow.click(main, R.id.selector_2);
        // This save, with nothing ticked, creates today's tracker, so the later save updates a
        // tracker that deleteToday has removed meanwhile.
        AppFlow.click(main, R.id.btn_save);
        AppFlow.click(main, R.id.selector_2);
        deleteToday();
        tick(main, R.id.joint_lumbar, R.string.pain);
        AppFlow.click(main, R.id.btn_save);
        // The failed save shows the connection toast and leaves the joints screen in place.
        assertConnectionMessage(main, JointTroubleFragment.class);

        main.onBackPressed();
        AppFlow.click(main, R.id.selector_2);
        AppFlow.click(main, R.id.btn_left_hand);
        // The hand screen repeats the same failure: today's tracker is removed again before its
        // nextButton save.
        deleteToday();
        tick(main, R.id._1LF1Icon, R.string.pain);
        AppFlow.click(main, R.id.nextButton);
        assertConnectionMessage(main, HandJointsFragment.class);
    }

    public static void assertConnectionMessage(FragmentActivity main, Class<?> screen) {
        assertEquals(main.getString(R.string.check_internet_connection), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isInstance(AppFlow.shown(main)));
        // Resetting the toast shadow keeps a later check from passing on this toast.
        ShadowToast.reset();
    }

    /** Taps a joint twice quickly (the second tap finds its dialog open), ticks the named symptoms in the dialog, applies. */
    private static void tick(FragmentActivity main, int joint, int... symptoms) {
        main.findViewById(joint).performClick();
        AppFlow.click(main, joint);
        View dialog = main.getSupportFragmentManager().findFragmentByTag("triggers_dialog").requireView();
        ViewGroup list = dialog.findViewById(R.id.ll_triggers);
        // Each symptom's string is compared with every checkbox label. performClick toggles, so
        // naming a symptom that is already ticked unticks it, and a name with no matching box is
        // skipped without failing.
        for (int symptom : symptoms) {
            for (int i = 0; i < list.getChildCount(); i++) {
                CheckBox box = (CheckBox) list.getChildAt(i);
                if (box.getText().toString().equals(main.getString(symptom))) box.performClick();
            }
        }
        // Apply is pressed only after all symptoms are toggled, then AppFlow.idle is called before
        // the caller reads the screen.
        dialog.findViewById(R.id.btn_triggers_apply).performClick();
        AppFlow.idle();
    }

    /** The count on a large joint's dot ("0" when hidden). */
    private static String dot(FragmentActivity main, int joint) {
        TextView count = main.findViewById(joint).findViewById(R.id.tv_joint_dot);
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "0";
    }

    private static String text(FragmentActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static void assertJoint(BaseJoint joint, int pain, int swelling, int stiffness, int warmth) {
        // The four counts are joined into one string, such as "1100" for pain 1 and swelling 1, so
        // a failure shows all four values at once.
        assertEquals(pain + "" + swelling + stiffness + warmth,
                joint.getPain() + "" + joint.getSwelling() + joint.getStiffness() + joint.getWarmth());
    }

    /** The app's own client with the stored session: what the stand-in keeps. */
    public static PmApi api() {
        return new PmRestClient(new SharedPrefersUtils(RuntimeEnvironment.getApplication())).createService(PmApi.class);
    }

    public static void deleteToday() {
        // The day is removed through the server API, not through the screen, so a screen already
        // showing the day still holds its loaded copy.
        api().deletePsoriasisTrackers(stored(TODAY).getId()).blockingFirst();
    }

    public static PsoriasisTrackers stored(String day) {
        // blockingFirst waits for the reply, so the caller gets the day's tracker synchronously.
        return api().getPsoriasisTrackers(day, "").blockingFirst();
    }
}
