/*
 * Injects the shared invite-doctor screen's presenter through a subcomponent the app component
 * builds from InviteDoctorModule.
 */
package com.telrivel.psmonitor.ui.invitedoctor

import com.telrivel.common.di.invitedoctor.InviteDoctorModule
import com.telrivel.common.ui.intivedoctor.InviteDoctorFragmentAbs
import com.telrivel.psmonitor.app.PmApplication

class InviteDoctorFragment : InviteDoctorFragmentAbs() {

    override fun injectPresenter() {
        PmApplication.appComponent.plus(InviteDoctorModule()).inject(this)
    }
}
