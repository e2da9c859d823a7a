/*
 * Ends a failed stress-level send by hiding the progress indicator, then showing a
 * check-your-internet-connection toast.
 */
package com.telrivel.psmonitor.ui.updatepsoriasistracker

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.telrivel.psmonitor.R

internal object SendStressLevelErrorAction : MvpBasePresenter.ViewAction<UpdateTrackerView> {
    override fun run(view: UpdateTrackerView) {
        view.showProgress(false)
        view.toast(R.string.check_internet_connection)
    }
}
