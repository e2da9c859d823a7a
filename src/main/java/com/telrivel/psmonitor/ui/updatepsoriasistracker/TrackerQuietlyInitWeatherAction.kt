/*
 * When run for an attached view, asks the observer's presenter to initialise weather and ignores
 * the view it is given.
 */
package com.telrivel.psmonitor.ui.updatepsoriasistracker

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

internal class TrackerQuietlyInitWeatherAction(private val observer: TrackerQuietlyObserver) : MvpBasePresenter.ViewAction<UpdateTrackerView> {
    override fun run(view: UpdateTrackerView) {
        observer.presenter.initWeather()
    }
}
