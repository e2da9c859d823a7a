/*
 * Presenter for a weather screen that keeps the chosen date range, the loaded per-key stats and
 * the selected tabs, and sends chart data to the view. The range changes in two ways: the spinner
 * sets fixed windows ending today, and the start and end date pickers set each end after checking
 * it. Both paths update fromDate or toDate together with its string form, recompute mCountOfDays
 * and then call checkStatsDates. That call runs the subclass's getAllStats at once or after a
 * confirmation. weatherSelected then copies the clicked tabs onto every entry of mData and asks
 * the view to draw the chart.
 */
package com.telrivel.common.ui.weather

import com.telrivel.common.R
import com.telrivel.common.base.BaseRxPresenter
import com.telrivel.common.model.CommonWeather
import com.telrivel.common.model.WeatherChartChartTab
import com.telrivel.common.model.WeatherStats
import com.telrivel.common.model.WeatherTab
import com.telrivel.common.network.CommonApi
import com.telrivel.common.utils.BaseUtils
import com.telrivel.common.utils.DialogManager
import org.joda.time.DateTime
import org.joda.time.Days

abstract class WeatherPresenter(private val api: CommonApi, val dialogManager: DialogManager) :
    BaseRxPresenter<WeatherView>() {

    /**
     * Stats handed to the chart by weatherSelected; while null, an empty map is sent instead.
     */
    var mData: MutableMap<Long, WeatherStats>? = null
    var currentWeather: CommonWeather? = null
    var mClickedTab: WeatherTab? = null
    var mClickedChartTab: WeatherChartChartTab? = null
    var fromDate: DateTime = DateTime.now()
    /**
     * Each string is reassigned right after its DateTime everywhere in this class, so the pair
     * stays in step.
     */
    var fromDateStr = BaseUtils.getStringDateResponse(fromDate)
    var toDate: DateTime = DateTime.now()
    var toDateStr = BaseUtils.getStringDateResponse(toDate)
    var mCountOfDays = 30
    var minValueTemperature = Int.MAX_VALUE
    var maxValueTemperature: Int = 0
    var minValuePressure = Int.MAX_VALUE
    var maxValuePressure: Int = 0

    fun initializeWeather(weather: CommonWeather?) {
        weather?.let {
            currentWeather = it
            ifViewAttached { view ->
                view.initWeatherView(currentWeather)
            }
        }
    }

    /**
     * Positions 0, 1 and 2 give 30-, 60- and 90-day windows that include today, hence
     * minusDays(29) for 30 days. Any other position keeps the dates just reset to now and leaves
     * mCountOfDays as it was.
     */
    fun spinnerItemSelected(position: Int) {
        // Must run first: it sets toDate to now, so each window ends today. A 30-day window then
        // loads directly, because now minus 31 days is not after now minus 29 days, while 60 and
        // 90 ask first.
        resetCalendar()
        when (position) {
            0 -> {
                fromDate = DateTime.now().minusDays(29)
                fromDateStr = BaseUtils.getStringDateResponse(fromDate)
                mCountOfDays = 30
            }
            1 -> {
                fromDate = DateTime.now().minusDays(59)
                fromDateStr = BaseUtils.getStringDateResponse(fromDate)
                mCountOfDays = 60
            }

            2 -> {
                fromDate = DateTime.now().minusDays(89)
                fromDateStr = BaseUtils.getStringDateResponse(fromDate)
                mCountOfDays = 90
            }
        }
        checkStatsDates(fromDateStr, toDateStr)
    }

    /**
     * The length check uses the fields fromDate and toDate, not the string parameters, so callers
     * must update the fields first.
     */
    fun checkStatsDates(fromDateStr: String, toDateStr: String) {
        // Ranges longer than 31 days ask for confirmation before loading
        if (toDate.minusDays(31).isAfter(fromDate)) {
            dialogManager.showAcceptDialog(R.string.generating_chart_warning,
                object :
                    DialogManager.OnAcceptClickListener {
                    // Loading happens only on accept. On cancel the range fields keep their new
                    // values but no stats are fetched.
                    override fun onOkClick() {
                        getAllStats(fromDateStr, toDateStr)
                    }

                    override fun onCancel() = Unit
                })
        } else {
            getAllStats(fromDateStr, toDateStr)
        }
    }

    fun onStartDateClicked() {
        dialogManager
            .showDatePicker(DateTime.now(), object : DialogManager.OnDateSelectedListener {
                override fun onDateSelected(dateTime: DateTime) {
                    when {
                        // Rejects a start more than one day past toDate, then a start in the
                        // future, then a range longer than a year, in that order.
                        dateTime.minusDays(1).isAfter(toDate) ->
                            dialogManager.showInfoDialog(R.string.invalid_start_time)
                        dateTime.isAfter(DateTime.now()) ->
                            dialogManager.showInfoDialog(R.string.invalid_end_time_after_now)
                        toDate.minusYears(1).isAfter(dateTime) ->
                            dialogManager.showInfoDialog(R.string.invalid_range_reports)
                        else -> {
                            fromDate = dateTime
                            fromDateStr = BaseUtils.getStringDateResponse(fromDate)
                            // Counts calendar days from the start through today, not through
                            // toDate. For example, a start 10 days ago gives daysBetween(start,
                            // tomorrow) = 11.
                            mCountOfDays = Days.daysBetween(
                                fromDate.toLocalDate(),
                                DateTime.now().toLocalDate().plusDays(1)
                            ).days
                            ifViewAttached(StartDateSelectedViewAction(this@WeatherPresenter))
                            val endDate: String =
                                toDateStr ?: BaseUtils.getStringDate(System.currentTimeMillis())
                            checkStatsDates(fromDateStr, endDate)
                        }
                    }
                }
            })
    }

    fun onEndDateClicked() {
        dialogManager
            .showDatePicker(DateTime.now(), object : DialogManager.OnDateSelectedListener {
                override fun onDateSelected(dateTime: DateTime) {
                    when {
                        // Rejects an end more than one day before fromDate, then a future end,
                        // then a range over a year.
                        dateTime.plusDays(1).isBefore(fromDate) ->
                            dialogManager.showInfoDialog(R.string.invalid_end_time)
                        dateTime.isAfter(DateTime.now()) ->
                            dialogManager.showInfoDialog(R.string.invalid_end_time_after_now)
                        fromDate.plusYears(1).isBefore(dateTime) ->
                            dialogManager.showInfoDialog(R.string.invalid_range_reports)
                        else -> {
                            toDate = dateTime
                            toDateStr = BaseUtils.getStringDateResponse(toDate)
                            // Counts whole 24-hour spans from fromDate to the day after toDate, so
                            // the time of day matters here. A start on the 1st and an end on the
                            // 10th at the same hour gives 10.
                            mCountOfDays = Days.daysBetween(
                                fromDate,
                                toDate.plusDays(1)
                            ).days
                            ifViewAttached(EndDateSelectedViewAction(this@WeatherPresenter))
                            fromDateStr?.let {
                                checkStatsDates(fromDateStr, toDateStr)
                            }
                        }
                    }
                }
            })
    }

    abstract fun getAllStats(dateFrom: String?, dateTo: String?)

    /**
     * When mData is non-null, both mClickedTab and mClickedChartTab must already be set, or the !!
     * throws.
     */
    fun weatherSelected() {
        mData?.let {
            for (map in it) {
                map.value.weatherTab = mClickedTab!!
                map.value.weatherChartsTab = mClickedChartTab!!
            }
        }

        // First the unit label, then the plain title. An unmatched or null tab gives 0 for both
        // ids.
        val weather = when (mClickedTab) {
            WeatherTab.Temperature -> R.string.temperature_f
            WeatherTab.Pressure -> R.string.pressure_mb
            WeatherTab.Humidity -> R.string.humidity_percent
            else -> 0
        }

        val weatherTitle = when (mClickedTab) {
            WeatherTab.Temperature -> R.string.temperature
            WeatherTab.Pressure -> R.string.pressure
            WeatherTab.Humidity -> R.string.humidity
            else -> 0
        }

        ifViewAttached {
            it.initChart(
                mCountOfDays,
                mData ?: HashMap<Long, WeatherStats>(),
                weatherTitle,
                weather
            )
        }
    }

    /**
     * If the spread is under 10, every integer is listed: 20 to 25 gives six values, and min above
     * max gives an empty list. Otherwise the step is the spread divided by 10, cut to an int. For
     * 0 to 100 this gives 0, 10, …, 100, because i = 90 passes the loop test and adds 100.
     */
    fun generateDataForRightAxis(minValue: Int, maxValue: Int): List<Int> {
        val result: MutableList<Int> = ArrayList()
        if (maxValue - minValue < 10) {
            for (i in minValue..maxValue) {
                result.add(i)
            }
        } else {
            val step = ((maxValue - minValue).toFloat()) / 10
            var j = 0
            var i = minValue
            while (i < maxValue) {
                i = minValue + j * step.toInt()
                result.add(i)
                j++
            }
        }
        return result
    }

    /**
     * The view is told to reset before both dates and strings go back to now.
     */
    private fun resetCalendar() {
        ifViewAttached(ResetCalendarViewAction())
        fromDate = DateTime.now()
        toDate = DateTime.now()
        fromDateStr = BaseUtils.getStringDateResponse(fromDate)
        toDateStr = BaseUtils.getStringDateResponse(toDate)
    }
}
