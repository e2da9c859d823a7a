// Stands in for the daily stress level of the app's own server: the level sent for a day becomes that day's tracker's
// dailyStress (the tracker is made, with only its date, when the day has none).
package com.telrivel.standin;

import com.google.gson.JsonObject;
import com.telrivel.standin.StandInServer.Reply;

public final class StressLevels {

    void register(StandInServer s) {
        s.route("POST", "stress-levels", true, c -> {
            JsonObject request = c.json();
            JsonObject stress = new JsonObject();
            stress.addProperty("avg_stress", request.get("level").getAsInt());
            JsonObject day = new JsonObject();
            day.add("date", request.get("date"));
            day.add("dailyStress", stress);
            Reply stored = s.trackers.create(c.userId(), day);
            return stored.status < 300 ? Reply.json(200, stress) : stored;
        });
    }
}
