/*
 * Forwards a calendar icon click to the attached view, which decides how to respond.
 */
package com.telrivel.psmonitor.ui.updatepsoriasistracker

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

internal object CalendarIconClickAction : MvpBasePresenter.ViewAction<UpdateTrackerView> {
    override fun run(view: UpdateTrackerView) {
        view.onCalendarClicked()
    }
}
