/*
 * Dagger subcomponent for medication creation, with bindings from CreateMedicationModule. It
 * exposes the common CreateMedicationPresenter type and injects the abstract fragment.
 */
package com.telrivel.psmonitor.di.createmedicaiton

import com.telrivel.common.di.createmedication.ForCreateMedication
import com.telrivel.common.ui.createmedication.CreateMedicationFragmentAbs
import com.telrivel.common.ui.createmedication.CreateMedicationPresenter

import dagger.Subcomponent

/**
 * The scope annotation is imported from the common DI package.
 */
@ForCreateMedication
@Subcomponent(modules = [(CreateMedicationModule::class)])
interface CreateMedicationComponent {
    fun presenterCreateMedication(): CreateMedicationPresenter
    fun inject(fragment: CreateMedicationFragmentAbs)
}
