/*
 * Stateless view action that switches the tracker view's progress indicator on and does nothing
 * else.
 */
package com.telrivel.psmonitor.ui.updatepsoriasistracker

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

internal object CreateTrackerShowProgressAction : MvpBasePresenter.ViewAction<UpdateTrackerView> {

    override fun run(view: UpdateTrackerView) = view.showProgress(true)

}
