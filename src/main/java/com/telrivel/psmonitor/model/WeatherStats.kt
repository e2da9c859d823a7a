package com.telrivel.psmonitor.model

import com.telrivel.common.view.chart.model.IEvent

import java.io.Serializable

/**
 * Which chart value getValueOfLineChart returns depends on weatherTab, so each instance is tied to
 * one tab.
 */
data class WeatherStats(
    var zones: Int? = 0,
    var temperature: Float? = 0f,
    var humidity: Float? = 0f,
    var pressure: Float? = 0f
) : Serializable, IEvent {

    lateinit var weatherTab: WeatherTab

    override fun hasDataOfCircleChart(): Boolean {
        return false
    }

    override fun getEndValueOfColumnChart(): Float {
        return zones?.toFloat() ?: 0f
    }

    override fun getStartValueOfColumnChart(): Float {
        return 0f
    }

    /**
     * weatherTab must be assigned before this call, or it throws. For example, pressure 1013.4
     * gives 13 and humidity 0.65 gives 65.
     */
    override fun getValueOfLineChart(): Int {
        return when (weatherTab) {
            WeatherTab.Temperature -> temperature?.toInt() ?: 0
            WeatherTab.Pressure -> ((pressure ?: 0f) % 1000).toInt()
            WeatherTab.Humidity -> ((humidity ?: 0f) * 100).toInt()
        }
    }

    override fun getLevelOfColumnChart(): Int {
        return zones ?: 0
    }

}
