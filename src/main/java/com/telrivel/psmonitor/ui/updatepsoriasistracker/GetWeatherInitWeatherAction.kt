/*
 * Reads the presenter's tracker weather when run, not when created, so the view may receive null.
 */
package com.telrivel.psmonitor.ui.updatepsoriasistracker

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

internal class GetWeatherInitWeatherAction(private val observer: GetWeatherForecastObserver) :
        MvpBasePresenter.ViewAction<UpdateTrackerView> {

    override fun run(view: UpdateTrackerView) {
        view.initWeather(observer.presenter.mTracker?.weather)
    }

}
