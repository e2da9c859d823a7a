/*
 * Callbacks the reports presenter invokes; after stats load it calls initTreatments, firstInitTab,
 * then changeDate, in that order.
 */
package com.telrivel.psmonitor.ui.reports

import com.telrivel.common.ui.reports.ReportsViewCommon

interface ReportsView : ReportsViewCommon {
    fun changeDate(countOfDays: Int)
    fun firstInitTab()
    fun initTreatments()
    fun initMotFrequenceMedicationsList(treatments: List<String>)
    fun onCalendarClicked()
}
