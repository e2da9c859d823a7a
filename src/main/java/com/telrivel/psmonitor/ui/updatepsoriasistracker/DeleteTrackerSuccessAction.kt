/*
 * Hides the tracker view's progress, then calls changeScreen, unlike the create success action,
 * which calls nextScreen.
 */
package com.telrivel.psmonitor.ui.updatepsoriasistracker

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

internal object DeleteTrackerSuccessAction : MvpBasePresenter.ViewAction<UpdateTrackerView> {

    override fun run(view: UpdateTrackerView) {
        view.showProgress(false)
        view.changeScreen()
    }

}
