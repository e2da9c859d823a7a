/*
 * Describes the UserProfile entity to ObjectBox: its names, its model id 1, each stored property
 * with its position and property id, and its relations. The store reads this through the
 * EntityInfo getters, which return the static fields, while UserProfileCursor reads the property
 * ids and the id getter directly. Java runs these static initializers top to bottom, so field
 * order matters. __INSTANCE must exist before the properties that take it, and the properties must
 * exist before __ALL_PROPERTIES and the relations; moving one of them earlier would leave it
 * reading null.
 */
package com.telrivel.common.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

/**
 * Properties for entity "UserProfile".
 */
public final class UserProfile_ implements EntityInfo<UserProfile> {

    public static final String __DB_NAME = "UserProfile";

    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "UserProfile";

    public static final Class<UserProfile> __ENTITY_CLASS = UserProfile.class;

    /**
     * A single factory serves every transaction; it only builds cursors and holds no state.
     */
    public static final CursorFactory<UserProfile> __CURSOR_FACTORY = new UserProfileCursor.Factory();

    static final UserProfileIdGetter __ID_GETTER = new UserProfileIdGetter();

    /**
     * Declared ahead of every Property and RelationInfo, each of which stores this reference.
     * Placed after them, it would still be null when they are built.
     */
    public static final UserProfile_ __INSTANCE = new UserProfile_();

    /**
     * The second argument is the property's position, which matches its index in __ALL_PROPERTIES.
     * The third is its property id, which UserProfileCursor passes to the collect calls; locale is
     * position 1 with id 2.
     */
    public static final Property<UserProfile> locale = new Property<>(__INSTANCE, 1, 2, String.class, "locale");

    public static final Property<UserProfile> firstName = new Property<>(__INSTANCE, 2, 3, String.class, "firstName");

    public static final Property<UserProfile> lastName = new Property<>(__INSTANCE, 3, 4, String.class, "lastName");

    public static final Property<UserProfile> gender = new Property<>(__INSTANCE, 4, 6, String.class, "gender");

    public static final Property<UserProfile> doctorId = new Property<>(__INSTANCE, 5, 7, Long.class, "doctorId");

    public static final Property<UserProfile> dateOfBirth = new Property<>(__INSTANCE, 6, 8, String.class, "dateOfBirth");

    public static final Property<UserProfile> avatarPath = new Property<>(__INSTANCE, 7, 9, String.class, "avatarPath");

    public static final Property<UserProfile> avatarBaseUrl = new Property<>(__INSTANCE, 8, 10, String.class, "avatarBaseUrl");

    public static final Property<UserProfile> defaultName = new Property<>(__INSTANCE, 9, 11, String.class, "defaultName");

    public static final Property<UserProfile> defaultImagePath = new Property<>(__INSTANCE, 10, 12, String.class, "defaultImagePath");

    public static final Property<UserProfile> defaultImageUrl = new Property<>(__INSTANCE, 11, 13, String.class, "defaultImageUrl");

    /**
     * Integer.class marks a nullable boxed value, while Integer.TYPE on likes and replies marks a
     * primitive. The cursor writes boxed values only when they are non-null, and writes primitives
     * every time.
     */
    public static final Property<UserProfile> achievementsScore = new Property<>(__INSTANCE, 12, 14, Integer.class, "achievementsScore");

    public static final Property<UserProfile> likes = new Property<>(__INSTANCE, 13, 33, Integer.TYPE, "likes");

    public static final Property<UserProfile> replies = new Property<>(__INSTANCE, 14, 34, Integer.TYPE, "replies");

    public static final Property<UserProfile> nextAppointment = new Property<>(__INSTANCE, 15, 17, String.class, "nextAppointment");

    public static final Property<UserProfile> fcmToken = new Property<>(__INSTANCE, 16, 18, String.class, "fcmToken");

    public static final Property<UserProfile> notificationTime = new Property<>(__INSTANCE, 17, 20, String.class, "notificationTime");

    public static final Property<UserProfile> conditionId = new Property<>(__INSTANCE, 18, 21, Long.TYPE, "conditionId");

    public static final Property<UserProfile> pushType = new Property<>(__INSTANCE, 19, 24, String.class, "pushType");

    public static final Property<UserProfile> email = new Property<>(__INSTANCE, 20, 37, String.class, "email");

    public static final Property<UserProfile> plateletGoal = new Property<>(__INSTANCE, 21, 35, Long.class, "plateletGoal");

    public static final Property<UserProfile> allowEmails = new Property<>(__INSTANCE, 22, 36, Integer.class, "allowEmails");

    public static final Property<UserProfile> isReported = new Property<>(__INSTANCE, 23, 38, Boolean.TYPE, "isReported");

    /**
     * The key property sits at position 0 and is the one getIdProperty returns.
     */
    public static final Property<UserProfile> id = new Property<>(__INSTANCE, 0, 25, Long.TYPE, "id", true, "id");

