/*
 * ObjectBox cursor that writes DoctorProfile objects; the store gets it through the nested factory
 * that DoctorProfile_ exposes.
 */
package com.telrivel.common.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for "DoctorProfile".
 */
public final class DoctorProfileCursor extends Cursor<DoctorProfile> {
    static final class Factory implements CursorFactory<DoctorProfile> {
        @Override
        public Cursor<DoctorProfile> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new DoctorProfileCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final DoctorProfile_.DoctorProfileIdGetter ID_GETTER = DoctorProfile_.__ID_GETTER;

    public DoctorProfileCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DoctorProfile_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DoctorProfile entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(DoctorProfile entity) {
        // DoctorProfile has no property besides the id, so every value slot is 0, and this single
        // call both starts and completes the object.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                0, 0, 0, 0,
                0, 0, 0, 0);

        // Writing the returned id back makes the next put of the same object update its record
        // instead of adding a new one.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
