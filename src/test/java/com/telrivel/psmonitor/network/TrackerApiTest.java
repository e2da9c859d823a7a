/*
 * Exercises PmApi through the real PmRestClient against the StandInServer. A posted tracker is
 * read back with its points and joints and is stored under snake_case keys, and a day with no
 * tracker answers 404. The auth and app-version headers are sent only once the preferences hold a
 * token.
 */
package com.telrivel.psmonitor.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonObject;
import com.telrivel.common.model.BaseJoint;
import com.telrivel.common.utils.SharedPrefersUtils;
import com.telrivel.psmonitor.model.PsoriasisTrackers;
import com.telrivel.psmonitor.model.PsoriasisTrackers.Points.Point;
import com.telrivel.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.HttpException;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrackerApiTest {
    /**
     * JUnit builds a new instance for each test method, so each test starts its own server and
     * gets its own preferences and api.
     */
    private final StandInServer server = StandInServer.start();
    private final SharedPrefersUtils prefs = new SharedPrefersUtils(RuntimeEnvironment.getApplication());
    /**
     * The client is built once, yet the second test expects the headers to change after
     * setAccessToken, so the client must read the token from the preferences on each request.
     */
    private final PmApi api = new PmRestClient(prefs).createService(PmApi.class);

    @Test
    public void trackerPostedIsReadBackWithItsFields() {
        prefs.setAccessToken(server.users.tokenFor("tracker@example.com", "secret"));
        PsoriasisTrackers tracker = new PsoriasisTrackers();
        tracker.setDate("2024-03-05");
        tracker.getPoints().setHead(point("dry patch", 3));
        tracker.setJointShoulderLeft(joint(1, 0));
        tracker.setJointHandRightFinger2Point3(joint(0, 1));
        // blockingFirst blocks until the response arrives. An HTTP error surfaces from it as an
        // HttpException, which the later assertions rely on.
        PsoriasisTrackers posted = api.postPsoriasisTrackers(tracker, "children").blockingFirst();

        PsoriasisTrackers read = api.getPsoriasisTrackers("2024-03-05", "note").blockingFirst();
        assertEquals(posted.getId(), read.getId());
        assertEquals(point("dry patch", 3), read.getPoints().getHead());
        assertEquals(joint(1, 0), read.getJointShoulderLeft());
        assertEquals(joint(0, 1), read.getJointHandRightFinger2Point3());
        // Reads the raw JSON the server stored for the patient. Keys such as joint_shoulder_left
        // show that the fields are sent in snake_case, and created_at is present although the test
        // never set it.
        JsonObject stored = server.trackers.of(read.getPatientId()).get(0);
        assertTrue(stored.has("joint_shoulder_left") && stored.has("joint_hand_right_finger_2_point_3") && stored.has("created_at"));

        // A day with no tracker gives an HTTP error rather than an empty result.
        HttpException none = assertThrows(HttpException.class, () -> api.getPsoriasisTrackers("2024-03-06", "note").blockingFirst());
        assertEquals(404, none.code());
    }

    @Test
    public void tokenAndVersionHeadersOnlyOnceATokenIsStored() {
        // With no token stored, the request goes out without either header and is refused with
        // 401.
        HttpException refused = assertThrows(HttpException.class, () -> api.getPsoriasisTrackers("2024-03-05", "note").blockingFirst());
        assertEquals(401, refused.code());
        assertNull(server.lastRequestHeaders().getFirst("Authorization"));
        assertNull(server.lastRequestHeaders().getFirst("app-version"));

        String token = server.users.tokenFor("headers@example.com", "secret");
        prefs.setAccessToken(token);
        // This call fails too; only the headers it sent are checked.
        assertThrows(HttpException.class, () -> api.getPsoriasisTrackers("2024-03-05", "note").blockingFirst());
        assertEquals("Bearer " + token, server.lastRequestHeaders().getFirst("Authorization"));
        assertEquals("android-4.86", server.lastRequestHeaders().getFirst("app-version"));
    }

    private static Point point(String note, int itch) {
        Point point = new Point();
        point.setNote(note);
        point.getSymptoms().setItch(itch);
        return point;
    }

    private static BaseJoint joint(int pain, int stiffness) {
        BaseJoint joint = new BaseJoint();
        joint.setPain(pain);
        joint.setStiffness(stiffness);
        return joint;
    }
}