    /**
     * Holds the target id for the picture relation declared below; the other four ...Id properties
     * do the same for defaultAvatar, user, pendingDoctor and doctorProfile.
     */
    public static final Property<UserProfile> pictureId = new Property<>(__INSTANCE, 24, 28, Long.TYPE, "pictureId", true);

    public static final Property<UserProfile> defaultAvatarId = new Property<>(__INSTANCE, 25, 29, Long.TYPE, "defaultAvatarId", true);

    public static final Property<UserProfile> userId = new Property<>(__INSTANCE, 26, 30, Long.TYPE, "userId", true);

    public static final Property<UserProfile> pendingDoctorId = new Property<>(__INSTANCE, 27, 31, Long.TYPE, "pendingDoctorId", true);

    public static final Property<UserProfile> doctorProfileId = new Property<>(__INSTANCE, 28, 32, Long.TYPE, "doctorProfileId", true);

    /**
     * Lists all 29 properties so that each entry's index equals the position given to it above,
     * from id at 0 to doctorProfileId at 28.
     */
    public static final Property<UserProfile>[] __ALL_PROPERTIES = new Property[]{
            id,
            locale,
            firstName,
            lastName,
            gender,
            doctorId,
            dateOfBirth,
            avatarPath,
            avatarBaseUrl,
            defaultName,
            defaultImagePath,
            defaultImageUrl,
            achievementsScore,
            likes,
            replies,
            nextAppointment,
            fcmToken,
            notificationTime,
            conditionId,
            pushType,
            email,
            plateletGoal,
            allowEmails,
            isReported,
            pictureId,
            defaultAvatarId,
            userId,
            pendingDoctorId,
            doctorProfileId
    };

    public static final Property<UserProfile> __ID_PROPERTY = id;

    /**
     * Ties the picture to-one to its pictureId column and tells the store how to reach the ToOne
     * on an entity.
     */
    public static final RelationInfo<UserProfile, File> picture = new RelationInfo<>(__INSTANCE, File_.__INSTANCE,
            pictureId, new ToOneGetter<UserProfile>() {
        public ToOne<File> getToOne(UserProfile entity) {
            return entity.getPicture();
        }
    }
    );

    public static final RelationInfo<UserProfile, File> defaultAvatar = new RelationInfo<>(__INSTANCE, File_.__INSTANCE,
            defaultAvatarId, new ToOneGetter<UserProfile>() {
        public ToOne<File> getToOne(UserProfile entity) {
            return entity.getDefaultAvatar();
        }
    }
    );

    public static final RelationInfo<UserProfile, User> user = new RelationInfo<>(__INSTANCE, User_.__INSTANCE,
            userId, new ToOneGetter<UserProfile>() {
        public ToOne<User> getToOne(UserProfile entity) {
            return entity.getUser();
        }
    }
    );

    public static final RelationInfo<UserProfile, PendingDoctorProfile> pendingDoctor = new RelationInfo<>(__INSTANCE, PendingDoctorProfile_.__INSTANCE,
            pendingDoctorId, new ToOneGetter<UserProfile>() {
        public ToOne<PendingDoctorProfile> getToOne(UserProfile entity) {
            return entity.getPendingDoctor();
        }
    }
    );

    public static final RelationInfo<UserProfile, DoctorProfile> doctorProfile = new RelationInfo<>(__INSTANCE, DoctorProfile_.__INSTANCE,
            doctorProfileId, new ToOneGetter<UserProfile>() {
        public ToOne<DoctorProfile> getToOne(UserProfile entity) {
            return entity.getDoctorProfile();
        }
    }
    );

    /**
     * The tag list has no column on this entity. A Tag belongs to a profile when its userProfileId
     * points to that profile, and the second getter reads this back-link from the Tag side.
     */
    public static final RelationInfo<UserProfile, Tag> tags = new RelationInfo<>(__INSTANCE, Tag_.__INSTANCE,
            new ToManyGetter<UserProfile>() {
                @Override
                public List<Tag> getToMany(UserProfile entity) {
                    return entity.getTags();
                }
            }, Tag_.userProfileId, new ToOneGetter<Tag>() {
        @Override
        public ToOne<UserProfile> getToOne(Tag entity) {
            return entity.getUserProfile();
        }
    }
    );

    /**
     * Returns the same shared array on every call rather than a copy.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Property<UserProfile>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<UserProfile> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<UserProfile> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<UserProfile> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<UserProfile> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    /**
     * Returns 1, the model id set in __ENTITY_ID.
     */
    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the key straight from the entity; UserProfileCursor.getId goes through this same
     * instance.
     */
    static final class UserProfileIdGetter implements IdGetter<UserProfile> {
        public long getId(UserProfile object) {
            return object.getId();
        }
    }

}
