/*
 * Refreshes the view after a scale level changes: first the reset button from hasSymptoms, then
 * the description from scaleMap. A null value or a level missing from the map gives 0.
 */
package com.telrivel.psmonitor.ui.rashdetails

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

/**
 * Установка уровня шелушения.
 */
class ScaleAction(private val consumer: ScaleConsumer, private val value: Int?) : MvpBasePresenter.ViewAction<RashDetailsView> {

    override fun run(view: RashDetailsView) {
        view.initResetButton(consumer.presenter.mPointOfBody?.hasSymptoms!!)
        view.setDescriptionOfScale(consumer.presenter.scaleMap[value] ?: 0)
    }
}
