// Stands in for today's insights of the app's own server, computed from the user's stored trackers: the last 30 days
// (today included) against the 30 days before for zones, joints and stress; treatments, weather, mood and periods of
// the last 30 days.
package com.telrivel.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telrivel.standin.StandInServer.Reply;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Insights {
    private static final int DAYS = 30;
    private static final String[] POINT_SYMPTOMS = {"pain", "hot", "itch", "weep", "redness", "induration", "scale"};
    private static final String[] MOODS = {"sad", "afraid", "tired", "angry", "confused", "happy", "energetic"};

    void register(StandInServer s) {
        s.route("GET", "today/insight", true, c -> Reply.json(200, of(s.trackers.of(c.userId()), LocalDate.now())));
    }

    static JsonObject of(List<JsonObject> trackers, LocalDate today) {
        List<JsonObject> last = new ArrayList<>(), before = new ArrayList<>();
        for (JsonObject t : trackers) {
            long age = age(t, today);
            if (age >= 0 && age < DAYS) last.add(t);
            else if (age >= DAYS && age < 2 * DAYS) before.add(t);
        }
        int periods = 0;
        for (JsonObject t : last) if (number(t.get("menstruation")) > 0) periods++;
        JsonObject psoriasis = new JsonObject();
        psoriasis.addProperty("count", zones(last));
        psoriasis.addProperty("before_count", zones(before));
        psoriasis.addProperty("count_joint_symptoms", joints(last));
        psoriasis.addProperty("before_count_joint_symptoms", joints(before));
        psoriasis.addProperty("count_menstruation", periods);
        psoriasis.addProperty("menstruation_message", periods == 0 ? "" : "You had your period on " + periods + " of the last 30 days.");
        JsonObject insight = new JsonObject();
        insight.add("psoriasis", psoriasis);
        insight.addProperty("stress", average(last, "dailyStress", "avg_stress"));
        insight.addProperty("before_stress", average(before, "dailyStress", "avg_stress"));
        for (String w : new String[]{"temperature", "humidity", "pressure"}) insight.addProperty(w, average(last, "weather", w));
        Set<String> medications = new LinkedHashSet<>();
        for (JsonObject t : last) for (JsonElement m : array(t, "medications")) {
            if (m.isJsonObject() && m.getAsJsonObject().has("name")) medications.add(m.getAsJsonObject().get("name").getAsString());
        }
        JsonArray names = new JsonArray();
        medications.forEach(names::add);
        insight.add("medications", names);
        insight.add("mood", mood(last));
        return insight;
    }

    /** Distinct zones that had a photo, a note or a rated symptom. */
    private static int zones(List<JsonObject> trackers) {
        Set<String> zones = new LinkedHashSet<>();
        for (JsonObject t : trackers) for (Map.Entry<String, JsonElement> p : object(t, "points").entrySet()) {
            if (!p.getValue().isJsonObject()) continue;
            if (hasData(p.getValue().getAsJsonObject())) zones.add(p.getKey());
        }
        return zones.size();
    }

    /** A zone's point counts when it has a photo, a note or a rated symptom (swelling aside), as the app's Point. */
    static boolean hasData(JsonObject point) {
        boolean data = !text(point, "note").isEmpty()
                || !text(point, "image1_base_url").isEmpty() && !text(point, "image1_path").isEmpty()
                || !text(point, "image2_base_url").isEmpty() && !text(point, "image2_path").isEmpty();
        for (String s : POINT_SYMPTOMS) data |= number(object(point, "symptoms").get(s)) > 0;
        return data;
    }

    /** Distinct joints with any symptom above 0. */
    private static int joints(List<JsonObject> trackers) {
        Set<String> joints = new LinkedHashSet<>();
        for (JsonObject t : trackers) for (Map.Entry<String, JsonElement> j : t.entrySet()) {
            if (!j.getKey().startsWith("joint_") || !j.getValue().isJsonObject()) continue;
            for (Map.Entry<String, JsonElement> v : j.getValue().getAsJsonObject().entrySet()) {
                if (number(v.getValue()) > 0) joints.add(j.getKey());
            }
        }
        return joints.size();
    }

    /** Each mood's average over the days that have one, rounded; null when none has. */
    private static JsonObject mood(List<JsonObject> trackers) {
        double[] sums = new double[MOODS.length];
        int days = 0;
        for (JsonObject t : trackers) {
            JsonObject m = object(t, "moods");
            double any = 0;
            for (String k : MOODS) any += number(m.get(k));
            if (any == 0) continue;
            days++;
            for (int i = 0; i < MOODS.length; i++) sums[i] += number(m.get(MOODS[i]));
        }
        if (days == 0) return null;
        JsonObject mood = new JsonObject();
        for (int i = 0; i < MOODS.length; i++) mood.addProperty(MOODS[i], Math.round(sums[i] / days));
        return mood;
    }

    /** Average of object.key over the trackers that have it; null when none has. */
    private static Double average(List<JsonObject> trackers, String object, String key) {
        double sum = 0;
        int n = 0;
        for (JsonObject t : trackers) {
            JsonElement v = object(t, object).get(key);
            if (v == null || v.isJsonNull()) continue;
            sum += v.getAsDouble();
            n++;
        }
        return n == 0 ? null : sum / n;
    }

    private static long age(JsonObject t, LocalDate today) {
        try {
            return ChronoUnit.DAYS.between(LocalDate.parse(text(t, "date").substring(0, 10)), today);
        } catch (DateTimeParseException | IndexOutOfBoundsException e) {
            return -1;
        }
    }

    static JsonObject object(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static JsonArray array(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : "";
    }

    static double number(JsonElement e) {
        return e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber() ? e.getAsDouble() : 0;
    }
}
