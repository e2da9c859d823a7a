/*
 * Hides the view's progress indicator, with the same effect as the rash-date error and success
 * actions.
 */
package com.telrivel.psmonitor.ui.updatepsoriasistracker

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

internal object UpdateDateOfRashHideProgressAction : MvpBasePresenter.ViewAction<UpdateTrackerView> {
    override fun run(view: UpdateTrackerView) {
        view.showProgress(false)
    }
}
