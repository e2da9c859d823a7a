/*
 * Collects a user's ratings of daily functions and symptoms from seek bars, stores them on a
 * psoriasis tracker, and sends that tracker to the server. initTracker must run first: it adopts
 * or creates the tracker, prepares the working Symptom and Function objects, and starts a weather
 * lookup if the tracker has none. initObservable then routes seek-bar changes into those working
 * objects, and onDoneClicked writes them onto the tracker and either creates or updates it
 * depending on whether it has an id. Weather comes from the last known device location or saved
 * coordinates, goes through the weather API, and lands on the tracker's weather field. Network
 * subscriptions are collected in mDisposable.
 */
package com.telrivel.psmonitor.ui.abilitytofunctions

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.widget.SeekBar
import com.google.android.gms.location.FusedLocationProviderClient
import com.telrivel.common.base.BaseRxPresenter
import com.telrivel.common.db.UserDao
import com.telrivel.common.model.CommonWeather
import com.telrivel.common.model.Coordinates
import com.telrivel.common.model.UserProfile
import com.telrivel.common.network.DarkSkyApi
import com.telrivel.common.network.entity.weather.Forecast
import com.telrivel.common.utils.BaseObserver
import com.telrivel.common.utils.BaseUtils
import com.telrivel.common.utils.PermissionRequestUtils
import com.telrivel.common.utils.SharedPrefersUtils
import com.telrivel.psmonitor.R
import com.telrivel.psmonitor.model.PsoriasisTrackers
import com.telrivel.psmonitor.model.WeatherPsoriasis
import com.telrivel.psmonitor.network.PmApi
import com.jakewharton.rxbinding2.widget.RxSeekBar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import org.joda.time.DateTime

