/*
 * Injects DoctorFragmentAbs from DoctorModule, whose bindings are scoped ForDoctor.
 */
package com.telrivel.common.di.doctor

import com.telrivel.common.ui.doctor.DoctorFragmentAbs
import dagger.Subcomponent

@ForDoctor
@Subcomponent(modules = [DoctorModule::class])
interface DoctorComponent {
    fun inject(fragment: DoctorFragmentAbs)
}
