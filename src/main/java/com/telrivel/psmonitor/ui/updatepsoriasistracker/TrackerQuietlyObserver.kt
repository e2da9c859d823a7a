/*
 * Takes a tracker from a stream without user-facing feedback. A non-null result replaces the
 * presenter's mTracker, then weather is initialised only if a view is attached. Null results do
 * nothing, and errors get only BaseObserver's handling.
 */
package com.telrivel.psmonitor.ui.updatepsoriasistracker

import com.telrivel.common.utils.BaseObserver
import com.telrivel.psmonitor.model.PsoriasisTrackers

class TrackerQuietlyObserver(val presenter: UpdateTrackerPresenter) : BaseObserver<PsoriasisTrackers>() {
    override fun onNext(result: PsoriasisTrackers?) {
        result?.let {
            presenter.mTracker = it
            presenter.ifViewAttached(TrackerQuietlyInitWeatherAction(this))
        }
    }

    override fun onError(error: Throwable) {
        super.onError(error)
    }
}
