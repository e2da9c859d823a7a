/*
 * Selects which weather value WeatherStats reports as a line-chart point.
 */
package com.telrivel.common.model

enum class WeatherTab {
    Temperature,
    Humidity,
    Pressure
}
