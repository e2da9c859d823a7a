package com.telrivel.common.utils

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * Date helpers shared by the screens. The server's dates are year first (yyyy-MM-dd).
 */
object BaseUtils {

    private val RESPONSE_DATE = DateTimeFormat.forPattern("yyyy-MM-dd")

    @JvmStatic
    fun getStringDateResponse(date: DateTime): String = RESPONSE_DATE.print(date)

    @JvmStatic
    fun getStringDate(millis: Long): String = RESPONSE_DATE.print(millis)

    /** Null for a missing or unreadable date. */
    @JvmStatic
    fun getDateFromStringDateResponse(date: String?): DateTime? =
        if (date.isNullOrEmpty()) null else try {
            RESPONSE_DATE.parseDateTime(date.take(10))
        } catch (e: IllegalArgumentException) {
            null
        }

    @JvmStatic
    fun getDateFromUserField(date: String?): DateTime? = getDateFromStringDateResponse(date)
}
