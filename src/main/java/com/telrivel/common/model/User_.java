/*
 * Describes the User entity to ObjectBox: its names, its entity id, the id and three string
 * properties, and the factory and getter for cursors and ids. UserCursor takes the property ids of
 * email, oauthClient and oauthClientId from here, and queries on these fields use the Property
 * objects.
 */
package com.telrivel.common.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "User".
 */
public final class User_ implements EntityInfo<User> {

    public static final String __DB_NAME = "User";

    public static final int __ENTITY_ID = 4;

    public static final String __ENTITY_NAME = "User";

    public static final Class<User> __ENTITY_CLASS = User.class;

    public static final CursorFactory<User> __CURSOR_FACTORY = new UserCursor.Factory();

    static final UserIdGetter __ID_GETTER = new UserIdGetter();

    /**
     * Declared before the properties, which take it as their entity. Java runs static initializers
     * in order, so moving it below them would hand them null.
     */
    public static final User_ __INSTANCE = new User_();

    public static final Property<User> id = new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");

    /**
     * Ordinal 1, property id 2; UserCursor passes this id together with the email value.
     */
    public static final Property<User> email = new Property<>(__INSTANCE, 1, 2, String.class, "email");

    public static final Property<User> oauthClient = new Property<>(__INSTANCE, 2, 3, String.class, "oauthClient");

    public static final Property<User> oauthClientId = new Property<>(__INSTANCE, 3, 4, String.class, "oauthClientId");

    /**
     * In ordinal order with id first; getAllProperties returns this array.
     */
    public static final Property<User>[] __ALL_PROPERTIES = new Property[]{
            id,
            email,
            oauthClient,
            oauthClientId
    };

    public static final Property<User> __ID_PROPERTY = id;

    @SuppressWarnings("unchecked")
    @Override
    public Property<User>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<User> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<User> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<User> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<User> getEntityClass() {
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

    static final class UserIdGetter implements IdGetter<User> {
        public long getId(User object) {
            return object.getId();
        }
    }

}
