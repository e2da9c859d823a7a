/*
 * Hides progress after a successful update and opens the next screen with the presenter's tracker,
 * skipping navigation when that tracker is null.
 */
package com.telrivel.psmonitor.ui.rashdetails

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

internal class UpdateSymptomsSuccessAction(private val observer: UpdateSymptomsObserver) : MvpBasePresenter.ViewAction<RashDetailsView> {
    override fun run(view: RashDetailsView) {
        view.showProgress(false)
        observer.presenter.mTracker?.let { view.nextScreen(it) }
    }
}
