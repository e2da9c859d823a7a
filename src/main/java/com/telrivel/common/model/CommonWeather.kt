package com.telrivel.common.model

import com.google.gson.annotations.SerializedName
import com.telrivel.common.network.entity.weather.Forecast
import java.io.Serializable

/** Current weather as the screens show it; humidity is a 0..1 fraction. */
class CommonWeather(
    var id: Long? = null,
    @SerializedName("user_id") var userId: Long? = null,
    var temperature: Double = 0.0,
    var humidity: Double = 0.0,
    var pressure: Double = 0.0,
    var icon: String? = null
) : Serializable {

    companion object {
        /** The forecast's current conditions; a missing value reads as 0. */
        @JvmStatic
        fun fromForecast(forecast: Forecast): CommonWeather = forecast.currently.let {
            CommonWeather(temperature = it?.temperature ?: 0.0, humidity = it?.humidity ?: 0.0,
                    pressure = it?.pressure ?: 0.0, icon = it?.icon)
        }
    }
}
