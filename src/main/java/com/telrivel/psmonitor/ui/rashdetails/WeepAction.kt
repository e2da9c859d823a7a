/*
 * Runs on the attached view after a weep level changes, refreshing the reset button from the
 * hasSymptoms flag of the presenter's current point.
 */
package com.telrivel.psmonitor.ui.rashdetails

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

/**
 * Установка уровня сочение.
 */
class WeepAction(private val consumer: WeepConsumer) : MvpBasePresenter.ViewAction<RashDetailsView> {

    override fun run(view: RashDetailsView) {
        view.initResetButton(consumer.presenter.mPointOfBody?.hasSymptoms!!)
    }
}
