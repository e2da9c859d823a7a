/*
 * Feeds the home screen's shared tiles through HomeViewCommon: weather from Dark Sky, today's
 * stress level posted to the server, and the count of unread provider messages. Each request runs
 * off the main thread, is held in mDisposable, and reaches the view only through ifViewAttached,
 * so a detached view gets nothing. Weather starts at initWeather, which picks coordinates from the
 * fused provider's last location or, failing that, from those stored in prefs, then calls
 * getWeather, which keeps the result in mWeather. Subclasses supply the stress analytics event and
 * the medication hook.
 */
package com.telrivel.common.ui.home

import android.annotation.SuppressLint
import android.content.Context
import com.google.android.gms.location.FusedLocationProviderClient
import com.telrivel.common.R
import com.telrivel.common.base.BaseRxPresenter
import com.telrivel.common.base.BaseView
import com.telrivel.common.db.UserDao
import com.telrivel.common.model.CommonWeather
import com.telrivel.common.model.DoctorMessage
import com.telrivel.common.model.Medication
import com.telrivel.common.model.StressLevel
import com.telrivel.common.network.CommonApi
import com.telrivel.common.network.DarkSkyApi
import com.telrivel.common.network.entity.StressLevelRequest
import com.telrivel.common.network.entity.weather.Forecast
import com.telrivel.common.utils.BaseObserver
import com.telrivel.common.utils.BaseUtils
import com.telrivel.common.utils.PermissionRequestUtils
import com.telrivel.common.utils.SharedPrefersUtils
import com.telrivel.common.utils.onBackground
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime

/**
 * The callbacks the presenter drives; each is called from an observer that delivers on the main
 * thread.
 */
interface HomeViewCommon : BaseView {
    fun initWeatherView(weather: CommonWeather?)
    fun initStressLevel(stressLevel: StressLevel)
    fun showUnreadDoctorMessages(count: Int)
}

/** Home's shared part: the current weather, today's stress level and the count of unread provider messages. */
abstract class HomePresenterCommon(
    private val context: Context,
    private val dao: UserDao,
    private val api: CommonApi,
    private val darkSkyApi: DarkSkyApi,
    private val locationProvider: FusedLocationProviderClient,
    private val permissionUtils: PermissionRequestUtils,
    private val prefs: SharedPrefersUtils
) : BaseRxPresenter<HomeViewCommon>() {

    /**
     * Last weather built by getWeather; null until a forecast arrives, then replaced by each later
     * one.
     */
    var mWeather: CommonWeather? = null

    /** The app's analytics of a stress level change. */
    abstract fun sendStressEvent()

    /** The medications of a tracker that the treatments tile lists. */
    protected abstract fun completeMedications(medications: List<Medication>?): List<Medication>

    /** The weather at the last known location, else at the stored one; nothing without the location permission. */
    @SuppressLint("MissingPermission")
    fun initWeather() {
        // lastLocation is read only inside this callback, which the MissingPermission suppression
        // above relies on.
        permissionUtils.locationPermissionsGranted {
            locationProvider.lastLocation
                .addOnSuccessListener { location ->
                    if (location != null) {
                        // A fresh fix is stored so a later null or failed lookup can fall back to
                        // it below.
                        prefs.setCoordinates(location)
                        // Coordinates go out as "lat,lng"; e.g. 52.52 and 13.405 give
                        // "52.52,13.405".
                        getWeather("${location.latitude},${location.longitude}")
                    } else {
                        // No last location: the stored coordinates are used; if none were ever
                        // stored, no request is made and the view keeps its current weather.
                        prefs.coordinates?.let { getWeather(it.coordinates()) }
                    }
                }
                .addOnFailureListener { prefs.coordinates?.let { getWeather(it.coordinates()) } }
        }
    }

    private fun getWeather(coordinates: String) {
        // The API key comes from string resources; when mDisposable is null the request is never
        // even built or subscribed, because a Kotlin safe call skips evaluating its argument.
        mDisposable?.add(darkSkyApi.getWeather(context.getString(R.string.dark_sky_api_key), coordinates)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : BaseObserver<Forecast>() {
                override fun onNext(forecast: Forecast) {
                    // userId tags the weather with the signed-in user from the local database; it
                    // stays null when no user is stored.
                    mWeather = CommonWeather.fromForecast(forecast).apply { userId = dao.getCurrentUser()?.id }
                    ifViewAttached { it.initWeatherView(mWeather) }
                }
            }))
    }

    /** Sets today's stress level; the view gets the day's stress back. */
    fun sendStressLevel(level: Int) {
        // The analytics event fires before the request, so it is sent even when the request fails.
        sendStressEvent()
        // The date is always today's, formatted by BaseUtils.getStringDateResponse, so the level
        // is reported for the day it is sent.
        mDisposable?.add(api.sendStressLevel(StressLevelRequest(level, BaseUtils.getStringDateResponse(DateTime.now())))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : BaseObserver<StressLevel>() {
                override fun onNext(stressLevel: StressLevel) {
                    ifViewAttached { it.initStressLevel(stressLevel) }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Whatever the cause of failure, a connectivity toast is shown on top of
                    // BaseObserver's own error handling.
                    ifViewAttached { it.toast(R.string.check_internet_connection) }
                }
            }))
    }

    /** The provider's messages not read yet, which the doctor-message tile's badge shows. */
    fun loadUnreadDoctorMessages() {
        mDisposable?.add(api.getDoctorMessages().onBackground().subscribeWith(object : BaseObserver<List<DoctorMessage>>() {
            // Counts only messages whose isRead is false; e.g. three messages with one read give a
            // badge of 2, and an empty list gives 0.
            override fun onNext(messages: List<DoctorMessage>) = ifViewAttached { it.showUnreadDoctorMessages(messages.count { m -> !m.isRead }) }
        }))
    }
}
