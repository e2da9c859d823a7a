package com.telrivel.common.network.entity.weather

/** A weather service answer: the current conditions where asked (°F, humidity 0..1, pressure in mb). */
class Forecast(var currently: DataPoint? = null) {

    class DataPoint(
        var icon: String? = null,
        var temperature: Double? = null,
        var humidity: Double? = null,
        var pressure: Double? = null
    )
}
