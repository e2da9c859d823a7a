package com.telrivel.psmonitor.ui.updatepsoriasistracker

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.telrivel.common.utils.Constants

internal class CreateTrackerErrorAction(private val error: Throwable) : MvpBasePresenter.ViewAction<UpdateTrackerView> {

    override fun run(view: UpdateTrackerView) {
        view.showProgress(false)
        // A validation failure from the server still moves on to the next screen
        when {
            // Matched by exact message text; any other error only hides progress and stays here.
            error.message == Constants.DATA_VALIDATION_FAILED -> view.nextScreen()
        }
    }

}
