/*
 * Holds one day of a weather forecast as Gson maps it from JSON, with each @SerializedName linking
 * a lowercase JSON key to a camelCase property. Every property is nullable, so a key missing from
 * the payload leaves its value null rather than failing the parse, and callers must handle null on
 * each read. Times are kept as epoch numbers, the precipitation types as a raw list, and
 * measurements as Float. The class only carries data; its one helper turns the precipitation list
 * into display text.
 */
package com.telrivel.common.network.weather

import com.google.gson.annotations.SerializedName

/**
 * Суточный прогноз погоды.
 */
data class DayWeather(
    @SerializedName("datetimeEpoch") val datetimeEpoch: Long? = null,
    // Температура
    @SerializedName("tempmax") val tempMax: Float? = null,
    @SerializedName("tempmin") val tempMin: Float? = null,
    @SerializedName("temp") val temp: Float? = null,
    @SerializedName("feelslikemax") val feelsLikeMax: Float? = null,
    @SerializedName("feelslikemin") val feelsLikeMin: Float? = null,
    @SerializedName("feelslike") val feelsLike: Float? = null,
    @SerializedName("dew") val dew: Float? = null,
    @SerializedName("humidity") val humidity: Float? = null,
    // Осадки
    @SerializedName("precip") val precip: Float? = null,
    @SerializedName("precipprob") val precipProb: Float? = null,
    @SerializedName("precipcover") val precipCover: Float? = null,
    @SerializedName("preciptype") val precipTypes: List<String>? = null,
    @SerializedName("snow") val snow: Float? = null,
    @SerializedName("snowdepth") val snowDepth: Float? = null,
    // Ветер
    @SerializedName("windgust") val windGust: Float? = null,
    @SerializedName("windspeed") val windSpeed: Float? = null,
    @SerializedName("winddir") val windDir: Float? = null,
    // Атмосфера
    @SerializedName("pressure") val pressure: Float? = null,
    @SerializedName("cloudcover") val cloudCover: Float? = null,
    @SerializedName("visibility") val visibility: Float? = null,
    @SerializedName("solarradiation") val solarRadiation: Float? = null,
    @SerializedName("solarenergy") val solarEnergy: Float? = null,
    @SerializedName("uvindex") val uvIndex: Float? = null,
    @SerializedName("severerisk") val severeRisk: Float? = null,
    // Солнце/луна
    @SerializedName("sunriseEpoch") val sunriseEpoch: Long? = null,
    @SerializedName("sunsetEpoch") val sunsetEpoch: Long? = null,
    @SerializedName("moonphase") val moonPhase: Float? = null,
    // Общий текстовый блок
    @SerializedName("conditions") val conditions: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("source") val source: String? = null
) {
    // Joins with the default ", " separator, so ["rain", "snow"] becomes "rain, snow". A null list
    // gives null, while an empty list gives an empty string.
    fun precipTypesAsString(): String? = precipTypes?.joinToString()
}
