/*
 * Holds one weather-conditions record parsed from JSON by Gson, with each @SerializedName mapping
 * a lowercase JSON key to a camelCase Kotlin property. Every property is nullable and defaults to
 * null, so a key missing from the payload leaves that property null rather than failing the parse.
 * The single method turns the precipitation-type list into display text.
 */
package com.telrivel.common.network.weather

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor,
 * which Gson can use when it builds instances.
 */
data class ConditionsWeather(
    @SerializedName("datetimeEpoch") val datetimeEpoch: Long? = null,
    @SerializedName("tzoffset") val tzOffset: Float? = null,
    @SerializedName("temp") val temp: Float? = null,
    @SerializedName("feelslike") val feelsLike: Float? = null,
    @SerializedName("humidity") val humidity: Float? = null,
    @SerializedName("dew") val dew: Float? = null,
    @SerializedName("precip") val precip: Float? = null,
    @SerializedName("precipprob") val precipProb: Float? = null,
    @SerializedName("snow") val snow: Float? = null,
    @SerializedName("snowdepth") val snowDepth: Float? = null,
    @SerializedName("preciptype") val precipTypes: List<String>? = null,
    @SerializedName("windgust") val windGust: Float? = null,
    @SerializedName("windspeed") val windSpeed: Float? = null,
    @SerializedName("winddir") val windDir: Float? = null,
    @SerializedName("pressure") val pressure: Float? = null,
    @SerializedName("visibility") val visibility: Float? = null,
    @SerializedName("cloudcover") val cloudCover: Float? = null,
    @SerializedName("solarradiation") val solarRadiation: Float? = null,
    @SerializedName("solarenergy") val solarEnergy: Float? = null,
    @SerializedName("uvindex") val uvIndex: Float? = null,
    @SerializedName("conditions") val conditions: String? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("source") val source: String? = null,
    @SerializedName("sunriseEpoch") val sunriseEpoch: Long? = null,
    @SerializedName("sunsetEpoch") val sunsetEpoch: Long? = null,
    @SerializedName("moonphase") val moonPhase: Float? = null
) {
    /**
     * Converts the precipTypes list to a comma-separated string
     * @return A string representation of precipTypes or null if precipTypes is null
     */
    fun precipTypesAsString(): String? {
        // joinToString uses ", " as its separator, so ["rain", "snow"] becomes "rain, snow"; an
        // empty list yields an empty string, not null.
        return precipTypes?.joinToString()
    }
}
