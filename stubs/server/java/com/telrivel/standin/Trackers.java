// Stands in for the psoriasis trackers of the app's own server: one tracker per user and day, kept as posted.
package com.telrivel.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telrivel.standin.StandInServer.Reply;

import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Trackers {
    private static final Set<String> OWN = Set.of("id", "patient_id", "created_at", "updated_at");
    private final Map<Long, JsonObject> byId = new LinkedHashMap<>();
    private long nextId = 1;

    void register(StandInServer s) {
        s.route("POST", "psoriasis-trackers", true, c -> create(c.userId(), c.json()));
        s.route("GET", "psoriasis-trackers/date", true, c -> {
            JsonObject t = onDay(c.userId(), c.query.getOrDefault("date", ""));
            return t == null ? Reply.error(404, "No tracker on " + c.query.get("date") + ".") : Reply.json(200, t.deepCopy());
        });
        s.route("PUT", "psoriasis-trackers/(\\d+)", true, c -> update(c.userId(), c.id(1), c.json()));
        s.route("DELETE", "psoriasis-trackers/(\\d+)", true, c -> delete(c.userId(), c.id(1)));
    }

    /** The user's trackers, in the order they were made. */
    public synchronized List<JsonObject> of(long patient) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject t : byId.values()) if (t.get("patient_id").getAsLong() == patient) mine.add(t);
        return mine;
    }

    /** Stores a tracker (JSON as the app posts it) for the user, as a post would. */
    public void add(long patient, String json) {
        create(patient, com.google.gson.JsonParser.parseString(json).getAsJsonObject());
    }

    synchronized JsonObject onDay(long patient, String date) {
        for (JsonObject t : of(patient)) if (day(t).equals(day(date))) return t;
        return null;
    }

    /** A second post for a day that has a tracker adds its fields to that tracker. */
    synchronized Reply create(long patient, JsonObject body) {
        if (day(body).isEmpty()) return Reply.error(422, "Date cannot be blank.");
        JsonObject t = onDay(patient, day(body));
        boolean created = t == null;
        if (created) {
            t = new JsonObject();
            t.addProperty("id", nextId);
            t.addProperty("patient_id", patient);
            t.addProperty("created_at", Instant.now().getEpochSecond());
            byId.put(nextId++, t);
        }
        copy(body, t);
        return Reply.json(created ? 201 : 200, t.deepCopy());
    }

    /** Replaces the tracker's fields; 422 when another tracker of the user holds the new date. */
    private synchronized Reply update(long patient, long id, JsonObject body) {
        JsonObject t = byId.get(id);
        if (t == null || t.get("patient_id").getAsLong() != patient) return Reply.error(404, "No tracker " + id + ".");
        JsonObject other = onDay(patient, body.has("date") ? day(body) : day(t));
        if (other != null && other != t) return Reply.error(422, "A tracker on " + day(body) + " already exists.");
        for (String key : new ArrayList<>(t.keySet())) if (!OWN.contains(key)) t.remove(key);
        copy(body, t);
        return Reply.json(200, t.deepCopy());
    }

    private synchronized Reply delete(long patient, long id) {
        JsonObject t = byId.get(id);
        if (t == null || t.get("patient_id").getAsLong() != patient) return Reply.error(404, "No tracker " + id + ".");
        byId.remove(id);
        return Reply.empty(204);
    }

    private static void copy(JsonObject from, JsonObject to) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) if (!OWN.contains(e.getKey())) to.add(e.getKey(), e.getValue());
        to.addProperty("updated_at", Instant.now().getEpochSecond());
    }

    private static String day(JsonObject t) {
        return t.has("date") && !t.get("date").isJsonNull() ? day(t.get("date").getAsString()) : "";
    }

    private static String day(String date) {
        return date.length() > 10 ? date.substring(0, 10) : date;
    }
}
