// Stands in for the calendar statistics of the app's own server: for each day of a period with an entry, what the
// entry holds (notes, moods, functions, rash zones, joints) and the photos of each zone, from the stored trackers.
package com.telrivel.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telrivel.standin.StandInServer.Reply;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public final class Calendar {
    private static final String[] PHOTO = {"image1_base_url", "image1_path", "image1_time", "image2_base_url", "image2_path", "image2_time"};

    void register(StandInServer s) {
        s.route("GET", "psoriasis-statistics/calendar", true, c -> {
            JsonArray days = new JsonArray();
            for (JsonObject t : inPeriod(s, c)) days.add(day(t));
            return Reply.json(200, days);
        });
    }

    /** The user's trackers dated from..to (yyyy-MM-dd, both included), by date. */
    static List<JsonObject> inPeriod(StandInServer s, StandInServer.Call c) {
        String from = c.query.getOrDefault("from", ""), to = c.query.getOrDefault("to", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : s.trackers.of(c.userId())) {
            if (date(t).compareTo(from) >= 0 && date(t).compareTo(to) <= 0) found.add(t.deepCopy());
        }
        found.sort(Comparator.comparing(Calendar::date));
        return found;
    }

    static String date(JsonObject tracker) {
        String date = Insights.text(tracker, "date");
        return date.length() > 10 ? date.substring(0, 10) : date;
    }

    /** Rash zones with data (a rated symptom, a note or a photo). */
    static int zones(JsonObject tracker) {
        int zones = 0;
        for (Map.Entry<String, JsonElement> p : Insights.object(tracker, "points").entrySet()) {
            if (p.getValue().isJsonObject() && Insights.hasData(p.getValue().getAsJsonObject())) zones++;
        }
        return zones;
    }

    /** Joints with any symptom above 0. */
    static int joints(JsonObject tracker) {
        int joints = 0;
        for (Map.Entry<String, JsonElement> j : tracker.entrySet()) {
            if (j.getKey().startsWith("joint_") && j.getValue().isJsonObject() && any(j.getValue().getAsJsonObject())) joints++;
        }
        return joints;
    }

    private static boolean any(JsonObject values) {
        for (Map.Entry<String, JsonElement> v : values.entrySet()) if (Insights.number(v.getValue()) > 0) return true;
        return false;
    }

    private static JsonObject day(JsonObject t) {
        JsonObject day = new JsonObject(), images = new JsonObject();
        boolean note = !Insights.text(Insights.object(t, "note"), "body").isEmpty();
        for (Map.Entry<String, JsonElement> p : Insights.object(t, "points").entrySet()) {
            if (!p.getValue().isJsonObject()) continue;
            JsonObject point = p.getValue().getAsJsonObject(), photos = new JsonObject();
            note |= !Insights.text(point, "note").isEmpty();
            for (String key : PHOTO) if (!Insights.text(point, key).isEmpty()) photos.addProperty(key, Insights.text(point, key));
            if (photos.size() > 0) images.add(p.getKey(), photos);
        }
        day.addProperty("has_note", note);
        day.addProperty("has_moods", any(Insights.object(t, "moods")));
        day.addProperty("has_functions", any(Insights.object(t, "functions")));
        day.addProperty("has_symptoms", zones(t) > 0);
        day.addProperty("has_joints", joints(t) > 0);
        day.addProperty("zones", zones(t));
        day.addProperty("date", date(t));
        day.add("images", images);
        return day;
    }
}
