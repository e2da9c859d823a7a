/*
 * Puts the view's two date fields back to their placeholder texts.
 */
package com.telrivel.common.ui.weather

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

class ResetCalendarViewAction : MvpBasePresenter.ViewAction<WeatherView> {
    override fun run(view: WeatherView) = view.resetCalendar()
}
