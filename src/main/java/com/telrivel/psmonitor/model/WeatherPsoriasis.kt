/*
 * Holds one weather reading in a Serializable form so Java serialization can carry it; fromCommon
 * converts the shared weather type into it.
 */
package com.telrivel.psmonitor.model

import com.google.gson.annotations.SerializedName
import com.telrivel.common.model.CommonWeather
import java.io.Serializable

/** The weather stored with a tracker; humidity is a 0..1 fraction. */
data class WeatherPsoriasis(
    var id: Long? = null,
    @SerializedName("patient_id") var patientId: Long? = null,
    var temperature: Double? = null,
    var humidity: Double? = null,
    var pressure: Double? = null,
    var icon: String? = null
) : Serializable {

    companion object {
        /**
         * A null input gives null; userId becomes patientId.
         */
        fun fromCommon(weather: CommonWeather?): WeatherPsoriasis? = weather?.let {
            WeatherPsoriasis(it.id, it.userId, it.temperature, it.humidity, it.pressure, it.icon)
        }
    }
}
