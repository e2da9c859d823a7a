/*
 * Loads weather statistics for a date range and feeds them to the shared weather chart.
 * getAllStats shows progress and calls the weather-chart endpoint on an IO thread. A local
 * observer handles the result on the main thread: it stores the chart data and the temperature and
 * pressure bounds, then refreshes the chart. A failure hides progress and shows a toast.
 */
package com.telrivel.psmonitor.ui.weather

import com.telrivel.common.model.WeatherResponse
import com.telrivel.common.network.CommonApi
import com.telrivel.common.utils.BaseObserver
import com.telrivel.common.utils.DialogManager
import com.telrivel.psmonitor.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class WeatherPresenter  @Inject constructor(
    val api: CommonApi,
    dialogManager: DialogManager
) : com.telrivel.common.ui.weather.WeatherPresenter(api, dialogManager) {

    override fun getAllStats(dateFrom: String?, dateTo: String?) {
        // Progress is shown before the request, and both the success and error paths hide it
        // again.
        ifViewAttached { it.showProgress(true) }
        // A local class can reach the presenter's fields and ifViewAttached, so results go
        // straight into the presenter's state.
        class WeatherStatsObserver : BaseObserver<WeatherResponse>() {
            override fun onNext(result: WeatherResponse) {
                mData = result.getWeatherStats(12, 24,21, 42)
                minValueTemperature = result.minValueTemperature.toInt()
                maxValueTemperature = result.maxValueTemperature.toInt()
                minValuePressure = result.minValuePressure.toInt()
                maxValuePressure = result.maxValuePressure.toInt()
                // weatherSelected runs only after the data and all four bounds are set, so it sees
                // the new values. The view refreshes after that.
                weatherSelected()
                ifViewAttached {
                    it.refreshScrollChart()
                    it.showProgress(false); }
            }

            /**
             * The base error handling runs first, and then the view is reset, but only if it is
             * still attached.
             */
            override fun onError(error: Throwable) {
                super.onError(error)
                ifViewAttached {
                    it.showProgress(false)
                    it.toast(R.string.check_internet_connection)
                }
            }
        }

        val disposable = api.getAllWeatherStats("psoriasis-statistics/weather-chart", dateFrom, dateTo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(WeatherStatsObserver())
        // If mDisposable is null, the subscription still runs but is not added to it.
        mDisposable?.add(disposable)
    }
}
