// Stands in for the providers of the app's own server: their directory, a user's link to one (a request that waits
// as the pending provider until the provider accepts it), invitations by e-mail, and the providers' messages.
package com.telrivel.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telrivel.standin.StandInServer.Reply;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public final class Doctors {
    static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private final Map<Long, JsonObject> byId = new LinkedHashMap<>();
    private final Map<Long, Long> linked = new HashMap<>();
    private final Map<Long, Long> pending = new HashMap<>();
    private final Map<Long, List<JsonObject>> invitations = new HashMap<>();
    private final Map<Long, List<JsonObject>> messages = new HashMap<>();
    private long nextId = 1;
    private long nextMessageId = 1;

    void register(StandInServer s) {
        s.route("GET", "doctors", true, c -> Reply.json(200, search(c.query.getOrDefault("name", ""))));
        s.route("POST", "doctors/invitations", true, c -> invite(c.userId(), c.json()));
        s.route("GET", "users/me/doctor", true, c -> Reply.json(200, status(c.userId())));
        s.route("POST", "users/me/doctor", true, c -> request(c.userId(), c.json()));
        s.route("DELETE", "users/me/doctor", true, c -> {
            synchronized (this) {
                linked.remove(c.userId());
                return Reply.json(200, status(c.userId()));
            }
        });
        s.route("GET", "doctor-messages", true, c -> Reply.json(200, messagesOf(c.userId(), c.query.getOrDefault("expand", ""))));
        s.route("PUT", "doctor-messages/(\\d+)/read", true, c -> read(c.userId(), c.id(1)));
        s.route("POST", "doctor-messages/(\\d+)/answer", true, c -> answer(c.userId(), c.id(1), c.json()));
    }

    /** A provider joins the directory (the provider's own sign-up, which the app does not make); returns its id. */
    public synchronized long add(String firstName, String lastName, String email) {
        JsonObject doctor = new JsonObject();
        doctor.addProperty("id", nextId);
        doctor.addProperty("firstName", firstName);
        doctor.addProperty("lastName", lastName);
        doctor.addProperty("email", email);
        byId.put(nextId, doctor);
        return nextId++;
    }

    /** The provider answers yes to the user's pending request and becomes the user's provider. */
    public synchronized void accept(long patient) {
        Long doctor = pending.remove(patient);
        if (doctor == null) throw new IllegalStateException("no request of user " + patient + " waits");
        linked.put(patient, doctor);
    }

    /** The user's provider writes to the user (type: question, article, reminder...); returns the message's id. */
    public synchronized long send(long patient, String type, String text) {
        if (!linked.containsKey(patient)) throw new IllegalStateException("user " + patient + " has no provider");
        JsonObject message = new JsonObject();
        message.addProperty("id", nextMessageId);
        message.addProperty("doctorId", linked.get(patient));
        message.addProperty("type", type);
        message.addProperty("text", text);
        message.addProperty("createdAt", LocalDateTime.now().format(TIME));
        message.addProperty("isRead", false);
        messages.computeIfAbsent(patient, k -> new ArrayList<>()).add(message);
        return nextMessageId++;
    }

    /** The invitations the user sent, in order. */
    public synchronized List<JsonObject> invitationsOf(long patient) {
        return new ArrayList<>(invitations.getOrDefault(patient, List.of()));
    }

    private synchronized JsonArray search(String name) {
        JsonArray found = new JsonArray();
        String wanted = name.trim().toLowerCase(Locale.ROOT);
        for (JsonObject d : byId.values()) {
            String full = (d.get("firstName").getAsString() + " " + d.get("lastName").getAsString()).toLowerCase(Locale.ROOT);
            if (full.contains(wanted)) found.add(d.deepCopy());
        }
        return found;
    }

    private synchronized JsonObject status(long patient) {
        JsonObject status = new JsonObject();
        if (linked.containsKey(patient)) status.add("doctor", byId.get(linked.get(patient)).deepCopy());
        if (pending.containsKey(patient)) status.add("pendingDoctor", byId.get(pending.get(patient)).deepCopy());
        return status;
    }

    /** A new request takes the place of one still waiting. */
    private synchronized Reply request(long patient, JsonObject body) {
        long doctor = body.has("doctorId") ? body.get("doctorId").getAsLong() : 0;
        if (!byId.containsKey(doctor)) return Reply.error(422, "No provider " + doctor + ".");
        if (Long.valueOf(doctor).equals(linked.get(patient))) return Reply.error(422, "This provider is already yours.");
        pending.put(patient, doctor);
        return Reply.json(201, status(patient));
    }

    private synchronized Reply invite(long patient, JsonObject body) {
        String email = body.has("email") ? body.get("email").getAsString().trim() : "";
        if (!EMAIL.matcher(email).matches()) return Reply.error(422, "Email is not a valid email address.");
        JsonObject invitation = body.deepCopy();
        invitation.addProperty("email", email);
        invitations.computeIfAbsent(patient, k -> new ArrayList<>()).add(invitation);
        return Reply.json(201, invitation);
    }

    /** Newest first; isRead and myAnswer only when the expand asks for them. */
    private synchronized JsonArray messagesOf(long patient, String expand) {
        JsonArray list = new JsonArray();
        List<JsonObject> mine = messages.getOrDefault(patient, List.of());
        for (int i = mine.size() - 1; i >= 0; i--) {
            JsonObject m = mine.get(i).deepCopy();
            if (!expand.contains("isRead")) m.remove("isRead");
            if (!expand.contains("myAnswer")) m.remove("myAnswer");
            list.add(m);
        }
        return list;
    }

    private JsonObject message(long patient, long id) {
        for (JsonObject m : messages.getOrDefault(patient, List.of())) if (m.get("id").getAsLong() == id) return m;
        return null;
    }

    private synchronized Reply read(long patient, long id) {
        JsonObject m = message(patient, id);
        if (m == null) return Reply.error(404, "No message " + id + ".");
        m.addProperty("isRead", true);
        return Reply.json(200, m.deepCopy());
    }

    /** Only a question takes an answer, once. */
    private synchronized Reply answer(long patient, long id, JsonObject body) {
        JsonObject m = message(patient, id);
        if (m == null) return Reply.error(404, "No message " + id + ".");
        String text = body.has("text") ? body.get("text").getAsString().trim() : "";
        if (!"question".equals(m.get("type").getAsString()) || m.has("myAnswer")) return Reply.error(422, "This message takes no answer.");
        if (text.isEmpty()) return Reply.error(422, "Answer cannot be blank.");
        m.addProperty("myAnswer", text);
        m.addProperty("isRead", true);
        return Reply.json(200, m.deepCopy());
    }
}
