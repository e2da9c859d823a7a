/*
 * Handles the result of posting new symptoms by copying the returned id onto the presenter's
 * tracker and then letting an attached view move on; failures are logged and reported.
 */
package com.telrivel.psmonitor.ui.rashdetails

import com.telrivel.common.utils.BaseObserver
import com.telrivel.psmonitor.model.PsoriasisTrackers
import timber.log.Timber

class PostSymptomsObserver
constructor(internal val presenter: RashDetailsPresenter) : BaseObserver<PsoriasisTrackers>() {
    override fun onNext(response: PsoriasisTrackers?) {
        // If the tracker is null the id is lost, and a null response sets the id to null.
        presenter.mTracker?.id = response?.id
        presenter.ifViewAttached(PostSymptomsNextAction(this))
    }

    override fun onError(error: Throwable) {
        error.printStackTrace()
        Timber.d("Symptoms error: $error")
        presenter.ifViewAttached(PostSymptomsErrorAction)
    }
}
