package com.telrivel.common.view.chart.utils

import com.telrivel.common.utils.AppLocale
import org.joda.time.format.DateTimeFormat

object DateUtility {
    private val DATE = DateTimeFormat.forPattern("yyyy-MM-dd")
    private val CHART_DATE = DateTimeFormat.forPattern("dd\nMMM").withLocale(AppLocale.getAppLocale())

    /** Chart keys: the start of the day (local time) of a year-first date, in milliseconds. */
    @JvmStatic
    fun stringToDateInMilliseconds(date: String): Long = DATE.parseMillis(date)

    /** The date under a chart column: day, then month on a second line. */
    @JvmStatic
    fun chartDate(millis: Long): Array<String> = CHART_DATE.print(millis).split("\n").toTypedArray()
}
