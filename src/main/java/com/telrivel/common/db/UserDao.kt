package com.telrivel.common.db

import com.telrivel.common.model.UserProfile
import com.telrivel.common.utils.SharedPrefersUtils
import io.objectbox.BoxStore
import io.objectbox.relation.ToOne

/** The signed-in user's profile: stored in ObjectBox, with its id kept in the preferences. */
class UserDao(boxStore: BoxStore, private val prefs: SharedPrefersUtils) : BaseDao(boxStore) {

    private val box = boxStore.boxFor(UserProfile::class.java)

    /** The stored profile of the signed-in user; null when nobody is signed in. */
    fun getCurrentUser(): UserProfile? = prefs.userId.takeIf { it != 0L }?.let { box.get(it) }

    /** Stores the profile of the user who signed in, with its related objects, and makes it current. */
    fun saveCurrentUser(profile: UserProfile) = boxStore.runInTx {
        // The related objects carry the server's ids, so putting the profile alone would not store them.
        putTarget(profile.picture)
        putTarget(profile.defaultAvatar)
        putTarget(profile.user)
        putTarget(profile.pendingDoctor)
        putTarget(profile.doctorProfile)
        prefs.userId = box.put(profile)
    }

    private fun <T : Any> putTarget(toOne: ToOne<T>) {
        toOne.target?.let { boxStore.boxFor(it.javaClass).put(it) }
    }
}
