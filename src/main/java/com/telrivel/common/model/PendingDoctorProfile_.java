/*
 * Describes the PendingDoctorProfile entity to ObjectBox: its names, its entity id, its single id
 * property, and the factory and getter the store uses to make cursors and read ids. The static
 * fields are set in declaration order, so __INSTANCE already exists when the Property that refers
 * to it is built.
 */
package com.telrivel.common.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "PendingDoctorProfile".
 */
public final class PendingDoctorProfile_ implements EntityInfo<PendingDoctorProfile> {

    public static final String __DB_NAME = "PendingDoctorProfile";

    public static final int __ENTITY_ID = 6;

    public static final String __ENTITY_NAME = "PendingDoctorProfile";

    public static final Class<PendingDoctorProfile> __ENTITY_CLASS = PendingDoctorProfile.class;

    public static final CursorFactory<PendingDoctorProfile> __CURSOR_FACTORY = new PendingDoctorProfileCursor.Factory();

    static final PendingDoctorProfileIdGetter __ID_GETTER = new PendingDoctorProfileIdGetter();

    public static final PendingDoctorProfile_ __INSTANCE = new PendingDoctorProfile_();

    /**
     * Ordinal 0 and property id 1. The flag marks it as the id, and query conditions on the id are
     * built from this field.
     */
    public static final Property<PendingDoctorProfile> id = new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");

    /**
     * getAllProperties returns this array; each property's position in it equals its ordinal.
     */
    public static final Property<PendingDoctorProfile>[] __ALL_PROPERTIES = new Property[]{
            id
    };

    public static final Property<PendingDoctorProfile> __ID_PROPERTY = id;

    @SuppressWarnings("unchecked")
    @Override
    public Property<PendingDoctorProfile>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PendingDoctorProfile> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PendingDoctorProfile> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PendingDoctorProfile> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<PendingDoctorProfile> getEntityClass() {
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

    /**
     * Reads the id through a plain getter call. PendingDoctorProfileCursor keeps the shared
     * instance for its getId.
     */
    static final class PendingDoctorProfileIdGetter implements IdGetter<PendingDoctorProfile> {
        public long getId(PendingDoctorProfile object) {
            return object.getId();
        }
    }

}
