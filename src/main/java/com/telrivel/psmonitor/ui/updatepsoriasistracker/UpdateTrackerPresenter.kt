/*
 * Drives the screen that creates or edits one daily psoriasis tracker entry, holding the entry in
 * mTracker and sending each part of it to an UpdateTrackerView through ifViewAttached actions.
 * initializeViews draws every section from mTracker and fetches weather when the entry has none.
 * User actions change mTracker and send it to PmApi to create, save quietly, change the date or
 * delete, while stress levels go to CommonApi. Each network call subscribes on the io scheduler,
 * delivers on the main thread and is added to mDisposable, so the callbacks that touch mTracker
 * run on the main thread. mTracker must be set before initializeViews or the click handlers, since
 * most methods do nothing without it.
 */
package com.telrivel.psmonitor.ui.updatepsoriasistracker

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.telrivel.common.base.BaseRxPresenter
import com.telrivel.common.db.UserDao
import com.telrivel.common.model.Coordinates
import com.telrivel.common.model.GreatestMood
import com.telrivel.common.model.Medication
import com.telrivel.common.model.Mood
import com.telrivel.common.model.StressLevel
import com.telrivel.common.network.CommonApi
import com.telrivel.common.network.DarkSkyApi
import com.telrivel.common.network.entity.StressLevelRequest
import com.telrivel.common.utils.BaseObserver
import com.telrivel.common.utils.BaseUtils
import com.telrivel.common.utils.Constants
import com.telrivel.common.utils.DialogManager
import com.telrivel.common.utils.PermissionRequestUtils
import com.telrivel.common.utils.SharedPrefersUtils
import com.telrivel.psmonitor.R
import com.telrivel.psmonitor.app.PmApplication
import com.telrivel.psmonitor.model.PsoriasisTrackers
import com.telrivel.psmonitor.model.WeatherPsoriasis
import com.telrivel.psmonitor.network.PmApi
import com.telrivel.psmonitor.utils.Constants.EVENT_CHANGE_STRESS_LEVEL_FROM_SYMPTOMS

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import org.joda.time.DateTime

import retrofit2.Response

import timber.log.Timber

