/*
 * Reports the outcome of a symptoms update to an attached view: success hides progress and moves
 * on with the presenter's tracker, and failure is logged and shown as a connection error.
 */
package com.telrivel.psmonitor.ui.rashdetails

import com.telrivel.common.utils.BaseObserver
import com.telrivel.psmonitor.model.PsoriasisTrackers
import timber.log.Timber

class UpdateSymptomsObserver
constructor(internal val presenter: RashDetailsPresenter) : BaseObserver<PsoriasisTrackers>() {
    override fun onNext(response: PsoriasisTrackers?) {
        // The response is not read; the success action uses the tracker already held by the
        // presenter.
        presenter.ifViewAttached(UpdateSymptomsSuccessAction(this))
    }

    override fun onError(error: Throwable) {
        error.printStackTrace()
        Timber.d("Symptoms error: $error")
        presenter.ifViewAttached(UpdateSymptomsErrorAction)
    }
}
