/*
 * Binds the shared doctor-search screen to this app's concrete classes for the main activity, the
 * profile fragment and the invite-doctor fragment, through the three class properties the base
 * declares. Presenter injection goes through a child of the application component built with the
 * search-doctor module.
 */
package com.telrivel.psmonitor.ui.searchdoctor

import com.telrivel.common.di.searchdoctor.SearchDoctorModule
import com.telrivel.common.ui.intivedoctor.InviteDoctorFragmentAbs
import com.telrivel.common.ui.main.MainActivityAbs
import com.telrivel.common.ui.profile.ProfileFragmentAbs
import com.telrivel.common.ui.searchdoctor.SearchDoctorFragmentAbs
import com.telrivel.psmonitor.app.PmApplication
import com.telrivel.psmonitor.ui.invitedoctor.InviteDoctorFragment
import com.telrivel.psmonitor.ui.main.MainActivity
import com.telrivel.psmonitor.ui.profile.ProfileFragment

internal class SearchDoctorFragment : SearchDoctorFragmentAbs() {

    /**
     * Each getter casts a concrete subclass's Class to its base type; the cast is unchecked
     * because Class is invariant and erased.
     */
    override val mainActivityClass: Class<MainActivityAbs>
        get() = MainActivity::class.java as Class<MainActivityAbs>

    override val profileFragmentClass: Class<ProfileFragmentAbs>
        get() = ProfileFragment::class.java as Class<ProfileFragmentAbs>

    override val inviteDoctorFragmentClass: Class<InviteDoctorFragmentAbs>
        get() = InviteDoctorFragment::class.java as Class<InviteDoctorFragmentAbs>

    override fun injectPresenter() {
        PmApplication.appComponent.plus(SearchDoctorModule()).inject(this)
    }

}