class UpdateTrackerPresenter @Inject constructor(private val context: Context,
                                                 private val commonApi: CommonApi,
                                                 private val dialogManager: DialogManager,
                                                 val dao: UserDao,
                                                 private val pmApi: PmApi,
                                                 private val darkSkyApi: DarkSkyApi,
                                                 val prefs: SharedPrefersUtils,
                                                 val locationProvider: FusedLocationProviderClient,
                                                 private val permissionUtils: PermissionRequestUtils) : BaseRxPresenter<UpdateTrackerView>() {
    /**
     * The entry shown on screen; it is also the request body for create, quiet save and date
     * change, so any change made to it here is what the server receives.
     */
    var mTracker: PsoriasisTrackers? = null
    var isOpeningFromEdit: Boolean? = null
    var isOpenedFromCalendar: Boolean? = null
    /**
     * Set to true when a date change starts in updateDateOfRash and not cleared anywhere in this
     * class; internal so other code in the module can read it.
     */
    internal var isAfterChangeDate = false

    /**
     * RemoveAllRashesAction goes first so initRashViews draws onto an empty body map instead of
     * adding to rashes already shown; the other sections are filled from mTracker in the order
     * below.
     */
    fun initializeViews() {
        ifViewAttached(RemoveAllRashesAction)
        initWeather()
        initStressLevelView()
        initDateView()
        initMoodView()
        initAbilityToFunctionView()
        initOtherSymptomsView()
        initRashViews()
        initTreatmentsView()
    }

    fun initWeather() {
        // Weather stored on the entry is shown directly; otherwise an asynchronous fetch starts
        // and the view is updated later by the forecast observer.
        if (mTracker?.weather != null) {
            ifViewAttached { view: UpdateTrackerView -> view.initWeather(mTracker?.weather!!) }
        } else {
            getWeather()
        }
    }

    fun initDateView() {
        // A missing or unparsable date falls back to today; if no title can be built, the date
        // view is left unchanged.
        val dateTime = BaseUtils.getDateFromUserField(mTracker?.date) ?: DateTime.now()
        val date = BaseUtils.getHomeTitleFromDate(dateTime)
        if (!date.isNullOrEmpty()) {
            ifViewAttached(InitDateAction(date))
        }
    }

    fun initStressLevelView() {
        // A missing dailyStress or avgStress shows 0; otherwise avgStress is converted with toInt
        // before display.
        ifViewAttached { view: UpdateTrackerView ->
            view.updateStressView(
                    if (mTracker?.dailyStress?.avgStress != null) mTracker?.dailyStress?.avgStress?.toInt()!! else 0)
        }
    }

    fun initMoodView() {
        // A null moods value is passed straight to GreatestMood, and its result reaches the view
        // through CalculateGreatestMoodAction.
        calculateGreatestMood(mTracker?.moods)
    }

    fun initAbilityToFunctionView() {
        // Without a functions section the view keeps whatever it already shows.
        if (mTracker?.functions != null) {
            ifViewAttached { view: UpdateTrackerView -> view.initAbilityToFunctionView(mTracker?.functions!!) }
        }
    }

    fun initOtherSymptomsView() {
        if (mTracker?.symptoms != null) {
            ifViewAttached { view: UpdateTrackerView -> view.initOtherSymptomsView(mTracker?.symptoms!!) }
        }
    }

    fun initTreatmentsView() {
        // formatMedications first matches medications against the local Medication box, so the
        // text only lists entries found there.
        if (mTracker != null) {
            ifViewAttached { view: UpdateTrackerView -> view.initTreatmentsView(formatMedications(mTracker)) }
        }
    }

    /**
     * Not called from initializeViews, so callers must invoke it separately; with no entry nothing
     * happens.
     */
    fun initJointsSymptomsView() {
        mTracker?.let { tracker ->
            ifViewAttached(InitJointsSymptomsAction(tracker))
        }
    }

    fun initRashViews() {
        // Null points are passed through unchanged, leaving it to the view to show a body map with
        // no rashes.
        val points = mTracker?.points
        ifViewAttached(InitRashViewsAction(points))
    }

    fun onSymptomsClick() {
        // Each of these click handlers passes the current entry to the view; with no entry the
        // click is ignored.
        if (mTracker != null) {
            ifViewAttached { view: UpdateTrackerView -> view.onSymptomsClicked(mTracker!!) }
        }
    }

    fun onAbilityToFunctionClick() {
        if (mTracker != null) {
            ifViewAttached { view: UpdateTrackerView -> view.onAbilityToFunctionClicked(mTracker!!) }
        }
    }

    fun onMoodClick() {
        if (mTracker != null) {
            ifViewAttached { view: UpdateTrackerView -> view.onMoodClicked(mTracker!!) }
        }
    }

    fun onStressClick() {
        // Only severities from 0 to 10 inclusive are sent; any other value reported by the dialog
        // is dropped without feedback.
        dialogManager.showStressLevelDialog(object : DialogManager.OnSeverityClickListener {
            override fun onSeverityClick(severity: Int) {
                if (severity in 0..10) sendStressLevel(severity)
            }
        })
    }

    fun onEditTreatmentsClicked() {
        val treatmentsEmpty: Boolean
        // Nothing happens unless the entry has a non-empty date. treatmentsEmpty is true when
        // medications are null or empty, an entry with no id is passed as 0, and nulls are removed
        // when the medications are copied into a new ArrayList.
        if (!mTracker?.date.isNullOrEmpty()) {
            treatmentsEmpty = if (mTracker?.medications?.isNotEmpty() == true) {
                false
            } else true
            if (view != null) {
                val date = mTracker?.date ?: null
                view?.updateMedications((mTracker?.id ?: 0L), ArrayList(mTracker?.medications?.filterNotNull() ?: ArrayList<Medication>()), date!!, treatmentsEmpty)
            }
        }
    }

    fun onUpdateTrackerClicked() {
        // Only an explicit false creates. A null flag takes the edit path, which saves the entry.
        if (isOpeningFromEdit == false) {
            createTracker()
        } else {
            updateTrackerQuietly()
            ifViewAttached(UpdateTrackerClickAction)
        }
    }

    /**
     * Only a non-null entry without an id is posted. An entry that already has an id, or no entry
     * at all, skips the network and goes straight to the next screen.
     */
    private fun createTracker() {
        if (mTracker != null && mTracker?.id == null) {
            ifViewAttached(CreateTrackerShowProgressAction)
            val observer: BaseObserver<PsoriasisTrackers?> = object : BaseObserver<PsoriasisTrackers?>() {
                // The created entry returned by the server is not stored in mTracker; success only
                // tells the view.
                override fun onNext(result: PsoriasisTrackers?) {
                    super.onNext(result)
                    ifViewAttached(CreateTrackerSuccessAction)
                }

                override fun onError(error: Throwable) {
                    super.onError(error)
                    ifViewAttached(CreateTrackerErrorAction(error))
                }
            }
            mDisposable?.add(
                    pmApi.postPsoriasisTrackers(mTracker!!)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(observer))
        } else {
            ifViewAttached(CreateTrackerNextScreenAction)
        }
    }

    /**
     * A null entry or null medications give an empty list, and a null result from BaseUtils
     * becomes "".
     */
    private fun formatMedications(tracker: PsoriasisTrackers?): String {
        return BaseUtils.formatMedications(completeMedications(tracker?.medications?.filterNotNull())) ?: ""
    }

    /**
     * Keeps a medication only if its medicationId matches a stored Medication id and its count is
     * above 0, then copies the stored id and name onto it. For example, {medicationId=3, count=2}
     * with stored id 3 is kept with that name, while count 0 or null drops it. The objects are
     * changed in place, so mTracker's medications gain these ids and names too. An empty store
     * gives an empty result even for a non-empty input.
     */
    private fun completeMedications(medications: List<Medication>?): List<Medication> {
        if (medications == null) return ArrayList()
        val all: MutableList<Medication> = ArrayList()
        // Stored medications are read from the Medication box.
        val allMedications = dao.boxStore.boxFor(Medication::class.java)?.all
        Timber.d("Getting collection $allMedications")
        Observable.just(allMedications)
        if (allMedications != null && !allMedications.isEmpty()) {
            for (medication in medications) {
                for (storedMedication in allMedications) {
                    if (medication.medicationId != null && medication.medicationId == storedMedication.id) {
                        if ((medication.count ?: 0) > 0) {
                            medication.id = storedMedication.id
                            medication.name = storedMedication.name
                            all.add(medication)
                        }
                    }
                }
            }
        }
        return all
    }

    fun updateMedications(medications: List<Medication>?) {
        // The new list replaces the entry's list before the treatments text is redrawn from it.
        if (mTracker != null) mTracker?.medications = medications
        initTreatmentsView()
    }

    fun sendStressLevel(level: Int) {
        // Progress is shown first. The request uses the entry's date string as it is, or today's
        // formatted date when the entry has none, and the analytics event is logged before the
        // result is known.
        ifViewAttached(SendStressLevelProgressAction)
        val stringDateResponse = if (mTracker?.date.isNullOrEmpty()) BaseUtils.getStringDateResponse(DateTime.now()) else mTracker?.date
        val request = StressLevelRequest(level, stringDateResponse)
        PmApplication.analytics.logEvent(EVENT_CHANGE_STRESS_LEVEL_FROM_SYMPTOMS, null)
        val observer: BaseObserver<StressLevel?> = object : BaseObserver<StressLevel?>() {
            // On success the returned level becomes the entry's dailyStress and the stress view is
            // redrawn from it.
            override fun onNext(stressLevel: StressLevel?) {
                ifViewAttached(SendStressLevelSuccessAction)
                if (mTracker != null) mTracker?.dailyStress = stressLevel
                initStressLevelView()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                ifViewAttached(SendStressLevelErrorAction)
            }
        }
        mDisposable?.add(
                commonApi.sendStressLevel(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(observer))
    }

    @Suppress("unused")
    fun getTrackerByDate() {
        // Needs the entry's date. A non-null result replaces mTracker completely; a null result
        // keeps the current entry.
        val date = mTracker?.date ?: return
        val observer: BaseObserver<PsoriasisTrackers?> = object : BaseObserver<PsoriasisTrackers?>() {
            override fun onNext(result: PsoriasisTrackers?) {
                if (result != null) {
                    mTracker = result
                    ifViewAttached(GetTrackerByDateAction(result))
                }
            }

            override fun onError(error: Throwable) {
                super.onError(error)
            }
        }
        mDisposable?.add(
                pmApi.getPsoriasisTrackers(date)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(observer))
    }

    private fun deleteTracker() {
        // Needs a server id, and is reached only after the user accepts the dialog in
        // onClickDeleteTracker.
        if (mTracker?.id == null) return
        ifViewAttached(DeleteTrackerShowProgressAction)
        val observer: BaseObserver<Response<Void>> = object : BaseObserver<Response<Void>>() {
            override fun onNext(result: Response<Void>) {
                super.onNext(result)
                ifViewAttached(DeleteTrackerSuccessAction)
            }

            override fun onError(error: Throwable) {
                super.onError(error)
                ifViewAttached(DeleteTrackerErrorAction)
            }
        }
        mDisposable?.add(
                pmApi.deletePsoriasisTrackers(if (mTracker != null) mTracker?.id!! else null!!)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(observer))
    }

    private fun updateDateOfRash(dateTime: DateTime) {
        // Without an id the date cannot be changed on the server, so the view is told and no
        // request is made.
        if (mTracker?.id == null) {
            ifViewAttached { view: UpdateTrackerView -> view.updateDateIdIsMissing() }
            return
        }
        ifViewAttached(UpdateDateOfRashShowProgressAction)
        isAfterChangeDate = true
        // The old date is kept so it can be put back if the change fails. The new date is
        // written before the call because mTracker itself is the request body.
        val oldDate = mTracker?.date
        if (mTracker != null) mTracker?.date = BaseUtils.getStringDate(dateTime.millis)
        val observer: BaseObserver<Response<PsoriasisTrackers>> = object : BaseObserver<Response<PsoriasisTrackers>>() {
            override fun onNext(result: Response<PsoriasisTrackers>) {
                super.onNext(result)
                if (result.body() != null) {
                    // The server's copy replaces mTracker, then weather is fetched for the new
                    // date and every section is redrawn from the new entry.
                    mTracker = result.body()
                    getWeather() // for get weather for new date
                    initializeViews()
                }
                // A null body hides progress instead of reporting success, and the 422 check below
                // runs whatever the body is.
                ifViewAttached(if (result.body() != null) UpdateDateOfRashSuccessAction else UpdateDateOfRashHideProgressAction)
                // A refused change writes the old date back onto mTracker; a 422 also shows
                // symptom_exist.
                if (result.body() == null && mTracker != null) mTracker?.date = oldDate
                if (result.code() == Constants.ERROR_CODE_422) {
                    dialogManager.showInfoDialog(R.string.symptom_exist)
                }
            }

            override fun onError(error: Throwable) {
                super.onError(error)
                // A network failure also puts the old date back, so mTracker never keeps a date
                // the server did not accept.
                if (mTracker != null) mTracker?.date = oldDate
                ifViewAttached(UpdateDateOfRashErrorAction)
            }
        }
        mDisposable?.add(
                pmApi.updatePsoriasisTrackersDate(mTracker?.id!!, mTracker!!)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(observer))
    }

    fun updateTrackerQuietly() {
        // A silent save needs an id; a failure is only logged.
        if (mTracker?.id == null) return
        // The entry's own id is the path parameter and the whole entry is the body;
        // TrackerQuietlyObserver receives this presenter.
        mDisposable?.add(pmApi.updatePsoriasisTrackers(mTracker!!.id!!, mTracker!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(TrackerQuietlyObserver(this)))
    }

    fun onClickDeleteTracker() {
        // Deletion runs only from the accept button; cancelling leaves the entry unchanged.
        dialogManager.showAcceptDialog(R.string.remove_this_tracker, object : DialogManager.OnAcceptClickListener {
            override fun onOkClick() {
                deleteTracker()
            }

            override fun onCancel() {
                // ignore
            }
        })
    }

    fun onClickCalendarIcon() {
        ifViewAttached(CalendarIconClickAction)
    }

    fun initWeatherForNewTracker() {
        // Unlike initWeather, this always fetches, even when the entry already has weather.
        getWeather()
    }

    fun changeDateOfTracker() {
        // The picker opens on the entry's date, or today if it has none. A date after now is
        // rejected with an info dialog, and any other date goes to updateDateOfRash.
        val dateTime = BaseUtils.getDateFromUserField(mTracker?.date) ?: DateTime.now()
        dialogManager.showDatePicker(dateTime, object : DialogManager.OnDateSelectedListener {
            override fun onDateSelected(dateTime: DateTime) {
                if (dateTime.isAfter(DateTime.now())) {
                    dialogManager.showInfoDialog(R.string.invalid_end_time_after_now)
                    return
                }
                updateDateOfRash(dateTime)
            }
        })
    }

    @SuppressLint("MissingPermission") // runs only once location permissions are granted
    private fun getWeather() {
        // lastLocation is read only inside the granted callback. A null location (no fix yet) or a
        // failure falls back to the stored coordinates.
        permissionUtils.locationPermissionsGranted(GetWeatherPermissionCallback(this))
    }

    internal fun getWeather(location: Location?) {
        // Builds "latitude,longitude" from the fix, for example 52.5 and 13.4 give "52.5,13.4"; a
        // null location means no request.
        if (location == null) return
        getWeather(location.latitude.toString() + "," + location.longitude)
    }

    internal fun getWeather(coordinates: Coordinates?) {
        // A null value means no request; otherwise the coordinates() string is used as the
        // location.
        if (coordinates == null) return
        getWeather(coordinates.coordinates())
    }

    @Suppress("LocalVariableName")
    private fun getWeather(coordinates: String?) {
        // Sends "lat,lng" alone, or "lat,lng,seconds" when the entry's date parses to a positive
        // time. The API key comes from a string resource.
        if (coordinates.isNullOrEmpty()) return
        var coords = coordinates
        if (mTracker?.date != null) {
            val trackerDate: DateTime? = BaseUtils.getDateFromStringDateResponse(mTracker?.date)
            if ((trackerDate?.millis ?: 0) > 0) {
                val today: DateTime = DateTime.now()
                // weather for today is requested at the current moment
                val srcDate =
                        if (trackerDate != null) {
                            // Same day means the same year of era and the same day of year. A past
                            // day uses the entry's own time.
                            if (trackerDate.getYearOfEra() == today.getYearOfEra() &&
                                    trackerDate.getDayOfYear() == today.getDayOfYear()) {
                                today.millis
                            } else {
                                trackerDate.millis
                            }
                        } else {
                            null
                        }
                // Milliseconds become seconds, for example 1700000000000 becomes ",1700000000";
                // the 0L fallback is only reached if srcDate is null.
                coords += "," + (srcDate ?: 0L) / 1000
            }
        }
        mDisposable?.add(
                darkSkyApi.getWeather(context.getString(R.string.dark_sky_api_key), coords)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(GetWeatherForecastObserver(this)))
    }

    private fun calculateGreatestMood(mood: Mood?) {
        // GreatestMood picks one mood from the entry's moods, and the view displays whatever it
        // returns.
        val greatest = GreatestMood().calculateGreatestMood(mood)
        ifViewAttached(CalculateGreatestMoodAction(greatest))
    }

    /**
     * Maps a body-part string resource id to the small drawable for that region, with separate
     * front and back images. Any id not listed here, including unknown titles, falls through to
     * sm_back_l_4_hand.
     */
    fun getPartOfBody(title: Int): Int {
        when (title) {
            R.string.head_front_rash -> return R.drawable.sm_front_c_7_head
            R.string.chest_rash -> return R.drawable.sm_front_c_9_torax
            R.string.waist_front_rash -> return R.drawable.sm_front_c_10_abdomen
            R.string.pelvis_rash -> return R.drawable.sm_front_c_11_inguinal
            R.string.left_shoulder_front_rash -> return R.drawable.sm_front_l_6_arm
            R.string.right_shoulder_front_rash -> return R.drawable.sm_front_r_6_arm
            R.string.left_arm_front_rash -> return R.drawable.sm_front_l_5_forearm
            R.string.right_arm_front_rash -> return R.drawable.sm_front_r_5_forearm
            R.string.left_wrist_front_rash -> return R.drawable.sm_front_l_4_hand
            R.string.right_wrist_front_rash -> return R.drawable.sm_front_r_4_hand
            R.string.left_hip_front_rash -> return R.drawable.sm_front_l_3_thigh
            R.string.right_hip_front_rash -> return R.drawable.sm_front_r_3_thigh
            R.string.left_shin_front_rash -> return R.drawable.sm_front_l_2_leg
            R.string.right_shin_front_rash -> return R.drawable.sm_front_r_2_leg
            R.string.left_ankle_front_rash -> return R.drawable.sm_front_l_1_foot
            R.string.right_ankle_front_rash -> return R.drawable.sm_front_r_1_foot
            R.string.neck_front_rash -> return R.drawable.sm_front_c_8_neck
            R.string.head_back_rash -> return R.drawable.sm_back_c_7_head
            R.string.spine_rash -> return R.drawable.sm_back_c_9_back
            R.string.waist_back_rash -> return R.drawable.sm_back_c_10_lumbus
            R.string.buttock_rash -> return R.drawable.sm_back_c_11_buttock
            R.string.left_shoulder_back_rash -> return R.drawable.sm_back_l_6_arm
            R.string.right_shoulder_back_rash -> return R.drawable.sm_back_r_6_arm
            R.string.left_arm_back_rash -> return R.drawable.sm_back_l_5_forearm
            R.string.right_arm_back_rash -> return R.drawable.sm_back_r_5_forearm
            R.string.right_wrist_back_rash -> return R.drawable.sm_back_r_4_hand
            R.string.left_hip_back_rash -> return R.drawable.sm_back_l_3_thigh
            R.string.right_hip_back_rash -> return R.drawable.sm_back_r_3_thigh
            R.string.left_shin_back_rash -> return R.drawable.sm_back_l_2_leg
            R.string.right_shin_back_rash -> return R.drawable.sm_back_r_2_leg
            R.string.left_ankle_back_rash -> return R.drawable.sm_back_l_1_foot
            R.string.right_ankle_back_rash -> return R.drawable.sm_back_r_1_foot
            R.string.neck_back_rash -> return R.drawable.sm_back_c_8_neck
        }
        return R.drawable.sm_back_l_4_hand
    }
}
