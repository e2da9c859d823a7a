/*
 * Refreshes the view after an induration level changes: first the reset button from hasSymptoms,
 * then the description from indurationMap. A null value or a level missing from the map gives 0.
 */
package com.telrivel.psmonitor.ui.rashdetails

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

/**
 * Установка уровня утолщения.
 */
class IndurationAction(private val consumer: IndurationConsumer, private val value: Int?) : MvpBasePresenter.ViewAction<RashDetailsView> {

    override fun run(view: RashDetailsView) {
        view.initResetButton(consumer.presenter.mPointOfBody?.hasSymptoms!!)
        view.setDescriptionOfInduration(consumer.presenter.indurationMap[value] ?: 0)
    }
}
