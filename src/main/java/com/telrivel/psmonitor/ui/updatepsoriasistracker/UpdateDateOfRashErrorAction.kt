/*
 * Hides the progress indicator after a rash-date update fails, without showing any error message.
 */
package com.telrivel.psmonitor.ui.updatepsoriasistracker

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

internal object UpdateDateOfRashErrorAction :
        MvpBasePresenter.ViewAction<UpdateTrackerView> {
    override fun run(view: UpdateTrackerView) {
        view.showProgress(false)
    }
}
