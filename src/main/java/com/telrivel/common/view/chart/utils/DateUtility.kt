package com.telrivel.common.view.chart.utils

import org.joda.time.format.DateTimeFormat

object DateUtility {
    private val DATE = DateTimeFormat.forPattern("yyyy-MM-dd")

    /** Chart keys: the callers (RashHelper, RashesReportsFragment) read them as unix seconds. */
    @JvmStatic
    fun stringToDateInMilliseconds(date: String): Long = DATE.parseMillis(date) / 1000
}
