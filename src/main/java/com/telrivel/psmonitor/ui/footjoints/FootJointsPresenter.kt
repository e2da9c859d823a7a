/*
 * Loads, sends and updates a PsoriasisTrackers record for one measurement date through PmApi, and
 * reports progress, results and errors to a FootJointsView. Each request runs on the io scheduler,
 * delivers its result on the Android main thread, and its subscription is added to the base
 * class's mDisposable. The field mDateFrom is shared state: getSymptoms either sets it from the
 * given date string or reads it to build the request date, and getMeasurementDate formats the same
 * value. postSymptoms and updateSymptoms take a nextScreen flag that decides whether a successful
 * save moves the view forward.
 */
package com.telrivel.psmonitor.ui.footjoints

import com.telrivel.common.base.BaseRxPresenter
import com.telrivel.common.model.BaseJoint
import com.telrivel.common.utils.BaseObserver
import com.telrivel.common.utils.BaseUtils
import com.telrivel.psmonitor.R
import com.telrivel.psmonitor.model.PsoriasisTrackers
import com.telrivel.psmonitor.network.PmApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import org.joda.time.DateTime

class FootJointsPresenter @Inject constructor(private val pmApi: PmApi) : BaseRxPresenter<FootJointsView>() {

    /**
     * Set when the presenter is built, so a first getSymptoms(null) asks for that moment,
     * formatted by BaseUtils.getStringDate.
     */
    private var mDateFrom: DateTime = DateTime.now()

    fun postSymptoms(psoriasisTrackers: PsoriasisTrackers?, nextScreen: Boolean) {
        // A null tracker returns before the progress indicator is shown, so the view gets no
        // callback at all.
        if (psoriasisTrackers == null) {
            return
        }

        ifViewAttached { attachedView ->
            attachedView.showProgress(true)
        }

        // The network call runs on the io scheduler and its result arrives on the main thread, so
        // the callbacks below can touch the view.
        val disposable = pmApi.postPsoriasisTrackers(psoriasisTrackers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : BaseObserver<PsoriasisTrackers>() {
                    override fun onNext(success: PsoriasisTrackers) {
                        ifViewAttached { attachedView ->
                            attachedView.showProgress(false)

                            // With nextScreen false, a successful save only hides the progress and
                            // the screen stays where it is.
                            if (nextScreen) {
                                attachedView.nextScreen()
                            }
                        }
                    }

                    override fun onError(error: Throwable) {
                        ifViewAttached { attachedView ->
                            attachedView.showProgress(false)
                            // Every failure, whatever its cause, hides the progress and shows the
                            // same connection message.
                            attachedView.toast(R.string.check_internet_connection)
                        }
                    }
                })
        // When mDisposable is null the ?. skips the add, and this subscription is then kept
        // nowhere in this class.
        mDisposable?.add(disposable)
    }

    fun getSymptoms(measurementDate: String?) {
        ifViewAttached { attachedView ->
            attachedView.showProgress(true)
        }

        var dateString = measurementDate

        if (dateString != null) {
            // A given date both drives the request and replaces mDateFrom, so a later
            // getSymptoms(null) or getMeasurementDate uses it; the !! throws if the parser returns
            // null for the string.
            mDateFrom = BaseUtils.getDateFromStringDateResponse(dateString)!!
        } else {
            // Without a date, the stored mDateFrom is formatted again, so getSymptoms(null) asks
            // for the same date as the last load.
            dateString = BaseUtils.getStringDate(mDateFrom.millis)
        }

        val disposable = pmApi.getPsoriasisTrackers(dateString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : BaseObserver<PsoriasisTrackers>() {
                    override fun onNext(result: PsoriasisTrackers) {
                        ifViewAttached { attachedView ->
                            attachedView.updateSymptomsFromResponse(result)
                            attachedView.showProgress(false)

                        }
                    }

                    override fun onError(error: Throwable) {
                        ifViewAttached { attachedView ->
                            attachedView.updateSymptomsFromResponse(null)
                            attachedView.showProgress(false)
                            attachedView.toast(R.string.check_internet_connection)
                        }
                    }
                })
        mDisposable?.add(disposable)
    }

