/*
 * Describes the File entity to ObjectBox through its getters: its names, entity id, three
 * properties in ordinal order, id getter and cursor factory.
 */
package com.telrivel.common.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "File".
 */
public final class File_ implements EntityInfo<File> {

    public static final String __DB_NAME = "File";

    /**
     * Matches the entity id 5 that MyObjectBox gives File.
     */
    public static final int __ENTITY_ID = 5;

    public static final String __ENTITY_NAME = "File";

    public static final Class<File> __ENTITY_CLASS = File.class;

    public static final CursorFactory<File> __CURSOR_FACTORY = new FileCursor.Factory();

    static final FileIdGetter __ID_GETTER = new FileIdGetter();

    /**
     * Must be set before the properties below, each of which takes it as its owner.
     */
    public static final File_ __INSTANCE = new File_();

    /**
     * Ordinals 0 to 2 give each property's place in __ALL_PROPERTIES, and ids 1 to 3 must match
     * the property ids in MyObjectBox.buildEntityFile.
     */
    public static final Property<File> id = new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");

    public static final Property<File> baseUrl = new Property<>(__INSTANCE, 1, 2, String.class, "baseUrl");

    public static final Property<File> path = new Property<>(__INSTANCE, 2, 3, String.class, "path");

    /**
     * Listed in ordinal order, so a property's index in this array equals its ordinal.
     */
    public static final Property<File>[] __ALL_PROPERTIES = new Property[]{
            id,
            baseUrl,
            path
    };

    public static final Property<File> __ID_PROPERTY = id;

    @SuppressWarnings("unchecked")
    @Override
    public Property<File>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<File> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<File> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<File> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<File> getEntityClass() {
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

    static final class FileIdGetter implements IdGetter<File> {
        public long getId(File object) {
            return object.getId();
        }
    }

}
