/*
 * Turns the progress indicator off, then opens the next screen with the presenter's tracker. When
 * mTracker is null, only the progress indicator is turned off.
 */
package com.telrivel.psmonitor.ui.rashdetails

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

class PostSymptomsNextAction(private val observer: PostSymptomsObserver) : MvpBasePresenter.ViewAction<RashDetailsView> {
    override fun run(view: RashDetailsView) {
        view.showProgress(false)
        if (observer.presenter.mTracker != null)
            view.nextScreen(observer.presenter.mTracker!!)
    }
}
