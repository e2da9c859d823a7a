/*
 * Stateless view action that switches the tracker view's progress indicator on.
 */
package com.telrivel.psmonitor.ui.updatepsoriasistracker

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

internal object DeleteTrackerShowProgressAction : MvpBasePresenter.ViewAction<UpdateTrackerView> {

    override fun run(view: UpdateTrackerView) = view.showProgress(true)
}
