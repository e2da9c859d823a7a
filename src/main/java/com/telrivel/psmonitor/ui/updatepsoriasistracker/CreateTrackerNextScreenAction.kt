/*
 * Stateless view action that tells the tracker view to open the next screen.
 */
package com.telrivel.psmonitor.ui.updatepsoriasistracker

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

internal object CreateTrackerNextScreenAction : MvpBasePresenter.ViewAction<UpdateTrackerView> {
    override fun run(view: UpdateTrackerView) = view.nextScreen()
}
