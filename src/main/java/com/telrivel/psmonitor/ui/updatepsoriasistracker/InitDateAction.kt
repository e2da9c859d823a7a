/*
 * Passes its date string unchanged to the view's initTrackerDate when run.
 */
package com.telrivel.psmonitor.ui.updatepsoriasistracker

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

class InitDateAction(private val date: String) : MvpBasePresenter.ViewAction<UpdateTrackerView> {

    override fun run(view: UpdateTrackerView) {
        view.initTrackerDate(date)
    }

}
