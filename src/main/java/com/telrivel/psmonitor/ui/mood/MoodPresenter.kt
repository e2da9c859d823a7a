/*
 * Saves the mood chosen on the screen as a psoriasis tracker on the server. onDoneClicked picks
 * the path: a tracker with a non-zero id is updated, and any other tracker, or a newly built one
 * when none is loaded, is posted. sendTracker runs either request on an IO thread and shows
 * progress meanwhile. On the main thread it moves the view on after success or shows a connection
 * message on error, and its subscription joins the shared mDisposable.
 */
package com.telrivel.psmonitor.ui.mood

import com.telrivel.common.network.CommonApi
import com.telrivel.common.ui.mood.MoodPresenterCommon
import com.telrivel.common.utils.BaseObserver
import com.telrivel.common.utils.BaseUtils
import com.telrivel.common.utils.DialogManager
import com.telrivel.common.utils.SharedPrefersUtils
import com.telrivel.psmonitor.R
import com.telrivel.psmonitor.model.PsoriasisTrackers
import com.telrivel.psmonitor.network.PmApi
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import org.joda.time.DateTime

class MoodPresenter @Inject
constructor(commonApi: CommonApi, val pmApi: PmApi, prefs: SharedPrefersUtils, dialogManager: DialogManager) : MoodPresenterCommon(commonApi, prefs, dialogManager) {

    override fun onDoneClicked() {
        if (mTracker != null) {
            // A tracker with a non-zero id already exists on the server and is updated
            if ((mTracker as PsoriasisTrackers).id != null && (mTracker as PsoriasisTrackers).id != 0L) {
                (mTracker as PsoriasisTrackers).moods = mTempMood
                sendTracker(createUpdateTrackerObservable(mTracker as PsoriasisTrackers))
            } else {
                // This branch handles an id that is null or 0; a null or empty date is set to the
                // current time, and a date already present is kept.
                if ((mTracker as PsoriasisTrackers).date.isNullOrEmpty()) {
                    (mTracker as PsoriasisTrackers).date = BaseUtils.getStringDate(DateTime.now().millis)
                }
                (mTracker as PsoriasisTrackers).moods = mTempMood
                sendTracker(createPostTrackerObservable(mTracker as PsoriasisTrackers))
            }
        } else {
            // With no tracker loaded, a new one is built from the pending mood and always posted.
            sendTracker(createPostTrackerObservable(createTracker()))
        }
    }

    private fun createTracker(): PsoriasisTrackers {
        val tracker = PsoriasisTrackers()
        tracker.moods = mTempMood
        tracker.date = BaseUtils.getStringDate(DateTime.now().millis)
        // New trackers always start with isDefaultPreventive set to 0.
        tracker.isDefaultPreventive = 0
        return tracker
    }

    private fun sendTracker(observable: Observable<PsoriasisTrackers>) {
        // Progress is turned off again in both onNext and onError, and each view call runs only
        // while a view is attached.
        ifViewAttached { it.showProgress(true) }
        val disposable = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : BaseObserver<PsoriasisTrackers>() {
                    override fun onNext(t: PsoriasisTrackers) {
                        super.onNext(t)
                        ifViewAttached { it.showProgress(false); it.changeScreen() }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        ifViewAttached { it.showProgress(false); it.toast(R.string.check_internet_connection) }
                    }
                })
        mDisposable?.add(disposable)
    }

    private fun createPostTrackerObservable(tracker: PsoriasisTrackers): Observable<PsoriasisTrackers> {
        return pmApi.postPsoriasisTrackers(tracker)
    }

    private fun createUpdateTrackerObservable(tracker: PsoriasisTrackers): Observable<PsoriasisTrackers> {
        // This is called only from the update branch, where id was checked non-null and non-zero,
        // so the !! holds there.
        return pmApi.updatePsoriasisTrackers(tracker.id!!, tracker)
    }
}
