/*
 * ObjectBox cursor that writes Medication objects; it reads property ids from Medication_ and
 * sends every field in one collect call.
 */
package com.telrivel.common.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for "Medication".
 */
public final class MedicationCursor extends Cursor<Medication> {
    static final class Factory implements CursorFactory<Medication> {
        @Override
        public Cursor<Medication> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new MedicationCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final Medication_.MedicationIdGetter ID_GETTER = Medication_.__ID_GETTER;

    /**
     * mine cannot be null, so it has no null check below and is always sent under its own id.
     */
    private static final int __ID_name = Medication_.name.id;
    private static final int __ID_medicationId = Medication_.medicationId.id;
    private static final int __ID_count = Medication_.count.id;
    private static final int __ID_mine = Medication_.mine.id;
    private static final int __ID_preventive = Medication_.preventive.id;

    public MedicationCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Medication_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Medication entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(Medication entity) {
        String name = entity.getName();
        // A nullable field gets id 0 when it is null, which marks its slot unused, so the value is
        // stored as absent rather than as 0.
        int __id1 = name != null ? __ID_name : 0;
        Long medicationId = entity.getMedicationId();
        int __id2 = medicationId != null ? __ID_medicationId : 0;
        Integer count = entity.getCount();
        int __id3 = count != null ? __ID_count : 0;
        Integer preventive = entity.getPreventive();
        int __id5 = preventive != null ? __ID_preventive : 0;

        // The ternaries unbox medicationId, count and preventive only when they are not null,
        // since unboxing a null would throw; a null count is sent as id 0 with value 0, and mine
        // is sent as 1 or 0.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, name, 0, null,
                0, null, 0, null,
                __id2, __id2 != 0 ? medicationId : 0, __id3, __id3 != 0 ? count : 0,
                __id5, __id5 != 0 ? preventive : 0, __ID_mine, entity.getMine() ? 1 : 0,
                0, 0, 0, 0,
                0, 0, 0, 0);

        // The store's id is set back on the object, so a Medication first put with id 0 keeps its
        // new id.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
