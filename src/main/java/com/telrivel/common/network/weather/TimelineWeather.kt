/*
 * Gson turns a timeline weather JSON response into this model, binding each JSON key named in
 * @SerializedName to a nullable property.
 */
package com.telrivel.common.network.weather

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so keys missing from the JSON stay null.
 */
data class TimelineWeather(
        @SerializedName("latitude")
        val latitude: Double? = null,

        @SerializedName("longitude")
        val longitude: Double? = null,

        @SerializedName("timezone")
        val timezone: String? = null,

        @SerializedName("tzoffset")
        val timezoneOffset: Int? = null,

        @SerializedName("days")
        val daysWeather: List<DayWeather>? = null,

        @SerializedName("currentConditions")
        val currentWeather: ConditionsWeather? = null
)
