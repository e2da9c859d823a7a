/*
 * Checks that UserDao keeps the signed-in profile in an ObjectBox store. A profile with a linked
 * user is saved through one dao and then read back field by field through a second dao over the
 * same store.
 */
package com.telrivel.common.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.telrivel.common.model.MyObjectBox;
import com.telrivel.common.model.User;
import com.telrivel.common.model.UserProfile;
import com.telrivel.common.utils.SharedPrefersUtils;

import io.objectbox.BoxStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserDaoTest {

    @Test
    public void keepsTheSignedInUserInTheStore() {
        Application app = RuntimeEnvironment.getApplication();
        // A fresh store on the Robolectric application's context. The finally block closes it
        // before deleting its files, because ObjectBox deletes the files only of a closed store.
        BoxStore store = MyObjectBox.builder().androidContext(app).build();
        try {
            UserDao dao = new UserDao(store, new SharedPrefersUtils(app));
            // An empty store has no current user, so the read gives null.
            assertNull(dao.getCurrentUser());

            UserProfile profile = new UserProfile();
            profile.setId(42);
            profile.setGender("2");
            User user = new User();
            user.setId(7);
            user.setEmail("ann@example.org");
            profile.getUser().setTarget(user);
            dao.saveCurrentUser(profile);

            // A new dao with new preferences, so the values must come from the store and not from
            // the first dao object.
            UserProfile current = new UserDao(store, new SharedPrefersUtils(app)).getCurrentUser();
            assertEquals(42L, current.getId());
            assertEquals("2", current.getGender());
            assertEquals("ann@example.org", current.getUser().getTarget().getEmail());
        } finally {
            store.close();
            store.deleteAllFiles();
        }
    }
}
