/*
 * Writes User objects to ObjectBox. put gathers the three string properties and stores them with
 * the id in one call, then writes the assigned id back to the object.
 */
package com.telrivel.common.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for "User".
 */
public final class UserCursor extends Cursor<User> {
    static final class Factory implements CursorFactory<User> {
        @Override
        public Cursor<User> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new UserCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final User_.UserIdGetter ID_GETTER = User_.__ID_GETTER;

    /**
     * Property ids from User_, read once; each one tells put which slot holds which value.
     */
    private static final int __ID_email = User_.email.id;
    private static final int __ID_oauthClient = User_.oauthClient.id;
    private static final int __ID_oauthClientId = User_.oauthClientId.id;

    public UserCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, User_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(User entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(User entity) {
        String email = entity.getEmail();
        // A null string gets property id 0, so its slot is ignored and the property stays unset
        // instead of being stored. For example, with email set and both OAuth fields null, only
        // the email slot carries an id.
        int __id1 = email != null ? __ID_email : 0;
        String oauthClient = entity.getOauthClient();
        int __id2 = oauthClient != null ? __ID_oauthClient : 0;
        String oauthClientId = entity.getOauthClientId();
        int __id3 = oauthClientId != null ? __ID_oauthClientId : 0;

        // The fourth string slot and every number slot are unused, each marked by a property id of
        // 0.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, email, __id2, oauthClient,
                __id3, oauthClientId, 0, null,
                0, 0, 0, 0,
                0, 0, 0, 0,
                0, 0, 0, 0,
                0, 0, 0, 0);

        entity.setId(__assignedId);
        return __assignedId;
    }
}
