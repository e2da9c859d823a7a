/*
 * Turns off the progress indicator once a stress-level send succeeds and changes nothing else.
 */
package com.telrivel.psmonitor.ui.updatepsoriasistracker

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

internal object SendStressLevelSuccessAction : MvpBasePresenter.ViewAction<UpdateTrackerView> {
    override fun run(view: UpdateTrackerView) {
        view.showProgress(false)
    }
}
