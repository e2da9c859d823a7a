/*
 * A view action that hides the day view's treatments section by passing false to
 * setVisibilityTreatments.
 */
package com.telrivel.psmonitor.ui.symptomforday

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

object HideTreatmentsAction : MvpBasePresenter.ViewAction<SymptomForDayView> {
    override fun run(view: SymptomForDayView) {
        view.setVisibilityTreatments(false)
    }
}
