/*
 * Supplies the app-specific pieces that DoctorFragmentAbs asks for. These are the search and
 * invite fragment classes to open, the string resources for the delete-provider question and the
 * pending-provider message, and dependency injection through a DoctorModule built from the host
 * activity.
 */
package com.telrivel.psmonitor.ui.doctor

import android.app.Activity

import com.telrivel.common.di.doctor.DoctorModule
import com.telrivel.common.ui.doctor.DoctorFragmentAbs
import com.telrivel.common.ui.intivedoctor.InviteDoctorFragmentAbs
import com.telrivel.common.ui.searchdoctor.SearchDoctorFragmentAbs
import com.telrivel.psmonitor.R
import com.telrivel.psmonitor.app.PmApplication
import com.telrivel.psmonitor.ui.invitedoctor.InviteDoctorFragment
import com.telrivel.psmonitor.ui.searchdoctor.SearchDoctorFragment

class DoctorFragment : DoctorFragmentAbs() {

    override fun getSearchDoctorFragmentClass(): Class<SearchDoctorFragmentAbs> {
        // This is an unchecked cast of the concrete class to the Class type that the base
        // signature requires.
        return SearchDoctorFragment::class.java as Class<SearchDoctorFragmentAbs>
    }

    override fun getDeleteDoctorMessageResId(): Int {
        return R.string.delete_provider_question
    }

    override fun getPendingProviderMessage(): Int {
        return R.string.pending_provider_message
    }

    override fun getInviteDoctorFragmentClass(): Class<InviteDoctorFragmentAbs> {
        return InviteDoctorFragment::class.java as Class<InviteDoctorFragmentAbs>
    }

    override fun injectPresenter() {
        // activity is cast to a non-null Activity, so this must run while the fragment is
        // attached, or the cast throws.
        PmApplication.appComponent.plus(DoctorModule(activity as Activity)).inject(this)
    }

}
