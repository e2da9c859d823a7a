package com.telrivel.psmonitor.ui.rashdetails

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

class PostSymptomsNextAction(private val observer: PostSymptomsObserver) : MvpBasePresenter.ViewAction<RashDetailsView> {
    override fun run(it: RashDetailsView) {
        // Progress hides even when no tracker is set and navigation is skipped.
        it.showProgress(false)
        if (observer.presenter.mTracker != null)
            it.nextScreen(observer.presenter.mTracker!!)
    }
}
