/*
 * Shows the view's progress indicator when a rash-date update begins, before any result arrives.
 */
package com.telrivel.psmonitor.ui.updatepsoriasistracker

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

internal object UpdateDateOfRashShowProgressAction : MvpBasePresenter.ViewAction<UpdateTrackerView> {
    override fun run(view: UpdateTrackerView) {
        view.showProgress(true)
    }
}
