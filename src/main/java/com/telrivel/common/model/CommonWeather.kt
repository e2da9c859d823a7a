package com.telrivel.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Current weather as the screens show it; humidity is a 0..1 fraction. */
class CommonWeather(
    var id: Long? = null,
    @SerializedName("user_id") var userId: Long? = null,
    var temperature: Double = 0.0,
    var humidity: Double = 0.0,
    var pressure: Double = 0.0,
    var icon: String? = null
) : Serializable
