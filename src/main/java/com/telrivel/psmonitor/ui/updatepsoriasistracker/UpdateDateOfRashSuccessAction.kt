/*
 * Hides the progress indicator after a rash-date update succeeds and makes no other view change.
 */
package com.telrivel.psmonitor.ui.updatepsoriasistracker

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

internal object UpdateDateOfRashSuccessAction :
        MvpBasePresenter.ViewAction<UpdateTrackerView> {
    override fun run(view: UpdateTrackerView) {
        view.showProgress(false)
    }
}
