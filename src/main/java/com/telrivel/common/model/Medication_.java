/*
 * Describes Medication to ObjectBox: entity id 7, six properties in ordinal order, the id getter
 * and the cursor factory, all returned by the EntityInfo getters that the store calls.
 */
package com.telrivel.common.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Medication".
 */
public final class Medication_ implements EntityInfo<Medication> {

    public static final String __DB_NAME = "Medication";

    /**
     * Equals the entity id that MyObjectBox gives Medication, which is also the lastEntityId
     * there.
     */
    public static final int __ENTITY_ID = 7;

    public static final String __ENTITY_NAME = "Medication";

    public static final Class<Medication> __ENTITY_CLASS = Medication.class;

    public static final CursorFactory<Medication> __CURSOR_FACTORY = new MedicationCursor.Factory();

    static final MedicationIdGetter __ID_GETTER = new MedicationIdGetter();

    /**
     * Created before the properties, which all take it as their owner; reordering would leave them
     * with null.
     */
    public static final Medication_ __INSTANCE = new Medication_();

    /**
     * Property ids 1 to 6 must match MyObjectBox.buildEntityMedication, and ordinals 0 to 5 must
     * match each property's position in __ALL_PROPERTIES.
     */
    public static final Property<Medication> id = new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");

    public static final Property<Medication> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

    /**
     * The boxed classes here, unlike Long.TYPE and Boolean.TYPE for id and mine, follow the
     * nullable Kotlin fields and the non-primitive flag these three properties get in the model.
     */
    public static final Property<Medication> medicationId = new Property<>(__INSTANCE, 2, 3, Long.class, "medicationId");

    public static final Property<Medication> count = new Property<>(__INSTANCE, 3, 4, Integer.class, "count");

    public static final Property<Medication> mine = new Property<>(__INSTANCE, 4, 5, Boolean.TYPE, "mine");

    public static final Property<Medication> preventive = new Property<>(__INSTANCE, 5, 6, Integer.class, "preventive");

    public static final Property<Medication>[] __ALL_PROPERTIES = new Property[]{
            id,
            name,
            medicationId,
            count,
            mine,
            preventive
    };

    /**
     * The same object as the first entry of __ALL_PROPERTIES.
     */
    public static final Property<Medication> __ID_PROPERTY = id;

    @SuppressWarnings("unchecked")
    @Override
    public Property<Medication>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Medication> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Medication> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Medication> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<Medication> getEntityClass() {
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

    static final class MedicationIdGetter implements IdGetter<Medication> {
        public long getId(Medication object) {
            return object.getId();
        }
    }

}
