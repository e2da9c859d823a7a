/*
 * Hides the tracker view's progress first, then moves the view on to the next screen.
 */
package com.telrivel.psmonitor.ui.updatepsoriasistracker

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

internal object CreateTrackerSuccessAction : MvpBasePresenter.ViewAction<UpdateTrackerView> {
    override fun run(view: UpdateTrackerView) {
        view.showProgress(false)
        view.nextScreen()
    }
}
