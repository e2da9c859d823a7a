/*
 * Describes the DoctorProfile entity to ObjectBox through its getters: its names, its entity id,
 * its single id property, the id getter and the cursor factory the store uses when it registers
 * the entity.
 */
package com.telrivel.common.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DoctorProfile".
 */
public final class DoctorProfile_ implements EntityInfo<DoctorProfile> {

    public static final String __DB_NAME = "DoctorProfile";

    /**
     * Must equal the id that MyObjectBox's model gives DoctorProfile, which is 2.
     */
    public static final int __ENTITY_ID = 2;

    public static final String __ENTITY_NAME = "DoctorProfile";

    public static final Class<DoctorProfile> __ENTITY_CLASS = DoctorProfile.class;

    public static final CursorFactory<DoctorProfile> __CURSOR_FACTORY = new DoctorProfileCursor.Factory();

    static final DoctorProfileIdGetter __ID_GETTER = new DoctorProfileIdGetter();

    /**
     * Declared before the id property, whose constructor reads it; moving it lower would give the
     * property a null entity during static initialization.
     */
    public static final DoctorProfile_ __INSTANCE = new DoctorProfile_();

    /**
     * Ordinal 0 and property id 1, the id that MyObjectBox gives DoctorProfile's id; true marks it
     * as the id property.
     */
    public static final Property<DoctorProfile> id = new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");

    public static final Property<DoctorProfile>[] __ALL_PROPERTIES = new Property[]{
            id
    };

    /**
     * The same object as the only entry of __ALL_PROPERTIES.
     */
    public static final Property<DoctorProfile> __ID_PROPERTY = id;

    @SuppressWarnings("unchecked")
    @Override
    public Property<DoctorProfile>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DoctorProfile> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DoctorProfile> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DoctorProfile> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<DoctorProfile> getEntityClass() {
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

    static final class DoctorProfileIdGetter implements IdGetter<DoctorProfile> {
        public long getId(DoctorProfile object) {
            return object.getId();
        }
    }

}
