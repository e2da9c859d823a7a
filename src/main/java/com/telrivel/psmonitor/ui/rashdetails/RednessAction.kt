/*
 * Refreshes the view after a redness level changes: first the reset button from hasSymptoms, then
 * the description from rednessMap. A null value or a level missing from the map gives 0.
 */
package com.telrivel.psmonitor.ui.rashdetails

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

/**
 * Установка уровня покраснения.
 */
class RednessAction(private val consumer: RednessConsumer, private val value: Int?) : MvpBasePresenter.ViewAction<RashDetailsView> {

    override fun run(view: RashDetailsView) {
        view.initResetButton(consumer.presenter.mPointOfBody?.hasSymptoms!!)
        view.setDescriptionOfRedness(consumer.presenter.rednessMap[value] ?: 0)
    }
}
