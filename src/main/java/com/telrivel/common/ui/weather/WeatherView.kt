package com.telrivel.common.ui.weather

import com.telrivel.common.base.BaseView
import com.telrivel.common.model.CommonWeather
import com.telrivel.common.model.WeatherStats

interface WeatherView : BaseView {

    fun initWeatherView(weather: CommonWeather?)

    /** weatherTitle and weather are string ids: the weather's name and its unit. */
    fun initChart(countOfDays: Int, data: MutableMap<Long, WeatherStats>, weatherTitle: Int, weather: Int)

    fun refreshScrollChart()

    fun setStartDate(date: String)

    fun setEndDate(date: String)

    /** Back to a period of the spinner: no custom dates shown. */
    fun resetCalendar()
}
