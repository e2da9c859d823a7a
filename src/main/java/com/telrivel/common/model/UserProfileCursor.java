/*
 * Writes a UserProfile into an ObjectBox store inside the transaction this cursor belongs to. The
 * store creates the cursor through the nested Factory, and the static property ids come from the
 * UserProfile_ metadata. put first stores any related objects that still need storing. It then
 * sends the entity's fields to the native cursor in six collect calls: the first is flagged as the
 * start of a record, and the last is flagged complete and returns the id. That id is written back
 * to the entity, the entity is bound to the store, and pending tag changes are applied.
 */
package com.telrivel.common.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor implementation for "UserProfile".
 */
public final class UserProfileCursor extends Cursor<UserProfile> {
    /**
     * Gives the store a way to build one cursor per transaction; UserProfile_ holds a single
     * shared instance of it as its cursor factory.
     */
    static final class Factory implements CursorFactory<UserProfile> {
        @Override
        public Cursor<UserProfile> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new UserProfileCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    /**
     * Reads the key through the getter kept in UserProfile_, so this cursor and the metadata agree
     * on which field is the id.
     */
    private static final UserProfile_.UserProfileIdGetter ID_GETTER = UserProfile_.__ID_GETTER;

    /**
     * Property ids are read once from UserProfile_ when this class loads, which forces that class
     * to initialize first. For example, locale has id 2, so a non-null locale is written under
     * slot 2.
     */
    private static final int __ID_locale = UserProfile_.locale.id;
    private static final int __ID_firstName = UserProfile_.firstName.id;
    private static final int __ID_lastName = UserProfile_.lastName.id;
    private static final int __ID_gender = UserProfile_.gender.id;
    private static final int __ID_doctorId = UserProfile_.doctorId.id;
    private static final int __ID_dateOfBirth = UserProfile_.dateOfBirth.id;
    private static final int __ID_avatarPath = UserProfile_.avatarPath.id;
    private static final int __ID_avatarBaseUrl = UserProfile_.avatarBaseUrl.id;
    private static final int __ID_defaultName = UserProfile_.defaultName.id;
    private static final int __ID_defaultImagePath = UserProfile_.defaultImagePath.id;
    private static final int __ID_defaultImageUrl = UserProfile_.defaultImageUrl.id;
    private static final int __ID_achievementsScore = UserProfile_.achievementsScore.id;
    private static final int __ID_likes = UserProfile_.likes.id;
    private static final int __ID_replies = UserProfile_.replies.id;
    private static final int __ID_nextAppointment = UserProfile_.nextAppointment.id;
    private static final int __ID_fcmToken = UserProfile_.fcmToken.id;
    private static final int __ID_notificationTime = UserProfile_.notificationTime.id;
    private static final int __ID_conditionId = UserProfile_.conditionId.id;
    private static final int __ID_pushType = UserProfile_.pushType.id;
    private static final int __ID_email = UserProfile_.email.id;
    private static final int __ID_plateletGoal = UserProfile_.plateletGoal.id;
    private static final int __ID_allowEmails = UserProfile_.allowEmails.id;
    private static final int __ID_isReported = UserProfile_.isReported.id;
    private static final int __ID_pictureId = UserProfile_.pictureId.id;
    private static final int __ID_defaultAvatarId = UserProfile_.defaultAvatarId.id;
    private static final int __ID_userId = UserProfile_.userId.id;
    private static final int __ID_pendingDoctorId = UserProfile_.pendingDoctorId.id;
    private static final int __ID_doctorProfileId = UserProfile_.doctorProfileId.id;

