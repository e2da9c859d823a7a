// Stands in for the daily stress level of the app's own server: the levels sent for a day are kept, and their average
// becomes that day's tracker's dailyStress (the tracker is made, with only its date, when the day has none).
package com.telrivel.standin;

import com.google.gson.JsonObject;
import com.telrivel.standin.StandInServer.Reply;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StressLevels {
    private final Map<String, List<Integer>> levelsOfDay = new HashMap<>();

    void register(StandInServer s) {
        s.route("POST", "stress-levels", true, c -> {
            JsonObject request = c.json();
            double average;
            synchronized (levelsOfDay) {
                List<Integer> levels = levelsOfDay.computeIfAbsent(c.userId() + " " + request.get("date").getAsString(), k -> new ArrayList<>());
                levels.add(request.get("level").getAsInt());
                average = levels.stream().mapToInt(Integer::intValue).average().getAsDouble();
            }
            JsonObject stress = new JsonObject();
            stress.addProperty("avg_stress", average);
            JsonObject day = new JsonObject();
            day.add("date", request.get("date"));
            day.add("dailyStress", stress);
            Reply stored = s.trackers.create(c.userId(), day);
            return stored.status < 300 ? Reply.json(200, stress) : stored;
        });
    }
}
