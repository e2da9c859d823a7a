package com.telrivel.common.model;

import com.google.gson.annotations.SerializedName;
import com.telrivel.common.view.chart.utils.DateUtility;

import java.io.Serializable;
import java.util.Map;
import java.util.TreeMap;

public class WeatherResponse implements Serializable {

    /**
     * Gson fills this from the JSON "dates" object, one entry per property name.
     */
    @SerializedName("dates")
    private Map<String, WeatherStats> dates;

    /** The days keyed as the charts key them (DateUtility), each given the moderate bands of both chart tabs. */
    public Map<Long, WeatherStats> getWeatherStats(int minModerateZones, int maxModerateZones, int minModerateJoints, int maxModerateJoints) {
        if (dates == null) return null;
        Map<Long, WeatherStats> result = new TreeMap<>();
        for (Map.Entry<String, WeatherStats> day : dates.entrySet()) {
            day.getValue().setModerateBands(new int[]{minModerateZones, maxModerateZones, minModerateJoints, maxModerateJoints});
            result.put(DateUtility.stringToDateInMilliseconds(day.getKey()), day.getValue());
        }
        return result;
    }

    public float getMinValueTemperature() {
        return bound(false, false);
    }

    public float getMaxValueTemperature() {
        return bound(false, true);
    }

    /** Pressure in mb, as the chart line shows it. */
    public float getMinValuePressure() {
        return bound(true, false);
    }

    public float getMaxValuePressure() {
        return bound(true, true);
    }

    /** The smallest or largest value of the days that have one; 0 when none has. */
    private float bound(boolean pressure, boolean max) {
        Float result = null;
        if (dates != null) for (WeatherStats day : dates.values()) {
            Float value = pressure ? day.getPressure() : day.getTemperature();
            if (value == null) continue;
            if (result == null || (max ? value > result : value < result)) result = value;
        }
        return result == null ? 0f : result;
    }
}
