/*
 * Keeps the home screen's copy of the day's psoriasis tracker and turns it into the numbers and
 * objects the HomeView shows. getTracker loads the tracker for the date captured at construction
 * and stores it in mTracker. It then pushes the treatment summary and the ability, rash, mood and
 * joint-symptom counters to the view. Each click handler first runs prepareTracker, so mTracker
 * exists before it is handed to the view. Weather comes from mWeather in the common presenter and
 * is copied into the tracker whenever one of those handlers prepares it.
 */
package com.telrivel.psmonitor.ui.home

import android.content.Context
import com.google.android.gms.location.FusedLocationProviderClient
import com.telrivel.common.db.UserDao
import com.telrivel.common.model.BaseJoint
import com.telrivel.common.model.GreatestMood
import com.telrivel.common.model.Medication
import com.telrivel.common.network.CommonApi
import com.telrivel.common.network.DarkSkyApi
import com.telrivel.common.ui.home.HomePresenterCommon
import com.telrivel.common.utils.BaseObserver
import com.telrivel.common.utils.BaseUtils
import com.telrivel.common.utils.PermissionRequestUtils
import com.telrivel.common.utils.SharedPrefersUtils
import com.telrivel.common.utils.toBoolean
import com.telrivel.psmonitor.model.PsoriasisTrackers
import com.telrivel.psmonitor.model.WeatherPsoriasis
import com.telrivel.psmonitor.network.PmApi
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import org.joda.time.DateTime
import timber.log.Timber

