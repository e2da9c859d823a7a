/*
 * Shows the presenter's start date on the view, reading fromDateStr when the action runs rather
 * than when it is created.
 */
package com.telrivel.common.ui.weather

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

class StartDateSelectedViewAction(private val presenter: WeatherPresenter) : MvpBasePresenter.ViewAction<WeatherView> {
    override fun run(view: WeatherView) = view.setStartDate(presenter.fromDateStr)
}
