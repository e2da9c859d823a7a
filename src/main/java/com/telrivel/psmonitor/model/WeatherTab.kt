package com.telrivel.psmonitor.model

/**
 * Selects which WeatherStats field feeds the line chart value.
 */
enum class WeatherTab {
    Temperature,
    Humidity,
    Pressure
}