class HomePresenter @Inject constructor(private val context: Context,
                                        private val dao: UserDao,
                                        private val api: CommonApi, private val pmApi: PmApi,
                                        private val darkSkyApi: DarkSkyApi,
                                        private val locationProvider: FusedLocationProviderClient,
                                        private val permissionUtils: PermissionRequestUtils,
                                        private val prefs: SharedPrefersUtils)
    : HomePresenterCommon(context, dao, api, darkSkyApi, locationProvider, permissionUtils, prefs) {

    /**
     * The tracker being shown and edited; null until getTracker succeeds or prepareTracker creates
     * an empty one, and replaced whole by each successful getTracker.
     */
    var mTracker: PsoriasisTrackers? = null

    /**
     * Computed once when the presenter is built, so every getTracker call asks for that same day
     * even if the presenter lives past midnight.
     */
    private val mDate = BaseUtils.getStringDate(DateTime.now().millis)

    /**
     * Sums four scores over every listed joint, with null joints counting zero. For example, a
     * left knee with pain 2, stiffness 1 and no swelling or warmth adds 3, and a null tracker
     * gives 0.
     */
    fun getSymptomsCount(symptoms: PsoriasisTrackers?): Int {
        if (symptoms == null) return 0
        var count = 0
        count += calculateSymptoms(symptoms.jointCervical)
        count += calculateSymptoms(symptoms.jointShoulderLeft)
        count += calculateSymptoms(symptoms.jointShoulderRight)
        count += calculateSymptoms(symptoms.jointElbowLeft)
        count += calculateSymptoms(symptoms.jointElbowRight)
        count += calculateSymptoms(symptoms.jointHipLeft)
        count += calculateSymptoms(symptoms.jointHipRight)
        count += calculateSymptoms(symptoms.jointKneeLeft)
        count += calculateSymptoms(symptoms.jointKneeRight)
        count += calculateSymptoms(symptoms.jointAnkleLeft)
        count += calculateSymptoms(symptoms.jointAnkleRight)

        count += calculateSymptoms(symptoms.jointHandLeft)
        count += calculateSymptoms(symptoms.jointHandLeftFinger1Point1)
        count += calculateSymptoms(symptoms.jointHandLeftFinger1Point2)
        count += calculateSymptoms(symptoms.jointHandLeftFinger1Point3)
        count += calculateSymptoms(symptoms.jointHandLeftFinger2Point1)
        count += calculateSymptoms(symptoms.jointHandLeftFinger2Point2)
        count += calculateSymptoms(symptoms.jointHandLeftFinger2Point3)
        count += calculateSymptoms(symptoms.jointHandLeftFinger3Point1)
        count += calculateSymptoms(symptoms.jointHandLeftFinger3Point2)
        count += calculateSymptoms(symptoms.jointHandLeftFinger3Point3)
        count += calculateSymptoms(symptoms.jointHandLeftFinger4Point1)
        count += calculateSymptoms(symptoms.jointHandLeftFinger4Point2)
        count += calculateSymptoms(symptoms.jointHandLeftFinger4Point3)
        count += calculateSymptoms(symptoms.jointHandLeftFinger5Point1)
        count += calculateSymptoms(symptoms.jointHandLeftFinger5Point2)
        count += calculateSymptoms(symptoms.jointHandLeftFinger5Point3)

        count += calculateSymptoms(symptoms.jointHandRight)
        count += calculateSymptoms(symptoms.jointHandRightFinger1Point1)
        count += calculateSymptoms(symptoms.jointHandRightFinger1Point2)
        count += calculateSymptoms(symptoms.jointHandRightFinger1Point3)
        count += calculateSymptoms(symptoms.jointHandRightFinger2Point1)
        count += calculateSymptoms(symptoms.jointHandRightFinger2Point2)
        count += calculateSymptoms(symptoms.jointHandRightFinger2Point3)
        count += calculateSymptoms(symptoms.jointHandRightFinger3Point1)
        count += calculateSymptoms(symptoms.jointHandRightFinger3Point2)
        count += calculateSymptoms(symptoms.jointHandRightFinger3Point3)
        count += calculateSymptoms(symptoms.jointHandRightFinger4Point1)
        count += calculateSymptoms(symptoms.jointHandRightFinger4Point2)
        count += calculateSymptoms(symptoms.jointHandRightFinger4Point3)
        count += calculateSymptoms(symptoms.jointHandRightFinger5Point1)
        count += calculateSymptoms(symptoms.jointHandRightFinger5Point2)
        count += calculateSymptoms(symptoms.jointHandRightFinger5Point3)

        count += calculateSymptoms(symptoms.jointLeftLittleToePoint1)
        count += calculateSymptoms(symptoms.jointLeftLittleToePoint2)
        count += calculateSymptoms(symptoms.jointLeftFourthToePoint1)
        count += calculateSymptoms(symptoms.jointLeftFourthToePoint2)
        count += calculateSymptoms(symptoms.jointLeftMiddleToePoint1)
        count += calculateSymptoms(symptoms.jointLeftMiddleToePoint2)
        count += calculateSymptoms(symptoms.jointLeftPointerToePoint1)
        count += calculateSymptoms(symptoms.jointLeftPointerToePoint2)
        count += calculateSymptoms(symptoms.jointLeftBigToePoint1)
        count += calculateSymptoms(symptoms.jointLeftBigToePoint2)

        count += calculateSymptoms(symptoms.jointRightLittleToePoint1)
        count += calculateSymptoms(symptoms.jointRightLittleToePoint2)
        count += calculateSymptoms(symptoms.jointRightFourthToePoint1)
        count += calculateSymptoms(symptoms.jointRightFourthToePoint2)
        count += calculateSymptoms(symptoms.jointRightMiddleToePoint1)
        count += calculateSymptoms(symptoms.jointRightMiddleToePoint2)
        count += calculateSymptoms(symptoms.jointRightPointerToePoint1)
        count += calculateSymptoms(symptoms.jointRightPointerToePoint2)
        count += calculateSymptoms(symptoms.jointRightBigToePoint1)
        count += calculateSymptoms(symptoms.jointRightBigToePoint2)

        count += calculateSymptoms(symptoms.jointLumbar)
        return count
    }

    /**
     * Adds the four scores of one joint as they are, with no clamping, so any negative score would
     * lower the total.
     */
    private fun calculateSymptoms(joint: BaseJoint?): Int {
        if (joint == null) return 0
        return joint.pain + joint.stiffness + joint.swelling + joint.warmth
    }

    /**
     * Ensures mTracker is non-null, which lets the click handlers below use mTracker!! without
     * failing. A new tracker gets the current weather, and a tracker still flagged as default also
     * has its weather refreshed. The flag is then cleared in both cases, so later calls keep the
     * weather already stored.
     */
    private fun prepareTracker() {
        if (mTracker == null) {
            mTracker = PsoriasisTrackers()
            mTracker?.weather = WeatherPsoriasis.fromCommon(mWeather)
        }
        if (mTracker?.isDefaultPreventive.toBoolean()) {
            mTracker?.weather = WeatherPsoriasis.fromCommon(mWeather)
        }
        mTracker?.isDefaultPreventive = 0
    }

    /**
     * Opens the impairments screen with the prepared tracker; nothing happens, and the tracker is
     * not prepared, when no view is attached.
     */
    fun onImpairmentsClicked() {
        ifViewAttached {
            prepareTracker()
            (it as? HomeView)?.onImpairmentsClicked(mTracker!!)
        }
    }

    fun onRashClicked() {
        ifViewAttached {
            prepareTracker()
            (it as? HomeView)?.onRashClicked(mTracker!!)
        }
    }

    fun onJointSymptomsClicked() {
        ifViewAttached {
            prepareTracker()
            (it as? HomeView)?.onJointSymptomsClicked(mTracker!!)
        }
    }

    fun onMoodClicked() {
        ifViewAttached {
            prepareTracker()
            (it as? HomeView)?.onMoodClicked(mTracker!!)
        }
    }

    /**
     * Unlike the symptom handlers, this always overwrites the tracker's weather with mWeather. It
     * notifies the view only when weather has been loaded.
     */
    fun onTemperatureClicked() {
        ifViewAttached {
            prepareTracker()
            mTracker?.weather = WeatherPsoriasis.fromCommon(mWeather)
            if (mWeather != null) {
                (it as? HomeView)?.onTemperatureClicked(mWeather!!)
            }
        }
    }

    /**
     * Same flow as onTemperatureClicked, forwarding the current weather to the humidity screen.
     */
    fun onHumidityClicked() {
        ifViewAttached {
            prepareTracker()
            mTracker?.weather = WeatherPsoriasis.fromCommon(mWeather)
            if (mWeather != null) {
                (it as? HomeView)?.onHumidityClicked(mWeather!!)
            }
        }
    }

    /**
     * Same flow as onTemperatureClicked, forwarding the current weather to the pressure screen.
     */
    fun onPressureClicked() {
        ifViewAttached {
            prepareTracker()
            mTracker?.weather = WeatherPsoriasis.fromCommon(mWeather)
            if (mWeather != null) {
                (it as? HomeView)?.onPressureClicked(mWeather!!)
            }
        }
    }

    /**
     * Without a tracker the view gets id 0, an empty list, today's date and isInitial true. Null
     * medications are dropped and the rest are copied into a new list, so the view does not share
     * the tracker's list.
     */
    fun onTreatmentsClick() {
        val isInitial = mTracker?.medications?.isEmpty()?: true
        val date = mTracker?.date ?: BaseUtils.getStringDateResponse(DateTime.now())
        ifViewAttached {
            (it as? HomeView)?.updateMedications(mTracker?.id ?: 0L,
                    ArrayList(mTracker?.medications?.filterNotNull()?: ArrayList()),
                    date, isInitial)
        }
    }

    /**
     * Does nothing while mTracker is null, so the medications are lost if no tracker has been
     * loaded or prepared yet.
     */
    fun updateMedications(medications: List<Medication>) {
        mTracker?.medications = medications
    }

    /**
     * A null or empty list leaves the treatments view untouched instead of setting it to an empty
     * summary.
     */
    fun initialTreatments(treatments: List<Medication>?) {
        if (treatments != null && treatments.isNotEmpty()) {
            formatMedications(treatments)
        }
    }

    /**
     * Sends the view the formatted text of the stored medications plus their count, using an empty
     * string when formatting yields null.
     */
    private fun formatMedications(medications: List<Medication>) {
        val list = completeMedications(medications)
        val result = BaseUtils.formatMedications(list)?: ""
        ifViewAttached { (it as HomeView).initTreatmentsView(result, list.size) }
    }

    /**
     * Keeps only medications whose medicationId matches a stored Medication and whose count is
     * above zero. Each kept item is changed in place to take the stored id and name. For example,
     * input items with medicationId 5 and count 2 and medicationId 7 and count 0, checked against
     * stored ids 5 and 7, return one item named after stored entry 5.
     */
    public override fun completeMedications(medications: List<Medication>?): List<Medication> {
        if (medications == null) return ArrayList()
        val list = ArrayList<Medication>()
        // Reads every Medication in the local ObjectBox store; the matching below compares each
        // input item with each stored entry.
        val box = dao.boxStore.boxFor(Medication::class.java)
        val collection = box?.all
        Timber.d("Getting collection $collection")
        Observable.just(collection)
        // When nothing is stored, no medication can be matched, so the result is empty even for a
        // non-empty input.
        if (collection == null || collection.isEmpty()) return list
        for (it in medications) {
            for (element in collection) {
                // Input items that repeat a medicationId are each kept, so duplicates pass
                // through.
                if (it.medicationId == element.id) {
                    if ((it.count?: 0) > 0) {
                        it.id = element.id
                        it.name = element.name
                        list.add(it)
                    }
                }
            }
        }
        return list
    }

    /**
     * Prepares the tracker and opens the same rash screen as onRashClicked.
     */
    fun onClickUpdateTracker() {
        ifViewAttached {
            prepareTracker()
            (it as? HomeView)?.onRashClicked(mTracker!!)
        }
    }

    /**
     * Adds only positive scores, so null, zero and negative entries count nothing. For example,
     * activities 2, grip −1 and walking null give 2, and a null argument gives 0.
     */
    fun calculateAbilityToFunctions(functions: PsoriasisTrackers.Function?): Int {
        var total = 0
        if (functions != null) {
            if ((functions.activities ?: 0) > 0) total += functions.activities?: 0
            if ((functions.arising ?: 0) > 0) total += functions.arising?: 0
            if ((functions.dressing ?: 0) > 0) total += functions.dressing?: 0
            if ((functions.easting ?: 0) > 0) total += functions.easting?: 0
            if ((functions.grip ?: 0) > 0) total += functions.grip?: 0
            if ((functions.hygiene ?: 0) > 0) total += functions.hygiene?: 0
            if ((functions.reach ?: 0) > 0) total += functions.reach?: 0
            if ((functions.walking ?: 0) > 0) total += functions.walking?: 0
        }
        return total
    }

    /**
     * Counts body regions marked with symptoms, one per region across 17 front and 17 back
     * regions, so the result ranges from 0 to 34. A null points object or a null region counts
     * nothing.
     */
    fun calculateRashes(points: PsoriasisTrackers.Points?): Int {
        var total = 0
        if (points?.head?.hasSymptoms == true) total += 1
        if (points?.neck?.hasSymptoms == true) total += 1
        if (points?.chest?.hasSymptoms == true) total += 1
        if (points?.waist?.hasSymptoms == true) total += 1
        if (points?.pelvis?.hasSymptoms == true) total += 1
        if (points?.hipLeft?.hasSymptoms == true) total += 1
        if (points?.hipRight?.hasSymptoms == true) total += 1
        if (points?.shinLeft?.hasSymptoms == true) total += 1
        if (points?.shinRight?.hasSymptoms == true) total += 1
        if (points?.ankleLeft?.hasSymptoms == true) total += 1
        if (points?.ankleRight?.hasSymptoms == true) total += 1
        if (points?.shoulderLeft?.hasSymptoms == true) total += 1
        if (points?.shoulderRight?.hasSymptoms == true) total += 1
        if (points?.armLeft?.hasSymptoms == true) total += 1
        if (points?.armRight?.hasSymptoms == true) total += 1
        if (points?.wristLeft?.hasSymptoms == true) total += 1
        if (points?.wristRight?.hasSymptoms == true) total += 1

        if (points?.headBack?.hasSymptoms == true) total += 1
        if (points?.neckBack?.hasSymptoms == true) total += 1
        if (points?.spine?.hasSymptoms == true) total += 1
        if (points?.waistBack?.hasSymptoms == true) total += 1
        if (points?.buttocks?.hasSymptoms == true) total += 1
        if (points?.hipLeftBack?.hasSymptoms == true) total += 1
        if (points?.hipRightBack?.hasSymptoms == true) total += 1
        if (points?.shinLeftBack?.hasSymptoms == true) total += 1
        if (points?.shinRightBack?.hasSymptoms == true) total += 1
        if (points?.ankleLeftBack?.hasSymptoms == true) total += 1
        if (points?.ankleRightBack?.hasSymptoms == true) total += 1
        if (points?.shoulderLeftBack?.hasSymptoms == true) total += 1
        if (points?.shoulderRightBack?.hasSymptoms == true) total += 1
        if (points?.armLeftBack?.hasSymptoms == true) total += 1
        if (points?.armRightBack?.hasSymptoms == true) total += 1
        if (points?.wristLeftBack?.hasSymptoms == true) total += 1
        if (points?.wristRightBack?.hasSymptoms == true) total += 1
        return total
    }



    /**
     * Left empty, so this presenter sends no stress event.
     */
    override fun sendStressEvent() {}

    /**
     * Fetches the tracker for mDate on the IO scheduler and handles the result on the main thread.
     */
    fun getTracker() {
        val disposable = pmApi.getPsoriasisTrackers(mDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : BaseObserver<PsoriasisTrackers>() {
                    override fun onNext(t: PsoriasisTrackers) {
                        super.onNext(t)
                        // The fetched tracker replaces any tracker prepared locally before the
                        // response arrived, including its weather and medications.
                        mTracker = t
                        // Runs before the counters below, so the treatments view is refreshed
                        // first and the mood is computed before the view check.
                        initialTreatments(mTracker?.medications)
                        val greatestMood = GreatestMood().calculateGreatestMood(mTracker?.moods)
                        // The counters are sent only if a view is attached when the response
                        // arrives; otherwise mTracker is still updated.
                        ifViewAttached {
                            (it as? HomeView)?.initCounterOfAbilityToFunctions(
                                    calculateAbilityToFunctions(mTracker?.functions))
                            (it as? HomeView)?.initCounterOfRashes(
                                    calculateRashes(mTracker?.points))
                            (it as? HomeView)?.initMoodView(greatestMood)
                            (it as? HomeView)?.initCounterOfJointSymptoms(
                                    getSymptomsCount(mTracker))
                        }
                    }

                    // A failed fetch is logged and mTracker keeps its earlier value, so the click
                    // handlers still work on a locally prepared tracker.
                    override fun onError(error: Throwable) {
                        super.onError(error)
                        Timber.d("Not found psoriasis tracker $error")
                    }
                })
        // The subscription is disposed with the others in mDisposable; when mDisposable is null it
        // is not tracked.
        mDisposable?.add(disposable)
    }
}
