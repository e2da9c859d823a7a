// Stands in for the medications of the app's own server: a shared list, the ones users add for themselves, the marks
// of which a user takes ("mine"), and the medications taken on a tracker's day.
package com.telrivel.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telrivel.standin.StandInServer.Reply;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class Medications {
    private static final int AS_NEEDED = 0, PREVENTIVE = 1;
    private final Map<Long, JsonObject> byId = new LinkedHashMap<>();
    private final Map<Long, Long> owner = new HashMap<>();
    private final Map<Long, Set<Long>> mine = new HashMap<>();
    private long nextId = 1;

    public Medications() {
        for (String name : new String[]{"Hydrocortisone cream", "Calcipotriol ointment", "Coal tar shampoo", "Salicylic acid gel", "Emollient"}) {
            add(name, AS_NEEDED, null);
        }
        for (String name : new String[]{"Methotrexate", "Adalimumab"}) add(name, PREVENTIVE, null);
    }

    void register(StandInServer s) {
        s.route("GET", "medications", true, c -> {
            JsonArray list = new JsonArray();
            for (JsonObject m : visible(c.userId()).values()) list.add(forUser(m, c.userId()));
            return Reply.json(200, list);
        });
        s.route("POST", "medications", true, c -> create(c.userId(), c.json()));
        s.route("PUT", "medications/(\\d+)/mine", true, c -> mark(c.userId(), c.id(1), true));
        s.route("DELETE", "medications/(\\d+)/mine", true, c -> mark(c.userId(), c.id(1), false));
        s.route("PUT", "psoriasis-trackers/(\\d+)/medications", true, c -> taken(s.trackers, c.userId(), c.id(1), c.body()));
    }

    private JsonObject add(String name, int preventive, Long user) {
        JsonObject m = new JsonObject();
        m.addProperty("id", nextId);
        m.addProperty("name", name);
        m.addProperty("preventive", preventive);
        byId.put(nextId, m);
        if (user != null) owner.put(nextId, user);
        nextId++;
        return m;
    }

    /** The shared medications and the user's own. */
    private synchronized Map<Long, JsonObject> visible(long user) {
        Map<Long, JsonObject> list = new LinkedHashMap<>();
        byId.forEach((id, m) -> {
            if (owner.getOrDefault(id, user) == user) list.put(id, m);
        });
        return list;
    }

    private synchronized JsonObject forUser(JsonObject m, long user) {
        JsonObject copy = m.deepCopy();
        copy.addProperty("mine", mine.getOrDefault(user, Set.of()).contains(m.get("id").getAsLong()));
        return copy;
    }

    private synchronized Reply create(long user, JsonObject body) {
        String name = body.has("name") && !body.get("name").isJsonNull() ? body.get("name").getAsString().trim() : "";
        if (name.isEmpty()) return Reply.error(422, "Name cannot be blank.");
        for (JsonObject m : visible(user).values()) {
            if (m.get("name").getAsString().equalsIgnoreCase(name)) return Reply.error(422, "Name \"" + name + "\" has already been taken.");
        }
        int preventive = body.has("preventive") && !body.get("preventive").isJsonNull() ? body.get("preventive").getAsInt() : AS_NEEDED;
        JsonObject m = add(name, preventive, user);
        mine.computeIfAbsent(user, u -> new HashSet<>()).add(m.get("id").getAsLong());
        return Reply.json(201, forUser(m, user));
    }

    private synchronized Reply mark(long user, long id, boolean isMine) {
        JsonObject m = visible(user).get(id);
        if (m == null) return Reply.error(404, "No medication " + id + ".");
        Set<Long> marks = mine.computeIfAbsent(user, u -> new HashSet<>());
        if (isMine) marks.add(id); else marks.remove(id);
        return Reply.json(200, forUser(m, user));
    }

    /** Replaces the day's medications with those listed taken at least once; the reply is the stored list. */
    private Reply taken(Trackers trackers, long user, long trackerId, byte[] body) {
        JsonArray sent = StandInServer.GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonArray.class);
        Map<Long, JsonObject> known = visible(user);
        JsonArray day = new JsonArray();
        for (JsonElement e : sent) {
            JsonObject item = e.getAsJsonObject();
            JsonObject m = item.has("medicationId") ? known.get(item.get("medicationId").getAsLong()) : null;
            if (m == null) return Reply.error(422, "Unknown medication " + item.get("medicationId") + ".");
            int count = item.has("count") && !item.get("count").isJsonNull() ? item.get("count").getAsInt() : 0;
            if (count <= 0) continue;
            JsonObject taken = new JsonObject();
            taken.add("medicationId", m.get("id"));
            taken.add("name", m.get("name"));
            taken.add("preventive", m.get("preventive"));
            taken.addProperty("count", count);
            day.add(taken);
        }
        synchronized (trackers) {
            for (JsonObject t : trackers.of(user)) {
                if (t.get("id").getAsLong() != trackerId) continue;
                t.add("medications", day);
                t.addProperty("updated_at", Instant.now().getEpochSecond());
                return Reply.json(200, day.deepCopy());
            }
        }
        return Reply.error(404, "No tracker " + trackerId + ".");
    }
}