    fun updateSymptoms(request: PsoriasisTrackers?, nextScreen: Boolean) {
        // A missing request or a missing id ends the call silently, before any progress is shown,
        // because the update call below needs the id.
        if (request == null || request.id == null) {
            return
        }

        ifViewAttached { attachedView ->
            attachedView.showProgress(true)
        }

        // The id, already checked above, goes as its own argument next to the full request body.
        val disposable = pmApi.updatePsoriasisTrackers(request.id!!, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : BaseObserver<PsoriasisTrackers>() {
                    override fun onNext(result: PsoriasisTrackers) {
                        ifViewAttached { attachedView ->
                            attachedView.showProgress(false)

                            if (nextScreen) {
                                attachedView.nextScreen()
                            }
                        }
                    }

                    override fun onError(error: Throwable) {
                        ifViewAttached { attachedView ->
                            attachedView.showProgress(false)
                            attachedView.toast(R.string.check_internet_connection)
                        }
                    }
                })
        mDisposable?.add(disposable)
    }

    /**
     * Formats mDateFrom in the same way as getSymptoms does for a null date, so it reflects the
     * date last set there or the construction time.
     */
    fun getMeasurementDate(): String {
        return BaseUtils.getStringDate(mDateFrom.millis)
    }

    /**
     * Returns a new tracker in which 32 hand joint fields each hold a fresh BaseJoint, one for
     * each hand plus three points on each of five fingers per hand; every other field keeps its
     * PsoriasisTrackers default.
     */
    fun fillRheumatoidTrackers(): PsoriasisTrackers {
        val psoriasisTrackers = PsoriasisTrackers()
        psoriasisTrackers.jointHandLeft = BaseJoint()

        psoriasisTrackers.jointHandLeftFinger1Point1 = BaseJoint()
        psoriasisTrackers.jointHandLeftFinger1Point2 = BaseJoint()
        psoriasisTrackers.jointHandLeftFinger1Point3 = BaseJoint()

        psoriasisTrackers.jointHandLeftFinger2Point1 = BaseJoint()
        psoriasisTrackers.jointHandLeftFinger2Point2 = BaseJoint()
        psoriasisTrackers.jointHandLeftFinger2Point3 = BaseJoint()

        psoriasisTrackers.jointHandLeftFinger3Point1 = BaseJoint()
        psoriasisTrackers.jointHandLeftFinger3Point2 = BaseJoint()
        psoriasisTrackers.jointHandLeftFinger3Point3 = BaseJoint()

        psoriasisTrackers.jointHandLeftFinger4Point1 = BaseJoint()
        psoriasisTrackers.jointHandLeftFinger4Point2 = BaseJoint()
        psoriasisTrackers.jointHandLeftFinger4Point3 = BaseJoint()

        psoriasisTrackers.jointHandLeftFinger5Point1 = BaseJoint()
        psoriasisTrackers.jointHandLeftFinger5Point2 = BaseJoint()
        psoriasisTrackers.jointHandLeftFinger5Point3 = BaseJoint()

        psoriasisTrackers.jointHandRight = BaseJoint()

        psoriasisTrackers.jointHandRightFinger1Point1 = BaseJoint()
        psoriasisTrackers.jointHandRightFinger1Point2 = BaseJoint()
        psoriasisTrackers.jointHandRightFinger1Point3 = BaseJoint()

        psoriasisTrackers.jointHandRightFinger2Point1 = BaseJoint()
        psoriasisTrackers.jointHandRightFinger2Point2 = BaseJoint()
        psoriasisTrackers.jointHandRightFinger2Point3 = BaseJoint()

        psoriasisTrackers.jointHandRightFinger3Point1 = BaseJoint()
        psoriasisTrackers.jointHandRightFinger3Point2 = BaseJoint()
        psoriasisTrackers.jointHandRightFinger3Point3 = BaseJoint()

        psoriasisTrackers.jointHandRightFinger4Point1 = BaseJoint()
        psoriasisTrackers.jointHandRightFinger4Point2 = BaseJoint()
        psoriasisTrackers.jointHandRightFinger4Point3 = BaseJoint()

        psoriasisTrackers.jointHandRightFinger5Point1 = BaseJoint()
        psoriasisTrackers.jointHandRightFinger5Point2 = BaseJoint()
        psoriasisTrackers.jointHandRightFinger5Point3 = BaseJoint()

        return psoriasisTrackers
    }
}
