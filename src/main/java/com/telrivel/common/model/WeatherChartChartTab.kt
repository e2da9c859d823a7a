package com.telrivel.common.model

/** What the columns of the weather chart count: affected rash zones or painful joints. */
enum class WeatherChartChartTab {
    ZONES,
    JOINTS
}
