/*
 * Dagger subcomponent that hands out the common EnterMedicationsPresenter type and injects the
 * abstract fragment, using EnterTreatmentsModule.
 */
package com.telrivel.psmonitor.di.entertreatments

import com.telrivel.common.ui.entermedications.EnterMedicationsFragmentAbs
import com.telrivel.common.ui.entermedications.EnterMedicationsPresenter

import dagger.Subcomponent

@ForEnterTreatments
@Subcomponent(modules = [(EnterTreatmentsModule::class)])
interface EnterTreatmentsComponent {
    fun presenterEnterMedications(): EnterMedicationsPresenter
    fun inject(fragment: EnterMedicationsFragmentAbs)
}
