/*
 * Runs on the attached view after an itch level changes, refreshing the reset button from the
 * hasSymptoms flag of the presenter's current point.
 */
package com.telrivel.psmonitor.ui.rashdetails

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

/**
 * Установка уровня зуд.
 */
class ItchAction(private val consumer: ItchConsumer) : MvpBasePresenter.ViewAction<RashDetailsView> {

    override fun run(view: RashDetailsView) {
        view.initResetButton(consumer.presenter.mPointOfBody?.hasSymptoms!!)
    }
}
