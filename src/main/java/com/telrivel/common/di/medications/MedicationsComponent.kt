/*
 * Injects MedicationsListFragmentAbs and also returns the presenter directly; both come from one
 * ForMedications binding, so they are the same instance per component.
 */
package com.telrivel.common.di.medications

import com.telrivel.common.ui.medications.MedicationsListFragmentAbs
import com.telrivel.common.ui.medications.MedicationsPresenter
import dagger.Subcomponent

@ForMedications
@Subcomponent(modules = [MedicationsModule::class])
interface MedicationsComponent {
    fun inject(fragment: MedicationsListFragmentAbs)
    fun presenterMedications(): MedicationsPresenter
}
