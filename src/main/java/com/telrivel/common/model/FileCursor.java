/*
 * ObjectBox cursor that writes File objects; the nested factory that File_ exposes creates it.
 */
package com.telrivel.common.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for "File".
 */
public final class FileCursor extends Cursor<File> {
    static final class Factory implements CursorFactory<File> {
        @Override
        public Cursor<File> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new FileCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final File_.FileIdGetter ID_GETTER = File_.__ID_GETTER;

    /**
     * The property ids are read once from File_, so they match the model: 2 for baseUrl and 3 for
     * path.
     */
    private static final int __ID_baseUrl = File_.baseUrl.id;
    private static final int __ID_path = File_.path.id;

    public FileCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, File_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(File entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(File entity) {
        String baseUrl = entity.getBaseUrl();
        // A null value is sent with property id 0, which leaves its slot unused, so the field is
        // stored as absent; a baseUrl that is set goes in under id 2.
        int __id1 = baseUrl != null ? __ID_baseUrl : 0;
        String path = entity.getPath();
        int __id2 = path != null ? __ID_path : 0;

        // Both strings fit in this one call, so it is flagged as both the first and the complete
        // one.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, baseUrl, __id2, path,
                0, null, 0, null,
                0, 0, 0, 0,
                0, 0, 0, 0,
                0, 0, 0, 0,
                0, 0, 0, 0);

        // Written back so that later puts update this record.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
