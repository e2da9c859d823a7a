/*
 * Describes the Tag entity to ObjectBox: its names, its entity id, its id and userProfileId
 * properties, and the RelationInfo that ties userProfileId to UserProfile. TagCursor reads
 * userProfileId's property id from here, and Tag's ToOne is built on the userProfile relation, so
 * both must stay in step with Tag.
 */
package com.telrivel.common.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

/**
 * Properties for entity "Tag".
 */
public final class Tag_ implements EntityInfo<Tag> {

    public static final String __DB_NAME = "Tag";

    public static final int __ENTITY_ID = 3;

    public static final String __ENTITY_NAME = "Tag";

    public static final Class<Tag> __ENTITY_CLASS = Tag.class;

    public static final CursorFactory<Tag> __CURSOR_FACTORY = new TagCursor.Factory();

    static final TagIdGetter __ID_GETTER = new TagIdGetter();

    public static final Tag_ __INSTANCE = new Tag_();

    public static final Property<Tag> id = new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");

    /**
     * Ordinal 1, property id 2. Tag has no field for it; its value is the ToOne's target id, as
     * TagCursor.put writes it.
     */
    public static final Property<Tag> userProfileId = new Property<>(__INSTANCE, 1, 2, Long.TYPE, "userProfileId", true);

    /**
     * In ordinal order; getAllProperties returns this array.
     */
    public static final Property<Tag>[] __ALL_PROPERTIES = new Property[]{
            id,
            userProfileId
    };

    public static final Property<Tag> __ID_PROPERTY = id;

    /**
     * Joins Tag to UserProfile_ through userProfileId. The getter hands ObjectBox each tag's
     * ToOne, and UserProfile.tags reads this link as its backlink.
     */
    public static final RelationInfo<Tag, UserProfile> userProfile = new RelationInfo<>(__INSTANCE, UserProfile_.__INSTANCE,
            userProfileId, new ToOneGetter<Tag>() {
        public ToOne<UserProfile> getToOne(Tag entity) {
            return entity.getUserProfile();
        }
    }
    );

    @SuppressWarnings("unchecked")
    @Override
    public Property<Tag>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Tag> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Tag> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Tag> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<Tag> getEntityClass() {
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

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    static final class TagIdGetter implements IdGetter<Tag> {
        public long getId(Tag object) {
            return object.getId();
        }
    }

}
