package com.telrivel.psmonitor.network.entity;

import com.google.gson.annotations.SerializedName;
import com.telrivel.psmonitor.model.WeatherStats;

import java.io.Serializable;
import java.util.Map;

public class WeatherResponse implements Serializable {

    /**
     * Gson fills this from the JSON "dates" object, one entry per property name.
     */
    @SerializedName("dates")
    private Map<String, WeatherStats> dates;
}
