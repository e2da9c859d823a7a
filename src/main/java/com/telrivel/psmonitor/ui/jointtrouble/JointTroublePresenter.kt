/*
 * Presenter for a day-by-day joint-symptom screen. It keeps one selected day in mDateFrom, moves
 * it a day at a time and loads that day's PsoriasisTrackers through PmApi. It also creates or
 * updates a record, turns the figure's selected triggers into per-joint flags, and sums those
 * flags for the hands and feet. Every network call shows progress first, runs on the io scheduler
 * and reports back on the main thread. Its subscription is added to the inherited mDisposable
 * container, and the view is touched only while attached.
 */
package com.telrivel.psmonitor.ui.jointtrouble

import android.content.Context

import com.telrivel.common.base.BaseRxPresenter
import com.telrivel.common.model.BaseJoint
import com.telrivel.common.model.FigurePoint
import com.telrivel.common.utils.BaseObserver
import com.telrivel.common.utils.BaseUtils
import com.telrivel.common.utils.DialogManager
import com.telrivel.common.view.SelectableTrigger
import com.telrivel.psmonitor.R
import com.telrivel.psmonitor.model.PsoriasisTrackers
import com.telrivel.psmonitor.network.PmApi

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.joda.time.DateTime

import javax.inject.Inject

class JointTroublePresenter @Inject constructor(
        private val rmApi: PmApi,
        private val dialogManager: DialogManager
) : BaseRxPresenter<JointTroubleView>() {

    /**
     * Selected day shared by all methods. It starts as the current instant rather than midnight
     * until initDateView or the string-date branch of getSymptoms reassigns it.
     */
    private var mDateFrom: DateTime = DateTime.now()

    /**
     * The default argument is read at call time, so a call with no argument re-normalizes the
     * current selection. It sets the title and the next-button state but loads no symptoms.
     */
    fun initDateView(startDate: DateTime = mDateFrom) {
        // Truncating to midnight keeps the day comparison in checkNextButtonIsEnabled exact. For
        // example, today 00:00 plus one day is tomorrow 00:00, which is after today's midnight, so
        // next is disabled.
        mDateFrom = startDate.withTimeAtStartOfDay()


        val title = BaseUtils.getHomeTitleFromDate(mDateFrom)
        ifViewAttached {
            it.setDateTitle(title)
        }

        checkNextButtonIsEnabled()
    }

    fun onPreviousClicked() {
        // There is no lower bound, so the user can step back any number of days.
        mDateFrom = mDateFrom.minusDays(1)
        ifViewAttached {
            it.setDateTitle(BaseUtils.getHomeTitleFromDate(mDateFrom))
        }
        // The load is asynchronous, so the button state below is updated before any result
        // arrives.
        getSymptoms()
        checkNextButtonIsEnabled()
    }

    fun onNextClicked() {
        // Joda DateTime is immutable, so plusDays returns a new value and the old one is
        // untouched.
        mDateFrom = DateTime(mDateFrom).plusDays(1)
        ifViewAttached {
            it.setDateTitle(BaseUtils.getHomeTitleFromDate(mDateFrom))
        }
        getSymptoms()
        checkNextButtonIsEnabled()
    }

    // The next day is reachable only up to today
    private fun checkNextButtonIsEnabled() {
        // Worked case: if yesterday 00:00 plus one day equals today 00:00, that is not after
        // today's midnight, so the button is enabled. Today plus one is after it, so the button is
        // disabled.
        val enabled = !mDateFrom.plusDays(1).isAfter(DateTime.now().withTimeAtStartOfDay().millis)
        ifViewAttached {
            it.setNextButtonEnabled(enabled)
        }
    }

    /**
     * Only refreshes the title. It neither reloads data nor rechecks the next button.
     */
    fun updateDate(){
        ifViewAttached {
            it.setDateTitle(BaseUtils.getHomeTitleFromDate(mDateFrom))
        }
    }

    /**
     * Passes a non-null string, so the public overload takes its parsing branch and reassigns
     * mDateFrom from that string.
     */
    private fun getSymptoms() {
        getSymptoms(measurementDate = BaseUtils.getStringDate(mDateFrom.millis))
    }

    /**
     * A null date loads the day already held in mDateFrom. A non-null date first moves the
     * selection to that day.
     */
    fun getSymptoms(measurementDate: String?) {
        ifViewAttached { it.showProgress(true) }
        val formatDate = if (measurementDate != null) {
            // Precondition: the string must parse to a date. A null parse result throws here after
            // progress has already been shown and before any request starts.
            mDateFrom = BaseUtils.getDateFromStringDateResponse(measurementDate)!!
            measurementDate
        } else {
            BaseUtils.getStringDate(mDateFrom.millis)
        }

        // The request runs on the io scheduler and the callbacks run on the main thread, so the
        // view methods below run on the UI thread.
        val disposable = rmApi.getPsoriasisTrackers(formatDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : BaseObserver<PsoriasisTrackers>() {
                    override fun onNext(result: PsoriasisTrackers?) {
                        // Every loaded result has isDefaultPreventive forced to 0 before the view
                        // sees it.
                        result?.isDefaultPreventive = 0
                        ifViewAttached { view ->
                            view.updateSymptomsFromResponse(result)
                            view.showProgress(false)
                        }
                    }

                    // A failure reaches the view through the same call as a result, with null, so
                    // the view handles both the same way.
                    override fun onError(error: Throwable) {
                        ifViewAttached { view ->
                            view.updateSymptomsFromResponse(null)
                            view.showProgress(false)
                        }
                    }

                })

        // Tracking the subscription lets the base presenter dispose it. With a null container the
        // subscription is not tracked.
        mDisposable?.add(disposable)
    }

    /**
     * Creates a record. On success the server id is copied back into the caller's object, so a
     * later save can go through updateSymptoms.
     */
    fun postSymptoms(psoriasisTrackers: PsoriasisTrackers, nextScreen: Boolean) {
        ifViewAttached { it.showProgress(true) }
        val disposable = rmApi.postPsoriasisTrackers(psoriasisTrackers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : BaseObserver<PsoriasisTrackers>() {
                    override fun onNext(result: PsoriasisTrackers?) {
                        // A null result stores 0, which is non-null, so updateSymptoms would then
                        // proceed with id 0.
                        psoriasisTrackers.id = result?.id ?: 0
                        ifViewAttached { view ->
                            view.showProgress(false)
                            // When nextScreen is false only the progress indicator changes, and
                            // the view never receives the result.
                            if (nextScreen) {
                                view.updateTracker(result)
                                view.nextScreen()
                            }
                        }
                    }

                    // There is no retry: the user only gets a toast, and the caller's object keeps
                    // its previous id.
                    override fun onError(error: Throwable) {
                        ifViewAttached { view ->
                            view.showProgress(false)
                            view.toast(R.string.check_internet_connection)
                        }
                    }
                })

        mDisposable?.add(disposable)
    }

    fun updateSymptoms(request: PsoriasisTrackers, nextScreen: Boolean) {
        // Without an id the method returns silently, without even showing progress.
        request.id ?: return
        ifViewAttached { it.showProgress(true) }

        // The id was checked above, and the property is read again here for the path parameter.
        val disposable = rmApi.updatePsoriasisTrackers(request.id!!, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : BaseObserver<PsoriasisTrackers>() {
                    override fun onNext(result: PsoriasisTrackers?) {
                        ifViewAttached { view ->
                            view.showProgress(false)
                            if (nextScreen) {
                                view.updateTracker(result)
                                view.nextScreen()
                            }
                        }
                    }

                    override fun onError(error: Throwable) {
                        ifViewAttached { view ->
                            view.showProgress(false)
                            view.toast(R.string.check_internet_connection)
                        }
                    }
                })

        mDisposable?.add(disposable)
    }

    /**
     * Copies each key's symptomsList into a new map. The list references are shared, not
     * duplicated, and the keys are kept as they are.
     */
    private fun serializeFigurePointMap(figurePointMap: Map<String, FigurePoint>): HashMap<String, List<SelectableTrigger>> {
        val figures = HashMap<String, List<SelectableTrigger>>()

        for ((key, value) in figurePointMap) {
            figures[key] = value.symptomsList
        }

        return figures
    }

    /**
     * Builds one BaseJoint from the triggers under the key equal to joint. A missing key yields a
     * fresh BaseJoint. Flags are only ever set to 1, never cleared, so duplicate triggers change
     * nothing. For example, selected Pain and Warmth give pain=1 and warmth=1.
     */
    private fun convert(context: Context, joint: String, figurePointMap: HashMap<String, List<SelectableTrigger>>): BaseJoint {
        val baseJoint = BaseJoint()

        for ((key, value) in figurePointMap) {
            if (key == joint) {
                for (trigger in value) {
                    if (trigger.isSelected) {
                        val data = trigger.data
                        // The second argument is ignoreCase=false, so a name must match the
                        // localized string exactly. Names that match none of the four are ignored.
                        if (data.name.equals(context.getString(R.string.pain), false)) {
                            baseJoint.pain = 1
                        } else if (data.name.equals(context.getString(R.string.swelling), false)) {
                            baseJoint.swelling = 1
                        } else if (data.name.equals(context.getString(R.string.stiffness), false)) {
                            baseJoint.stiffness = 1
                        } else if (data.name.equals(context.getString(R.string.warmth), false)) {
                            baseJoint.warmth = 1
                        }
                    }
                }
            }
        }

        return baseJoint
    }

    /**
     * Mutates and returns the same object it receives. It stamps the date from mDateFrom and
     * overwrites all fourteen listed joints, even those with no map entry. Finger and toe point
     * fields are not touched here.
     */
    fun updateRheumatoidTrackers(context: Context, psoriasisTrackers: PsoriasisTrackers, figurePointMap: Map<String, FigurePoint>): PsoriasisTrackers {
        psoriasisTrackers.date = getMeasurementDate()
        val figures = serializeFigurePointMap(figurePointMap)
        psoriasisTrackers.jointCervical = convert(context, "jointCervical", figures)
        psoriasisTrackers.jointShoulderLeft = convert(context, "jointShoulderLeft", figures)
        psoriasisTrackers.jointShoulderRight = convert(context, "jointShoulderRight", figures)
        psoriasisTrackers.jointElbowLeft = convert(context, "jointElbowLeft", figures)
        psoriasisTrackers.jointElbowRight = convert(context, "jointElbowRight", figures)
        psoriasisTrackers.jointHipLeft = convert(context, "jointHipLeft", figures)
        psoriasisTrackers.jointHipRight = convert(context, "jointHipRight", figures)
        psoriasisTrackers.jointKneeLeft = convert(context, "jointKneeLeft", figures)
        psoriasisTrackers.jointKneeRight = convert(context, "jointKneeRight", figures)
        psoriasisTrackers.jointAnkleLeft = convert(context, "jointAnkleLeft", figures)
        psoriasisTrackers.jointAnkleRight = convert(context, "jointAnkleRight", figures)
        psoriasisTrackers.jointHandLeft = convert(context, "jointHandLeft", figures)
        psoriasisTrackers.jointHandRight = convert(context, "jointHandRight", figures)
        psoriasisTrackers.jointLumbar = convert(context, "jointLumbar", figures)

        return psoriasisTrackers
    }

    /**
     * Formats mDateFrom the same way the load and save requests do.
     */
    fun getMeasurementDate(): String = BaseUtils.getStringDate(mDateFrom.millis)

    /**
     * A null joint counts as 0. Otherwise the result is the sum of the four flags, which is 0 to 4
     * when each flag is 0 or 1.
     */
    private fun calculateSymptoms(joint: BaseJoint?): Int {
        if (joint == null) return 0
        return joint.pain + joint.stiffness + joint.swelling + joint.warmth
    }

    /**
     * Sums fifteen points, three per finger over five fingers. For example, two points each with
     * pain and swelling give 4.
     */
    fun calculateLeftHand(symptoms: PsoriasisTrackers?): Int {
        if (symptoms == null) return 0
        return 0.plus(calculateSymptoms(symptoms.jointHandLeftFinger1Point1))
                .plus(calculateSymptoms(symptoms.jointHandLeftFinger1Point2))
                .plus(calculateSymptoms(symptoms.jointHandLeftFinger1Point3))
                .plus(calculateSymptoms(symptoms.jointHandLeftFinger2Point1))
                .plus(calculateSymptoms(symptoms.jointHandLeftFinger2Point2))
                .plus(calculateSymptoms(symptoms.jointHandLeftFinger2Point3))
                .plus(calculateSymptoms(symptoms.jointHandLeftFinger3Point1))
                .plus(calculateSymptoms(symptoms.jointHandLeftFinger3Point2))
                .plus(calculateSymptoms(symptoms.jointHandLeftFinger3Point3))
                .plus(calculateSymptoms(symptoms.jointHandLeftFinger4Point1))
                .plus(calculateSymptoms(symptoms.jointHandLeftFinger4Point2))
                .plus(calculateSymptoms(symptoms.jointHandLeftFinger4Point3))
                .plus(calculateSymptoms(symptoms.jointHandLeftFinger5Point1))
                .plus(calculateSymptoms(symptoms.jointHandLeftFinger5Point2))
                .plus(calculateSymptoms(symptoms.jointHandLeftFinger5Point3))
    }

    /**
     * Mirrors calculateLeftHand over the fifteen right-hand points.
     */
    fun calculateRightHand(symptoms: PsoriasisTrackers?): Int {
        if (symptoms == null) return 0
        return 0.plus(calculateSymptoms(symptoms.jointHandRightFinger1Point1))
                .plus(calculateSymptoms(symptoms.jointHandRightFinger1Point2))
                .plus(calculateSymptoms(symptoms.jointHandRightFinger1Point3))
                .plus(calculateSymptoms(symptoms.jointHandRightFinger2Point1))
                .plus(calculateSymptoms(symptoms.jointHandRightFinger2Point2))
                .plus(calculateSymptoms(symptoms.jointHandRightFinger2Point3))
                .plus(calculateSymptoms(symptoms.jointHandRightFinger3Point1))
                .plus(calculateSymptoms(symptoms.jointHandRightFinger3Point2))
                .plus(calculateSymptoms(symptoms.jointHandRightFinger3Point3))
                .plus(calculateSymptoms(symptoms.jointHandRightFinger4Point1))
                .plus(calculateSymptoms(symptoms.jointHandRightFinger4Point2))
                .plus(calculateSymptoms(symptoms.jointHandRightFinger4Point3))
                .plus(calculateSymptoms(symptoms.jointHandRightFinger5Point1))
                .plus(calculateSymptoms(symptoms.jointHandRightFinger5Point2))
                .plus(calculateSymptoms(symptoms.jointHandRightFinger5Point3))
    }

    /**
     * Sums ten points, two per toe over five toes, and returns 0 for a null tracker.
     */
    fun calculateLeftFoot(symptoms: PsoriasisTrackers?): Int {
        if (symptoms == null) return 0
        return 0.plus(calculateSymptoms(symptoms.jointLeftLittleToePoint1))
                .plus(calculateSymptoms(symptoms.jointLeftLittleToePoint2))
                .plus(calculateSymptoms(symptoms.jointLeftFourthToePoint1))
                .plus(calculateSymptoms(symptoms.jointLeftFourthToePoint2))
                .plus(calculateSymptoms(symptoms.jointLeftMiddleToePoint1))
                .plus(calculateSymptoms(symptoms.jointLeftMiddleToePoint2))
                .plus(calculateSymptoms(symptoms.jointLeftPointerToePoint1))
                .plus(calculateSymptoms(symptoms.jointLeftPointerToePoint2))
                .plus(calculateSymptoms(symptoms.jointLeftBigToePoint1))
                .plus(calculateSymptoms(symptoms.jointLeftBigToePoint2))
    }

    /**
     * Mirrors calculateLeftFoot over the ten right-foot points.
     */
    fun calculateRightFoot(symptoms: PsoriasisTrackers?): Int {
        if (symptoms == null) return 0
        return 0.plus(calculateSymptoms(symptoms.jointRightLittleToePoint1))
                .plus(calculateSymptoms(symptoms.jointRightLittleToePoint2))
                .plus(calculateSymptoms(symptoms.jointRightFourthToePoint1))
                .plus(calculateSymptoms(symptoms.jointRightFourthToePoint2))
                .plus(calculateSymptoms(symptoms.jointRightMiddleToePoint1))
                .plus(calculateSymptoms(symptoms.jointRightMiddleToePoint2))
                .plus(calculateSymptoms(symptoms.jointRightPointerToePoint1))
                .plus(calculateSymptoms(symptoms.jointRightPointerToePoint2))
                .plus(calculateSymptoms(symptoms.jointRightBigToePoint1))
                .plus(calculateSymptoms(symptoms.jointRightBigToePoint2))
    }

}
