// Stands in for the notes of body points of the app's own server and its notes PDF service: the notes are those of
// the points of the stored trackers; setting or clearing one changes that tracker's point.
package com.telrivel.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telrivel.standin.StandInServer.Reply;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PointNotes {

    void register(StandInServer s) {
        s.route("GET", "psoriasis-trackers/notes-for-points", true, c -> Reply.json(200, notes(Calendar.inPeriod(s, c))));
        s.route("POST", "psoriasis-trackers/note-for-point", true, c -> write(s, c.userId(), c.json(), false));
        s.route("POST", "psoriasis-trackers/delete/note-for-point", true, c -> write(s, c.userId(), c.json(), true));
        s.route("/pdf/", "GET", "notes-pdf", false, c -> {
            c.user = s.users.byToken("Bearer " + c.query.get("access-token"));
            if (c.user == null) return Reply.error(401, "Your request was made with invalid credentials.");
            List<String> lines = new ArrayList<>();
            lines.add("Notes " + c.query.getOrDefault("from", "") + " - " + c.query.getOrDefault("to", ""));
            for (JsonElement n : notes(Calendar.inPeriod(s, c))) {
                JsonObject note = n.getAsJsonObject();
                lines.add(Insights.text(note, "date") + "  " + Insights.text(note, "point").replace('_', ' ') + ": " + Insights.text(note, "note"));
            }
            return Reply.bytes(200, "application/pdf", Reports.Pdf.of(lines));
        });
    }

    /** {psoriasis_id, point, note, date} for each point with a note, by date. */
    private static JsonArray notes(List<JsonObject> trackers) {
        JsonArray notes = new JsonArray();
        for (JsonObject t : trackers) for (Map.Entry<String, JsonElement> p : Insights.object(t, "points").entrySet()) {
            if (!p.getValue().isJsonObject() || Insights.text(p.getValue().getAsJsonObject(), "note").isEmpty()) continue;
            notes.add(note(t.get("id").getAsLong(), p.getKey(), Insights.text(p.getValue().getAsJsonObject(), "note"), Calendar.date(t)));
        }
        return notes;
    }

    private static JsonObject note(long tracker, String point, String text, String date) {
        JsonObject note = new JsonObject();
        note.addProperty("psoriasis_id", tracker);
        note.addProperty("point", point);
        note.addProperty("note", text);
        note.addProperty("date", date);
        return note;
    }

    /** Sets the note of a point of one of the user's trackers, or clears it. */
    private static Reply write(StandInServer s, long user, JsonObject body, boolean clear) {
        long id = (long) Insights.number(body.get("psoriasis_id"));
        String point = Insights.text(body, "point");
        if (point.isEmpty()) return Reply.error(422, "Point cannot be blank.");
        synchronized (s.trackers) {
            for (JsonObject t : s.trackers.of(user)) {
                if (t.get("id").getAsLong() != id) continue;
                if (!t.has("points") || !t.get("points").isJsonObject()) t.add("points", new JsonObject());
                JsonObject points = t.getAsJsonObject("points");
                if (!points.has(point) || !points.get(point).isJsonObject()) points.add(point, new JsonObject());
                String text = clear ? "" : Insights.text(body, "note");
                points.getAsJsonObject(point).addProperty("note", text);
                return Reply.json(200, note(id, point, text, Calendar.date(t)));
            }
        }
        return Reply.error(404, "No tracker " + id + ".");
    }
}
