// Stands in for the Dark Sky weather service (closed in 2023): the weather at the coordinates and moment asked
// ("lat,lng" for now, "lat,lng,unix seconds" for another moment), computed from them: latitude and season set the
// mean temperature, the local solar hour the daily swing, and a seed from the place and day a fixed variation.
package com.telrivel.standin;

import com.google.gson.JsonObject;
import com.telrivel.standin.StandInServer.Call;
import com.telrivel.standin.StandInServer.Reply;

import java.time.Instant;
import java.util.Random;

public final class Weather {

    void register(StandInServer s) {
        s.route(StandInServer.WEATHER, "GET", "forecast/([^/]+)/([^/]+)", false, Weather::answer);
    }

    private static Reply answer(Call c) {
        String[] parts = c.path.group(2).split(",");
        double lat, lng;
        long time;
        try {
            lat = Double.parseDouble(parts[0]);
            lng = Double.parseDouble(parts[1]);
            time = parts.length > 2 ? Long.parseLong(parts[2]) : Instant.now().getEpochSecond();
        } catch (RuntimeException e) {
            return Reply.error(400, "The given location (or time) is invalid.");
        }
        if (parts.length > 3 || Math.abs(lat) > 90 || Math.abs(lng) > 180) return Reply.error(400, "The given location is invalid.");
        JsonObject forecast = new JsonObject();
        forecast.addProperty("latitude", lat);
        forecast.addProperty("longitude", lng);
        forecast.add("currently", at(lat, lng, time));
        return Reply.json(200, forecast);
    }

    /** Temperature in °F, humidity as a 0..1 fraction, pressure in mb, and Dark Sky's icon names. */
    static JsonObject at(double lat, double lng, long time) {
        double localSeconds = time + lng / 15 * 3600;
        long day = Math.floorDiv((long) localSeconds, 86400);
        double hour = (localSeconds - day * 86400.0) / 3600;
        double dayOfYear = Math.floorMod(day, 365) + 1;
        double season = Math.cos(2 * Math.PI * (dayOfYear - 200) / 365.25) * Math.signum(lat);
        double daily = Math.cos(2 * Math.PI * (hour - 15) / 24);
        Random seed = new Random(Math.round(lat * 10) * 7919L + Math.round(lng * 10) * 104729L + day);
        double celsius = 27 - 0.32 * Math.abs(lat) + 0.18 * Math.abs(lat) * season + 5 * daily + 8 * (seed.nextDouble() - 0.5);
        double humidity = Math.min(0.98, Math.max(0.15, 0.62 + 0.4 * (seed.nextDouble() - 0.5) - 0.12 * daily));
        double pressure = 1013 + 26 * (seed.nextDouble() - 0.5);
        boolean light = hour >= 6 && hour < 18;
        String icon = humidity > 0.85 ? (celsius < 0 ? "snow" : celsius < 2 ? "sleet" : "rain")
                : humidity > 0.75 ? "cloudy"
                : humidity > 0.6 ? (light ? "partly-cloudy-day" : "partly-cloudy-night")
                : light ? "clear-day" : "clear-night";
        JsonObject point = new JsonObject();
        point.addProperty("time", time);
        point.addProperty("icon", icon);
        point.addProperty("temperature", Math.round((celsius * 9 / 5 + 32) * 100) / 100.0);
        point.addProperty("humidity", Math.round(humidity * 100) / 100.0);
        point.addProperty("pressure", Math.round(pressure * 10) / 10.0);
        return point;
    }
}
