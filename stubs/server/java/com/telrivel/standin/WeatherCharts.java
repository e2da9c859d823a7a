// Stands in for the weather chart of the app's own server: for each day of a period with an entry, its affected rash
// zones and painful joints with the weather stored in the entry, from the stored trackers.
package com.telrivel.standin;

import com.google.gson.JsonObject;
import com.telrivel.standin.StandInServer.Reply;

public final class WeatherCharts {

    void register(StandInServer s) {
        s.route("GET", "psoriasis-statistics/weather-chart", true, c -> {
            JsonObject dates = new JsonObject();
            for (JsonObject t : Calendar.inPeriod(s, c)) {
                JsonObject day = new JsonObject(), weather = Insights.object(t, "weather");
                day.addProperty("zones", Calendar.zones(t));
                day.addProperty("joints", Calendar.joints(t));
                for (String key : new String[]{"temperature", "humidity", "pressure"}) if (weather.has(key)) day.add(key, weather.get(key));
                dates.add(Calendar.date(t), day);
            }
            JsonObject chart = new JsonObject();
            chart.add("dates", dates);
            return Reply.json(200, chart);
        });
    }
}
