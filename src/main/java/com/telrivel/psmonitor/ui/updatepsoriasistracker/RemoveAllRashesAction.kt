package com.telrivel.psmonitor.ui.updatepsoriasistracker

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

/**
 * Removes all rash elements from the view.
 */
internal object RemoveAllRashesAction : MvpBasePresenter.ViewAction<UpdateTrackerView> {

    /**
     * Holds no state, so this single shared object serves every call.
     */
    override fun run(view: UpdateTrackerView) {
        view.removeAllRashes()
    }
}
