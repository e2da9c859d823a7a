/*
 * The scalar fields are stored as properties of the entity, and each ToOne keeps the id of its
 * target. The tags list is read back from the Tag objects whose userProfile points at this
 * profile.
 */
package com.telrivel.common.model

import io.objectbox.BoxStore
import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne

/**
 * The signed-in user's profile as the server sends it, stored in ObjectBox under the server's id.
 * Relations are set up here because no bytecode transformer runs.
 */
@Entity
class UserProfile {
    /**
     * The server's id is stored unchanged, so saving a profile with a known id replaces the one
     * stored under that id.
     */
    @Id(assignable = true)
    var id: Long = 0
    var locale: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var gender: String? = null
    var doctorId: Long? = null
    var dateOfBirth: String? = null
    var avatarPath: String? = null
    var avatarBaseUrl: String? = null
    var defaultName: String? = null
    var defaultImagePath: String? = null
    var defaultImageUrl: String? = null
    var achievementsScore: Int? = null
    var likes: Int = 0
    var replies: Int = 0
    var nextAppointment: String? = null
    var fcmToken: String? = null
    var notificationTime: String? = null
    var conditionId: Long = 0
    var pushType: String? = null
    var email: String? = null
    var plateletGoal: Long? = null
    var allowEmails: Int? = null
    var isReported: Boolean = false

    /**
     * Each ToOne is built with its relation from UserProfile_, which says which id property holds
     * the target.
     */
    val picture: ToOne<File> = ToOne(this, UserProfile_.picture)
    val defaultAvatar: ToOne<File> = ToOne(this, UserProfile_.defaultAvatar)
    val user: ToOne<User> = ToOne(this, UserProfile_.user)
    val pendingDoctor: ToOne<PendingDoctorProfile> = ToOne(this, UserProfile_.pendingDoctor)
    val doctorProfile: ToOne<DoctorProfile> = ToOne(this, UserProfile_.doctorProfile)

    @Backlink(to = "userProfile")
    val tags: ToMany<Tag> = ToMany(this, UserProfile_.tags)

    /**
     * Kept out of the stored properties; the store fills it in so that the relations can load
     * their targets.
     */
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null
}
