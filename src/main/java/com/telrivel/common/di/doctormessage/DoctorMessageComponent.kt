/*
 * Injects DoctorMessageFragmentAbs with DoctorMessageModule's presenter, created once per
 * component instance.
 */
package com.telrivel.common.di.doctormessage

import com.telrivel.common.ui.doctormessage.DoctorMessageFragmentAbs
import dagger.Subcomponent

@ForDoctorMessage
@Subcomponent(modules = [DoctorMessageModule::class])
interface DoctorMessageComponent {
    fun inject(fragment: DoctorMessageFragmentAbs)
}
