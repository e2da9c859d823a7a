/*
 * Only turns the tracker view's progress off; no error is shown or passed along.
 */
package com.telrivel.psmonitor.ui.updatepsoriasistracker

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

internal object DeleteTrackerErrorAction : MvpBasePresenter.ViewAction<UpdateTrackerView> {

    override fun run(view: UpdateTrackerView) = view.showProgress(false)

}
