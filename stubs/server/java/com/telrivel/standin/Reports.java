// Stands in for the report statistics of the app's own server and for its PDF service, all computed from the user's
// stored trackers: the charts of a period (one entry per day), the zones with data in a period, and the PDF report of
// a period's chosen zones.
package com.telrivel.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonArray;
import com.telrivel.standin.StandInServer.Reply;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Reports {
    static final String[] ZONES = {"head", "neck", "shoulder_right", "shoulder_left", "chest", "waist", "pelvis", "arm_left",
            "arm_right", "wrist_left", "wrist_right", "hip_left", "hip_right", "shin_left", "shin_right", "ankle_left",
            "ankle_right", "head_back", "neck_back", "shoulder_right_back", "shoulder_left_back", "spine", "waist_back",
            "buttocks", "arm_left_back", "arm_right_back", "wrist_left_back", "wrist_right_back", "hip_left_back",
            "hip_right_back", "shin_left_back", "shin_right_back", "ankle_left_back", "ankle_right_back"};
    private static final String[] JOINT_SYMPTOMS = {"pain", "stiffness", "swelling", "warmth"};

    void register(StandInServer s) {
        s.route("GET", "psoriasis-statistics/charts", true, c -> period(c, (from, to) -> charts(days(s, c.userId(), from, to))));
        s.route("GET", "psoriasis-statistics/share", true, c -> period(c, (from, to) -> share(days(s, c.userId(), from, to))));
        s.route("/pdf/", "GET", "get", false, c -> {
            JsonObject user = s.users.byToken("Bearer " + c.query.get("access-token"));
            if (user == null) return Reply.error(401, "Your request was made with invalid credentials.");
            return period(c, (from, to) -> Reply.bytes(200, "application/pdf",
                    pdf(from, to, c.query.getOrDefault("zones", ""), days(s, user.get("id").getAsLong(), from, to))));
        });
    }

    private interface Answer {
        Reply of(LocalDate from, LocalDate to);
    }

    private static Reply period(StandInServer.Call c, Answer answer) {
        try {
            LocalDate from = LocalDate.parse(c.query.getOrDefault("from", "")), to = LocalDate.parse(c.query.getOrDefault("to", ""));
            return from.isAfter(to) ? Reply.error(422, "The start of the period is after its end.") : answer.of(from, to);
        } catch (DateTimeParseException e) {
            return Reply.error(422, "from and to must be dates (yyyy-MM-dd).");
        }
    }

    /** Every day of the period with its tracker, or an empty one on a day without. */
    private static Map<String, JsonObject> days(StandInServer s, long user, LocalDate from, LocalDate to) {
        Map<String, JsonObject> days = new LinkedHashMap<>();
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            JsonObject t = s.trackers.onDay(user, d.toString());
            days.put(d.toString(), t == null ? new JsonObject() : t.deepCopy());
        }
        return days;
    }

    /**
     * symptoms: per day its points, moods and, per joint, how many symptoms were marked; stress: per day that has one, its level;
     * medications: per treatment (the most taken first) and day, the count taken and its efficiency, how far the
     * affected zones fell since the day before, in percent.
     */
    private static Reply charts(Map<String, JsonObject> days) {
        JsonObject symptoms = new JsonObject(), stress = new JsonObject(), medications = new JsonObject();
        Map<String, Integer> totals = new LinkedHashMap<>();
        for (JsonObject t : days.values()) for (JsonElement m : Insights.array(t, "medications")) {
            String name = Insights.text(m.getAsJsonObject(), "name");
            if (!name.isEmpty()) totals.merge(name, (int) Insights.number(m.getAsJsonObject().get("count")), Integer::sum);
        }
        List<String> names = new ArrayList<>(totals.keySet());
        names.sort((a, b) -> totals.get(b) - totals.get(a));
        for (String name : names) medications.add(name, new JsonObject());
        int before = -1;
        for (Map.Entry<String, JsonObject> day : days.entrySet()) {
            JsonObject t = day.getValue(), stat = new JsonObject(), level = new JsonObject();
            stat.addProperty("date", day.getKey());
            if (t.has("points")) stat.add("points", t.get("points"));
            if (t.has("moods")) stat.add("moods", t.get("moods"));
            for (Map.Entry<String, JsonElement> j : t.entrySet()) {
                if (!j.getKey().startsWith("joint_") || !j.getValue().isJsonObject()) continue;
                int marked = 0;
                for (String k : JOINT_SYMPTOMS) marked += (int) Insights.number(j.getValue().getAsJsonObject().get(k));
                stat.addProperty(j.getKey(), marked);
            }
            symptoms.add(day.getKey(), stat);
            if (t.has("dailyStress")) {
                level.addProperty("avg_stress", Insights.number(Insights.object(t, "dailyStress").get("avg_stress")));
                stress.add(day.getKey(), level);
            }
            int zones = zones(t).size();
            for (String name : names) {
                int count = 0;
                for (JsonElement m : Insights.array(t, "medications")) {
                    if (name.equals(Insights.text(m.getAsJsonObject(), "name"))) count += (int) Insights.number(m.getAsJsonObject().get("count"));
                }
                JsonObject taken = new JsonObject();
                taken.addProperty("count", count);
                taken.addProperty("efficiency", count > 0 && before > zones ? (before - zones) * 100 / before : 0);
                medications.getAsJsonObject(name).add(day.getKey(), taken);
            }
            before = zones;
        }
        JsonObject charts = new JsonObject();
        charts.add("symptoms", symptoms);
        JsonArray list = new JsonArray();
        list.add(medications);
        charts.add("medications", list);
        charts.add("stress", stress);
        return Reply.json(200, charts);
    }

    /** has_<zone>: whether the zone had data on a day of the period. */
    private static Reply share(Map<String, JsonObject> days) {
        JsonObject areas = new JsonObject();
        for (String zone : ZONES) areas.addProperty("has_" + zone, false);
        for (JsonObject t : days.values()) for (String zone : zones(t)) areas.addProperty("has_" + zone, true);
        return Reply.json(200, areas);
    }

    private static List<String> zones(JsonObject tracker) {
        List<String> zones = new ArrayList<>();
        for (Map.Entry<String, JsonElement> p : Insights.object(tracker, "points").entrySet()) {
            if (p.getValue().isJsonObject() && Insights.hasData(p.getValue().getAsJsonObject())) zones.add(p.getKey());
        }
        return zones;
    }

    /**
     * The report of the chosen zones: per zone, each day it had data with its rated symptoms and note. The app names
     * the zones as its own points do, so its arm is the points' wrist and the other way round.
     */
    private static byte[] pdf(LocalDate from, LocalDate to, String zones, Map<String, JsonObject> days) {
        List<String> lines = new ArrayList<>();
        lines.add("Psoriasis report " + from + " - " + to);
        for (String zone : zones.split(",")) {
            if (zone.isEmpty()) continue;
            String key = zone.contains("arm") ? zone.replace("arm", "wrist") : zone.replace("wrist", "arm");
            lines.add("");
            lines.add(zone.replace('_', ' ') + ":");
            for (Map.Entry<String, JsonObject> day : days.entrySet()) {
                JsonObject point = Insights.object(Insights.object(day.getValue(), "points"), key);
                if (!Insights.hasData(point)) continue;
                StringBuilder line = new StringBuilder("  " + day.getKey());
                for (Map.Entry<String, JsonElement> s : Insights.object(point, "symptoms").entrySet()) {
                    if (Insights.number(s.getValue()) > 0) line.append(' ').append(s.getKey()).append(' ').append(s.getValue().getAsInt());
                }
                if (!Insights.text(point, "note").isEmpty()) line.append(" - ").append(Insights.text(point, "note"));
                lines.add(line.toString());
            }
        }
        return Pdf.of(lines);
    }

    /** A plain PDF 1.4 of text lines, 50 to a page, in Helvetica. */
    static final class Pdf {
        static byte[] of(List<String> lines) {
            int pages = Math.max(1, (lines.size() + 49) / 50);
            List<String> objects = new ArrayList<>();
            StringBuilder kids = new StringBuilder();
            for (int p = 0; p < pages; p++) kids.append(4 + 2 * p).append(" 0 R ");
            objects.add("<< /Type /Catalog /Pages 2 0 R >>");
            objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
            objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
            for (int p = 0; p < pages; p++) {
                StringBuilder text = new StringBuilder("BT /F1 11 Tf 14 TL 50 800 Td");
                for (String line : lines.subList(p * 50, Math.min(lines.size(), p * 50 + 50))) {
                    text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*");
                }
                text.append(" ET");
                objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                        + (5 + 2 * p) + " 0 R >>");
                objects.add("<< /Length " + text.toString().getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + text + "\nendstream");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            StringBuilder xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
            write(out, "%PDF-1.4\n");
            for (int i = 0; i < objects.size(); i++) {
                xref.append(String.format("%010d 00000 n \n", out.size()));
                write(out, (i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n");
            }
            int start = out.size();
            write(out, xref + "trailer\n<< /Size " + (objects.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
            return out.toByteArray();
        }

        private static void write(ByteArrayOutputStream out, String s) {
            out.writeBytes(s.getBytes(StandardCharsets.ISO_8859_1));
        }
    }
}
