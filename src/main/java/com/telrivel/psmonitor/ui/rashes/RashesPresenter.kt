/*
 * Prepares a psoriasis tracker entry for the rash screen and attaches weather to it. initTracker
 * either builds a new tracker for the current user, or adopts a passed one and derives mDateFrom
 * from its date. If the tracker has no weather yet, it asks for location permission, takes
 * coordinates from the last known location or from stored preferences, and queries the weather
 * API. The answer is stored on mTracker asynchronously, so it can land after the view has already
 * received the tracker. The view callbacks do nothing while mTracker is null.
 */
package com.telrivel.psmonitor.ui.rashes

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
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
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import org.joda.time.DateTime

class RashesPresenter @Inject constructor(
    userDao: UserDao,
    private val darkSkyApi: DarkSkyApi,
    internal val locationProvider: FusedLocationProviderClient,
    private val permissionUtils: PermissionRequestUtils,
    internal val prefs: SharedPrefersUtils,
    private val context: Context
) : BaseRxPresenter<RashesView>() {

    /**
     * Every tracker assigned here, new or passed in for editing, has isDefaultPreventive reset to 0.
     */
    var mTracker: PsoriasisTrackers? = null
        set(value) {
            field = value
            field?.isDefaultPreventive = 0
        }

    private var mUser: UserProfile? = null
    private var mUserId: Long? = null
    /**
     * Set when the presenter is built, so a new tracker from createTracker is dated at that
     * moment, not when initTracker runs.
     */
    private var mDateFrom: DateTime = DateTime.now()

    /**
     * Nullable flag.
     */
    var isFromEdit: Boolean? = false

    /**
     * In the weather branches only false picks current weather; both true and null take the dated
     * path.
     */
    var isFromCalendar: Boolean? = false

    init {
        // The current user is read once, at construction; with no user, new trackers and fetched
        // weather get a null user id.
        mUser = userDao.getCurrentUser()
        mUserId = mUser?.id
    }

    fun initTracker(tracker: PsoriasisTrackers?) {
        if (tracker == null) {
            createTracker()
        } else {
            mTracker = tracker
            // Taken when the passed tracker's date is null or empty; the parse then receives that
            // same missing value, falls back to now when it yields null, and the chosen date is
            // written back as a string.
            if (mTracker?.date.isNullOrEmpty()) {
                val date = BaseUtils.getDateFromUserField(tracker.date)
                mDateFrom = date ?: DateTime.now()
                mTracker?.date =
                    BaseUtils.getStringDate(mDateFrom.millis)
            } else {
                // A non-empty date that this parser cannot read throws here through the
                // double-bang.
                mDateFrom =
                    BaseUtils.getDateFromStringDateResponse(mTracker?.date!!)!!
            }
        }
        // Weather is fetched only when the tracker has none, so opening a tracker that already has
        // weather makes no request.
        if (mTracker?.weather == null) {
            getWeather()
        }
    }

    private fun createTracker() {
        val stringDate = BaseUtils.getStringDate(mDateFrom.millis)
        mTracker = PsoriasisTrackers(date = stringDate, userId = mUserId)
    }

    fun initSymptomView() {
        ifViewAttached {
            mTracker?.points?.let { points -> it.initBodyPoints(points = points) }
            val dateString = BaseUtils.getHomeTitleFromDate(dateFrom = mDateFrom)
            // The title is shown only when the formatted date is non-empty.
            if (!dateString.isNullOrEmpty()) {
                it.initTrackerDate(dateStr = dateString)
            }
        }
    }

    fun onPointClick(resId: Int) {
        if (mTracker != null) {
            ifViewAttached { it.changeScreen(resId, mTracker!!) }
        }
    }

    fun onNextClick() {
        if (mTracker != null) {
            ifViewAttached { it.onNextClicked(mTracker!!) }
        }
    }

    private fun getWeather() {
        // If permission is denied nothing happens: no weather is fetched and the view is not told.
        permissionUtils.locationPermissionsGranted(object :
            PermissionRequestUtils.OnPermissionsGranted {
            @SuppressLint("MissingPermission")
            override fun onGranted() {
                locationProvider.lastLocation.addOnSuccessListener(OnSuccessListener {
                    if (it != null) {
                        // A fresh fix is saved first, so the dated branch reads these same
                        // coordinates back from preferences.
                        prefs.setCoordinates(it)
                        when (isFromCalendar) {
                            false -> getCurrentWeather(it)
                            else -> {
                                val location = prefs.getCoordinates()
                                // If the tracker's date cannot be parsed, getWeather receives null
                                // and skips the request.
                                val date = BaseUtils.getDateFromUserField(mTracker?.date)
                                getWeather(location, date)
                            }
                        }
                    } else {
                        // With no last known location, coordinates saved by an earlier run are
                        // used; if none were saved, no request is made.
                        val location = prefs.getCoordinates()
                        if (location != null) {
                            when (isFromCalendar) {
                                false -> getCurrentWeather(location)
                                else -> {
                                    val date = BaseUtils.getDateFromUserField(mTracker?.date)
                                    getWeather(prefs.getCoordinates(), date)
                                }
                            }
                        }
                    }

                }).addOnFailureListener(OnFailureListener {
                    // A failed location lookup takes the same stored-coordinates fallback as a
                    // missing fix.
                    val location = prefs.getCoordinates()
                    if (location != null) {
                        when (isFromCalendar) {
                            false -> getCurrentWeather(location)
                            else -> {
                                val date = BaseUtils.getDateFromUserField(mTracker?.date)
                                getWeather(prefs.getCoordinates(), date)
                            }
                        }

                    }
                })
            }

            override fun onDenied() {

            }
        })
    }

    private fun getWeather(location: Coordinates?, dateTime: DateTime?) {
        // Both a location and a date are needed; otherwise no request is made.
        if (location == null || dateTime == null) return
        // Today uses the current moment; any other day uses the given date.
        val timeInMillis =
            if (dateTime.yearOfEra != DateTime.now().yearOfEra) dateTime.millis else if (dateTime.dayOfYear != DateTime.now().dayOfYear) dateTime.millis else DateTime.now().millis
        // Converted to whole seconds, for example 1500000000123 ms becomes "1500000000", and
        // appended after a comma to the coordinate string.
        val date = "${timeInMillis / 1000}"
        getCurrentWeather(location.coordinates() + "," + date)
    }

    private fun getCurrentWeather(location: Location?) {
        if (location == null) return
        // Formats the fix as "latitude,longitude", for example "52.5,13.4".
        getCurrentWeather("${location.latitude},${location.longitude}")
    }

    private fun getCurrentWeather(location: Coordinates?) {
        if (location == null) return
        getCurrentWeather(location.coordinates())
    }

    private fun getCurrentWeather(location: String?) {
        if (location.isNullOrEmpty()) {
            return
        } else {
            // With a null mDisposable the safe call skips the whole expression, so no request is
            // made.
            mDisposable?.add(
                darkSkyApi.getWeather(
                    apiKey = context.getString(R.string.dark_sky_api_key),
                    coordinates = location
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : BaseObserver<Forecast>() {
                        override fun onNext(data: Forecast) {
                            if (data != null) {
                                val weather = CommonWeather.fromForecast(data)
                                // The weather is stamped with the user read at construction.
                                weather.userId = mUser?.id
                                // Any earlier weather on the tracker is replaced, and the view is
                                // not notified of the change.
                                mTracker?.weather = WeatherPsoriasis.fromCommon(weather)
                            }
                        }
                    })
            )
        }
    }
}
