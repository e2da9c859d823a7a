/*
 * Writes Tag objects to ObjectBox. put first stores a linked UserProfile that is not saved yet, so
 * its id is known, then saves the tag with that id as userProfileId.
 */
package com.telrivel.common.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor implementation for "Tag".
 */
public final class TagCursor extends Cursor<Tag> {
    static final class Factory implements CursorFactory<Tag> {
        @Override
        public Cursor<Tag> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new TagCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final Tag_.TagIdGetter ID_GETTER = Tag_.__ID_GETTER;

    /**
     * The property id of userProfileId, read once from Tag_ so that put can name the slot that
     * holds the link.
     */
    private static final int __ID_userProfileId = Tag_.userProfileId.id;

    public TagCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Tag_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Tag entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(Tag entity) {
        ToOne<UserProfile> userProfile = entity.getUserProfile();
        // True when the ToOne holds a UserProfile that is not stored yet. It is put through a
        // cursor on the same transaction, and that cursor is closed even if the put fails.
        if (userProfile != null && userProfile.internalRequiresPutTarget()) {
            Cursor<UserProfile> targetCursor = getRelationTargetCursor(UserProfile.class);
            try {
                userProfile.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        // Only the long slot for userProfileId is used; getTargetId is 0 when no profile is
        // linked.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                0, null, 0, null,
                0, null, 0, null,
                __ID_userProfileId, entity.getUserProfile().getTargetId(), 0, 0,
                0, 0, 0, 0,
                0, 0, 0, 0,
                0, 0, 0, 0);

        entity.setId(__assignedId);
        // Lets the ToOne load its UserProfile later from this store.
        entity.__boxStore = boxStoreForEntities;
        return __assignedId;
    }
}
