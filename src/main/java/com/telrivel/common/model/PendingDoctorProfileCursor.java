/*
 * Reads and writes PendingDoctorProfile objects in ObjectBox within a transaction. The Factory
 * makes a cursor for each cursor handle the store opens, and put stores only the id, because the
 * entity has no other property.
 */
package com.telrivel.common.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for "PendingDoctorProfile".
 */
public final class PendingDoctorProfileCursor extends Cursor<PendingDoctorProfile> {
    /**
     * The store reaches this through PendingDoctorProfile_.__CURSOR_FACTORY whenever it opens a
     * cursor for this entity.
     */
    static final class Factory implements CursorFactory<PendingDoctorProfile> {
        @Override
        public Cursor<PendingDoctorProfile> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new PendingDoctorProfileCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final PendingDoctorProfile_.PendingDoctorProfileIdGetter ID_GETTER = PendingDoctorProfile_.__ID_GETTER;

    public PendingDoctorProfileCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PendingDoctorProfile_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(PendingDoctorProfile entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(PendingDoctorProfile entity) {
        // Every property slot is 0, so only the id is written. An id of 0 gets a new id from the
        // store; any other id is kept and replaces the object stored under it.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                0, 0, 0, 0,
                0, 0, 0, 0);

        // Writing the id back lets a later put of the same object update it instead of adding
        // another.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