    /**
     * Passes UserProfile_.__INSTANCE so the base cursor knows this entity's schema.
     */
    public UserProfileCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UserProfile_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(UserProfile entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(UserProfile entity) {
        {
            // Each relation block runs before any field is collected, so a target object that
            // still needs a put is stored first and the getTargetId calls further down read its
            // id. The target-type cursor is closed in finally, so it is released even if the put
            // throws.
            ToOne<File> picture = entity.getPicture();
            if (picture != null && picture.internalRequiresPutTarget()) {
                Cursor<File> targetCursor = getRelationTargetCursor(File.class);
                try {
                    picture.internalPutTarget(targetCursor);
                } finally {
                    targetCursor.close();
                }
            }
        }
        {
            ToOne<File> defaultAvatar = entity.getDefaultAvatar();
            if (defaultAvatar != null && defaultAvatar.internalRequiresPutTarget()) {
                Cursor<File> targetCursor = getRelationTargetCursor(File.class);
                try {
                    defaultAvatar.internalPutTarget(targetCursor);
                } finally {
                    targetCursor.close();
                }
            }
        }
        {
            ToOne<User> user = entity.getUser();
            if (user != null && user.internalRequiresPutTarget()) {
                Cursor<User> targetCursor = getRelationTargetCursor(User.class);
                try {
                    user.internalPutTarget(targetCursor);
                } finally {
                    targetCursor.close();
                }
            }
        }
        {
            ToOne<PendingDoctorProfile> pendingDoctor = entity.getPendingDoctor();
            if (pendingDoctor != null && pendingDoctor.internalRequiresPutTarget()) {
                Cursor<PendingDoctorProfile> targetCursor = getRelationTargetCursor(PendingDoctorProfile.class);
                try {
                    pendingDoctor.internalPutTarget(targetCursor);
                } finally {
                    targetCursor.close();
                }
            }
        }
        {
            ToOne<DoctorProfile> doctorProfile = entity.getDoctorProfile();
            if (doctorProfile != null && doctorProfile.internalRequiresPutTarget()) {
                Cursor<DoctorProfile> targetCursor = getRelationTargetCursor(DoctorProfile.class);
                try {
                    doctorProfile.internalPutTarget(targetCursor);
                } finally {
                    targetCursor.close();
                }
            }
        }
        String locale = entity.getLocale();
        // A null string gets slot id 0, which the collect call treats as an unused slot. The
        // property is then left out of the record rather than stored as a value.
        int __id1 = locale != null ? __ID_locale : 0;
        String firstName = entity.getFirstName();
        int __id2 = firstName != null ? __ID_firstName : 0;
        String lastName = entity.getLastName();
        int __id3 = lastName != null ? __ID_lastName : 0;
        String gender = entity.getGender();
        int __id4 = gender != null ? __ID_gender : 0;

        // PUT_FLAG_FIRST opens a new record with key 0, and the following calls add to it until
        // the one flagged PUT_FLAG_COMPLETE. Each collect400000 call carries up to four strings.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, locale,
                __id2, firstName,
                __id3, lastName,
                __id4, gender);

        String dateOfBirth = entity.getDateOfBirth();
        int __id5 = dateOfBirth != null ? __ID_dateOfBirth : 0;
        String avatarPath = entity.getAvatarPath();
        int __id6 = avatarPath != null ? __ID_avatarPath : 0;
        String avatarBaseUrl = entity.getAvatarBaseUrl();
        int __id7 = avatarBaseUrl != null ? __ID_avatarBaseUrl : 0;
        String defaultName = entity.getDefaultName();
        int __id8 = defaultName != null ? __ID_defaultName : 0;

        collect400000(cursor, 0, 0,
                __id5, dateOfBirth,
                __id6, avatarPath,
                __id7, avatarBaseUrl,
                __id8, defaultName);

        String defaultImagePath = entity.getDefaultImagePath();
        int __id9 = defaultImagePath != null ? __ID_defaultImagePath : 0;
        String defaultImageUrl = entity.getDefaultImageUrl();
        int __id10 = defaultImageUrl != null ? __ID_defaultImageUrl : 0;
        String nextAppointment = entity.getNextAppointment();
        int __id11 = nextAppointment != null ? __ID_nextAppointment : 0;
        String fcmToken = entity.getFcmToken();
        int __id12 = fcmToken != null ? __ID_fcmToken : 0;

        collect400000(cursor, 0, 0,
                __id9, defaultImagePath,
                __id10, defaultImageUrl,
                __id11, nextAppointment,
                __id12, fcmToken);

        String notificationTime = entity.getNotificationTime();
        int __id13 = notificationTime != null ? __ID_notificationTime : 0;
        String pushType = entity.getPushType();
        int __id14 = pushType != null ? __ID_pushType : 0;
        String email = entity.getEmail();
        int __id15 = email != null ? __ID_email : 0;
        // Boxed numbers follow the same rule: a null Long or Integer gets slot id 0, and the 0
        // value passed next to it is then ignored.
        Long doctorId = entity.getDoctorId();
        int __id6384 = doctorId != null ? __ID_doctorId : 0;
        Long plateletGoal = entity.getPlateletGoal();
        int __id6383 = plateletGoal != null ? __ID_plateletGoal : 0;
        Integer achievementsScore = entity.getAchievementsScore();
        int __id6379 = achievementsScore != null ? __ID_achievementsScore : 0;

        // collect313311 takes three strings, one byte-array slot (unused here), three longs, three
        // ints, one float and one double, in that order. conditionId, likes and replies are
        // primitives, so their ids are always passed and their values always written.
        collect313311(cursor, 0, 0,
                __id13, notificationTime,
                __id14, pushType,
                __id15, email,
                0, null,
                __id6384, __id6384 != 0 ? doctorId : 0,
                __ID_conditionId, entity.getConditionId(),
                __id6383, __id6383 != 0 ? plateletGoal : 0,
                __id6379, __id6379 != 0 ? achievementsScore : 0,
                __ID_likes, entity.getLikes(),
                __ID_replies, entity.getReplies(),
                0, 0,
                0, 0);

        Integer allowEmails = entity.getAllowEmails();
        int __id6377 = allowEmails != null ? __ID_allowEmails : 0;

        // The to-one links are stored as their target ids, read straight from each ToOne.
        // allowEmails goes into an int slot, and isReported is written as 1 or 0.
        collect313311(cursor, 0, 0,
                0, null,
                0, null,
                0, null,
                0, null,
                __ID_pictureId, entity.getPicture().getTargetId(),
                __ID_defaultAvatarId, entity.getDefaultAvatar().getTargetId(),
                __ID_userId, entity.getUser().getTargetId(),
                __id6377, __id6377 != 0 ? allowEmails : 0,
                __ID_isReported, entity.isReported() ? 1 : 0,
                0, 0,
                0, 0,
                0, 0);

        // The final call passes the entity's current id with PUT_FLAG_COMPLETE. An id of 0 asks
        // the store to assign a new one, and the assigned or existing id is returned.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                0, null,
                0, null,
                0, null,
                0, null,
                __ID_pendingDoctorId, entity.getPendingDoctor().getTargetId(),
                __ID_doctorProfileId, entity.getDoctorProfile().getTargetId(),
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0);

        // The id is set before the tag changes are applied, because tags point back to this
        // profile through Tag_.userProfileId.
        entity.setId(__assignedId);

        attachEntity(entity);
        checkApplyToManyToDb(entity.getTags(), Tag.class);
        return __assignedId;
    }

    /**
     * Hands the entity the store this cursor serves, taken from the base cursor's
     * boxStoreForEntities.
     */
    private void attachEntity(UserProfile entity) {
        entity.__boxStore = boxStoreForEntities;
    }
}
