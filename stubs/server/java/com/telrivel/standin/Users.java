// Stands in for the user accounts of the app's own server: sign up, log in (access token), restore and reset password (a code the mail carries), password change, profile.
package com.telrivel.standin;

import com.google.gson.JsonObject;
import com.telrivel.standin.StandInServer.Reply;

import java.time.Instant;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class Users {
    private final Map<Long, JsonObject> byId = new LinkedHashMap<>();
    private final Map<Long, String> passwords = new HashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, Long> resetCodes = new HashMap<>();
    private long nextId = 1;

    void register(StandInServer s) {
        s.route("POST", "users", false, c -> signUp(c.json()));
        s.route("POST", "users/login", false, c -> {
            JsonObject session = logIn(c.json());
            return session == null ? Reply.error(401, "Incorrect email or password.") : Reply.json(200, session);
        });
        s.route("POST", "users/restore-password", false, c -> restorePassword(c.json()));
        s.route("POST", "users/reset-password", false, c -> resetPassword(c.json()));
        s.route("GET", "users/me", true, c -> Reply.json(200, c.user.deepCopy()));
    }

    /** Signs the user up unless the email is known, then logs in: a token made by the server's own logic. */
    public synchronized String tokenFor(String email, String password) {
        JsonObject credentials = new JsonObject();
        credentials.addProperty("email", email);
        credentials.addProperty("password", password);
        if (byEmail(email) == null) signUp(credentials);
        JsonObject session = logIn(credentials);
        if (session == null) throw new IllegalArgumentException("wrong password for " + email);
        return session.get("access_token").getAsString();
    }

    synchronized Reply signUp(JsonObject body) {
        String email = text(body, "email");
        if (email.isEmpty() || text(body, "password").isEmpty()) return Reply.error(422, "Email and password cannot be blank.");
        if (byEmail(email) != null) return Reply.error(422, "Email \"" + email + "\" has already been taken.");
        JsonObject user = body.deepCopy();
        user.remove("password");
        long id = nextId++;
        user.addProperty("id", id);
        user.addProperty("created_at", Instant.now().getEpochSecond());
        byId.put(id, user);
        passwords.put(id, text(body, "password"));
        return Reply.json(201, logIn(body));
    }

    /** {"access_token": ..., "user": {...}}, or null for an unknown email or a wrong password. */
    synchronized JsonObject logIn(JsonObject body) {
        JsonObject user = byEmail(text(body, "email"));
        if (user == null || !passwords.get(user.get("id").getAsLong()).equals(text(body, "password"))) return null;
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.get("id").getAsLong());
        JsonObject session = new JsonObject();
        session.addProperty("access_token", token);
        session.add("user", user.deepCopy());
        return session;
    }

    synchronized Reply restorePassword(JsonObject body) {
        String email = text(body, "email");
        if (byEmail(email) == null) return Reply.error(422, "There is no user with email \"" + email + "\".");
        resetCodes.put(UUID.randomUUID().toString().substring(0, 8), byEmail(email).get("id").getAsLong());
        JsonObject answer = new JsonObject();
        answer.addProperty("email", email);
        answer.addProperty("message", "Instructions to restore the password were sent to " + email + ".");
        return Reply.json(200, answer);
    }

    /** The code in the last restore-password mail to [email] (what the user reads in the mail). */
    public synchronized String resetCodeFor(String email) {
        long id = byEmail(email).get("id").getAsLong();
        String code = null;
        for (Map.Entry<String, Long> e : resetCodes.entrySet()) if (e.getValue() == id) code = e.getKey();
        return code;
    }

    /** A code from a restore-password mail sets the new password, once. */
    synchronized Reply resetPassword(JsonObject body) {
        if (text(body, "password").isEmpty()) return Reply.error(422, "Password cannot be blank.");
        Long id = resetCodes.remove(text(body, "code"));
        if (id == null) return Reply.error(422, "The code is not valid.");
        passwords.put(id, text(body, "password"));
        return Reply.json(200, message("The password was set."));
    }

    synchronized Reply changePassword(long id, JsonObject body) {
        if (!passwords.get(id).equals(text(body, "oldPassword"))) return Reply.error(422, "The old password is wrong.");
        if (text(body, "newPassword").isEmpty()) return Reply.error(422, "Password cannot be blank.");
        passwords.put(id, text(body, "newPassword"));
        return Reply.json(200, message("The password was changed."));
    }

    private static JsonObject message(String text) {
        JsonObject message = new JsonObject();
        message.addProperty("message", text);
        return message;
    }

    /** The id of the user with this email (for tests that look at what the server stored for them). */
    public synchronized long idOf(String email) {
        return byEmail(email).get("id").getAsLong();
    }

    synchronized JsonObject byToken(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) return null;
        Long id = tokens.get(authorization.substring(7));
        return id == null ? null : byId.get(id);
    }

    synchronized JsonObject byId(long id) {
        return byId.get(id);
    }

    JsonObject byEmail(String email) {
        for (JsonObject user : byId.values()) if (user.get("email").getAsString().equalsIgnoreCase(email)) return user;
        return null;
    }

    private static String text(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString().trim() : "";
    }
}