class AbilityToFunctionsPresenter @Inject constructor(userDao: UserDao,
                                                      private val api: PmApi,
                                                      private val darkSkyApi: DarkSkyApi,
                                                      private val locationProvider: FusedLocationProviderClient,
                                                      private val permissionUtils: PermissionRequestUtils,
                                                      private val prefs: SharedPrefersUtils,
                                                      private val context: Context) : BaseRxPresenter<AbilityToFunctionsView>() {
    /**
     * Read once at construction. A null user leaves mUserId null, and trackers made by
     * createTracker then carry a null userId.
     */
    private var mUser: UserProfile? = userDao.getCurrentUser()
    private var mUserId: Long? = mUser?.id
    /**
     * Readable within the module but assigned only here, so every assignment goes through the
     * setter below.
     */
    internal var mTracker: PsoriasisTrackers? = null
        /**
         * Every assignment resets isDefaultPreventive to 0, so both a passed-in tracker and a newly
         * created one start with that value cleared.
         */
        private set(value) {
            field = value
            value?.isDefaultPreventive = 0
        }
    /**
     * Working objects edited by the seek bars. The tracker does not receive them until
     * onDoneClicked assigns them.
     */
    private var mSymptoms: PsoriasisTrackers.Symptom? = null
    private var mFunctions: PsoriasisTrackers.Function? = null
    /**
     * Construction time unless initTracker replaces it. createTracker stamps new trackers with
     * this value.
     */
    private var mDateFrom: DateTime = DateTime.now()

    /**
     * Must run before initObservable. Until it does, mFunctions and mSymptoms are null and the
     * seek-bar handlers drop every change through their safe calls.
     */
    fun initTracker(tracker: PsoriasisTrackers?) {
        if (tracker == null) createTracker()
        else {
            mTracker = tracker

            // A tracker without a date gets one assigned
            if (mTracker?.date == null || mTracker?.date?.isEmpty() == true) {
                // Falls back to the current time when getDateFromUserField returns null.
                mDateFrom = BaseUtils.getDateFromUserField(tracker.date) ?: DateTime.now()
                mTracker?.date = BaseUtils.getStringDate(mDateFrom.millis)
            }
        }

        // Runs asynchronously. If the tracker is saved before the forecast arrives, it is sent
        // without weather.
        if (mTracker?.weather == null) getWeather()
        // A tracker with no symptoms or functions gets fresh default objects, so the seek bars
        // always have something to write into.
        mSymptoms = mTracker?.symptoms?.clone() ?: PsoriasisTrackers.Symptom()
        mFunctions = mTracker?.functions?.clone() ?: PsoriasisTrackers.Function()
    }

    /**
     * When called from onDoneClicked without a prior initTracker, the date is the presenter's
     * construction time.
     */
    private fun createTracker() {
        val date = BaseUtils.getStringDate(mDateFrom.millis)
        mTracker = PsoriasisTrackers(userId = mUserId, date = date)
    }

    /**
     * Each seek bar is bound to one field, receiving the new value on every user change. These
     * subscriptions are not added to mDisposable, which is why the CheckResult lint is suppressed.
     */
    @SuppressLint("CheckResult")
    fun initObservable(
            seekDressing: SeekBar,
            seekArising: SeekBar,
            seekEating: SeekBar,
            seekWalking: SeekBar,
            seekHygiene: SeekBar,
            seekReach: SeekBar,
            seekGrip: SeekBar,
            seekActivities: SeekBar,

            seekFatigue: SeekBar,
            seekFever: SeekBar,
            seekChills: SeekBar,
            seekMalaise: SeekBar) {

        RxSeekBar.userChanges(seekDressing).doOnNext { mFunctions?.dressing = it }.subscribe()
        RxSeekBar.userChanges(seekArising).doOnNext { mFunctions?.arising = it }.subscribe()
        RxSeekBar.userChanges(seekEating).doOnNext { mFunctions?.easting = it }.subscribe()
        RxSeekBar.userChanges(seekWalking).doOnNext { mFunctions?.walking = it }.subscribe()
        RxSeekBar.userChanges(seekHygiene).doOnNext { mFunctions?.hygiene = it }.subscribe()
        RxSeekBar.userChanges(seekReach).doOnNext { mFunctions?.reach = it }.subscribe()
        RxSeekBar.userChanges(seekGrip).doOnNext { mFunctions?.grip = it }.subscribe()
        RxSeekBar.userChanges(seekActivities).doOnNext { mFunctions?.activities = it }.subscribe()

        // The symptom bars write to mSymptoms instead of mFunctions.
        RxSeekBar.userChanges(seekFatigue).doOnNext { mSymptoms?.fatigue = it }.subscribe()
        RxSeekBar.userChanges(seekFever).doOnNext { mSymptoms?.fever = it }.subscribe()
        RxSeekBar.userChanges(seekChills).doOnNext { mSymptoms?.chills = it }.subscribe()
        RxSeekBar.userChanges(seekMalaise).doOnNext { mSymptoms?.malaise = it }.subscribe()
    }

    /**
     * Does nothing when no tracker exists yet, so it should follow initTracker.
     */
    fun initSymptomView() {
        if (mTracker != null)
            ifViewAttached { it.initSymptomsView(mTracker!!) }
    }

    /**
     * Creates a tracker if initTracker was never called, so the later !! dereferences cannot fail.
     */
    fun onDoneClicked() {
        if (mTracker == null) createTracker()

        mTracker?.functions = mFunctions
        mTracker?.symptoms = mSymptoms

        // A null id means the server has never stored this tracker, so it is created. Otherwise
        // the existing record is updated.
        if (mTracker?.id == null) postSymptoms(mTracker!!)
        else updateSymptoms(this.mTracker!!)
    }

    /**
     * Shows progress while the request runs. On success the id the server returns is stored on
     * mTracker, so pressing done again takes the update path.
     */
    private fun postSymptoms(tracker: PsoriasisTrackers) {
        ifViewAttached { it.showProgress(true) }

        val disposable = api.postPsoriasisTrackers(tracker)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : BaseObserver<PsoriasisTrackers>() {
                    override fun onNext(result: PsoriasisTrackers?) {
                        // A null result sets the id back to null.
                        mTracker?.id = result?.id

                        ifViewAttached {
                            it.showProgress(false)
                            if (mTracker != null) it.nextScreen(mTracker!!)
                        }
                    }

                    // Any failure hides progress and shows the connection message, and the screen
                    // does not advance.
                    override fun onError(error: Throwable) {
                        ifViewAttached {
                            it.showProgress(false)
                            it.toast(R.string.check_internet_connection)
                        }
                    }
                })
        // If mDisposable is null, this subscription is not tracked.
        mDisposable?.add(disposable)
    }

    private fun updateSymptoms(tracker: PsoriasisTrackers) {
        // Returns without a request or any view update when the tracker has no id.
        if (tracker.id == null) return

        ifViewAttached { it.showProgress(true) }

        val disposable = api.updatePsoriasisTrackers(tracker.id!!, tracker)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : BaseObserver<PsoriasisTrackers>() {
                    // The response body is not used. The screen advances with the local tracker.
                    override fun onNext(result: PsoriasisTrackers?) {

                        ifViewAttached {
                            it.showProgress(false)
                            if (mTracker != null) it.nextScreen(mTracker!!)
                        }
                    }

                    override fun onError(error: Throwable) {
                        ifViewAttached {
                            it.showProgress(false)
                            it.toast(R.string.check_internet_connection)
                        }
                    }
                })
        mDisposable?.add(disposable)
    }

    /**
     * Runs only once location permission is granted. A fresh last location is saved to prefs and
     * used. A null location or a failed lookup falls back to the saved coordinates. A denied
     * permission leaves the tracker without weather.
     */
    @SuppressLint("MissingPermission")
    private fun getWeather() {
        permissionUtils.locationPermissionsGranted(object : PermissionRequestUtils.OnPermissionsGranted {
            override fun onGranted() {
                locationProvider.lastLocation
                        .addOnSuccessListener {
                            if (it != null) {
                                prefs.setCoordinates(it)
                                getCurrentWeather(it)
                            } else {
                                prefs.coordinates?.let { getCurrentWeather(it) }
                            }
                        }
                        .addOnFailureListener { prefs.coordinates?.let { getCurrentWeather(it) } }
            }

            override fun onDenied() {}
        })
    }

    /**
     * Turns the location into "lat,lon". For example, 52.5 and 13.4 become "52.5,13.4".
     */
    private fun getCurrentWeather(location: Location?) {
        if (location == null) return

        val coordinates = "${location.latitude},${location.longitude}"
        getCurrentWeather(coordinates)
    }

    /**
     * Passes along the string from coordinates() to the String overload below, which makes the
     * request.
     */
    private fun getCurrentWeather(coordinates: Coordinates?) {
        if (coordinates == null) return
        getCurrentWeather(coordinates.coordinates())
    }

    private fun getCurrentWeather(coordinates: String?) {
        // All three overloads end here. Null or empty input makes no request.
        if (coordinates == null || coordinates.isEmpty()) return

        // The API key comes from string resources.
        val disposable = darkSkyApi.getWeather(context.getString(R.string.dark_sky_api_key), coordinates)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(WeatherObserver())
        mDisposable?.add(disposable)
    }

    /**
     * Converts the forecast, tags it with the current user id, and sets it on the tracker. A null
     * forecast changes nothing. Errors are left to BaseObserver.
     */
    private inner class WeatherObserver : BaseObserver<Forecast>() {
        override fun onNext(forecast: Forecast?) {
            if (forecast != null) {
                val weather = CommonWeather.fromForecast(forecast)
                weather.userId = mUser?.id

                mTracker?.weather = WeatherPsoriasis.fromCommon(weather)
            }
        }
    }
}
