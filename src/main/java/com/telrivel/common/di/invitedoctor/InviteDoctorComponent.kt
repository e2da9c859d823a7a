/*
 * Injects InviteDoctorFragmentAbs from InviteDoctorModule, holding one presenter per component
 * under ForInviteDoctor.
 */
package com.telrivel.common.di.invitedoctor

import com.telrivel.common.ui.intivedoctor.InviteDoctorFragmentAbs
import dagger.Subcomponent

@ForInviteDoctor
@Subcomponent(modules = [InviteDoctorModule::class])
interface InviteDoctorComponent {
    fun inject(fragment: InviteDoctorFragmentAbs)
}
