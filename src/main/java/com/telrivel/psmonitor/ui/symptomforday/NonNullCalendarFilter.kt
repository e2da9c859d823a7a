/*
 * An RxJava mapping function that takes a list of calendar responses and returns a new list
 * holding only its non-null entries, so later steps need not check for nulls.
 */
package com.telrivel.psmonitor.ui.symptomforday

import com.telrivel.psmonitor.network.entity.CalendarPsoriasisResponse

import io.reactivex.functions.Function

object NonNullCalendarFilter : Function<List<CalendarPsoriasisResponse>, List<CalendarPsoriasisResponse>> {
    override fun apply(responses: List<CalendarPsoriasisResponse>): List<CalendarPsoriasisResponse> = responses.filterNotNull()
}
