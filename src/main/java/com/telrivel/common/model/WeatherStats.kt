package com.telrivel.common.model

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
    var pressure: Float? = 0f,
    var joints: Int? = 0
) : Serializable, IEvent {

    lateinit var weatherTab: WeatherTab
    lateinit var weatherChartsTab: WeatherChartChartTab

    /** Bounds of the moderate band per chart tab: zones min, max, joints min, max (WeatherResponse.getWeatherStats). */
    var moderateBands = intArrayOf(0, 0, 0, 0)

    private val count: Int
        get() = (if (weatherChartsTab == WeatherChartChartTab.JOINTS) joints else zones) ?: 0

    override fun hasDataOfCircleChart(): Boolean {
        return false
    }

    override fun getEndValueOfColumnChart(): Float {
        return count.toFloat()
    }

    override fun getStartValueOfColumnChart(): Float {
        return 0f
    }

    /**
     * weatherTab must be assigned before this call, or it throws. For example, pressure 1013.4
     * gives 1013 and humidity 0.65 gives 65.
     */
    override fun getValueOfLineChart(): Int {
        return when (weatherTab) {
            WeatherTab.Temperature -> temperature?.toInt() ?: 0
            WeatherTab.Pressure -> pressure?.toInt() ?: 0
            WeatherTab.Humidity -> ((humidity ?: 0f) * 100).toInt()
        }
    }

    /** 0 none, 1 a little, 2 moderate, 3 a lot. */
    override fun getLevelOfColumnChart(): Int {
        val band = weatherChartsTab.ordinal * 2
        return when {
            count == 0 -> 0
            count < moderateBands[band] -> 1
            count <= moderateBands[band + 1] -> 2
            else -> 3
        }
    }

}
