/*
 * Supplies the app-specific parts of the shared registration fragment. It injects the presenter
 * through a registration subcomponent tied to the host activity. It also gives the fragment
 * classes for doctor search and terms, the app name, the terms label, and the visibility of the
 * email checkbox.
 */
package com.telrivel.psmonitor.ui.registration

import android.app.Activity
import android.view.View
import com.telrivel.common.di.registration.RegistrationModule
import com.telrivel.common.ui.registration.RegistrationFragmentAbs
import com.telrivel.common.ui.searchdoctor.SearchDoctorFragmentAbs
import com.telrivel.common.ui.terms.TermsFragmentAbs
import com.telrivel.psmonitor.R
import com.telrivel.psmonitor.app.PmApplication
import com.telrivel.psmonitor.ui.searchdoctor.SearchDoctorFragment
import com.telrivel.psmonitor.ui.terms.TermsFragment

class RegistrationFragment : RegistrationFragmentAbs() {
    override fun injectPresenter() {
        // Throws if this runs while the fragment has no host activity, because the cast to the
        // non-null Activity rejects null.
        PmApplication.appComponent.plus(RegistrationModule(activity as Activity)).inject(this)
    }

    override fun getSearchDoctorFragmentClass(): Class<SearchDoctorFragmentAbs> {
        // The cast makes the subclass's class object match the base class's declared return type.
        return SearchDoctorFragment::class.java as Class<SearchDoctorFragmentAbs>
    }

    override fun getTermsClass(): Class<TermsFragmentAbs> {
        return TermsFragment::class.java as Class<TermsFragmentAbs>
    }

    override fun getAppName(): String {
        return getString(R.string.app_name)
    }

    override fun getTermsLabel(): Int {
        return R.string.by_registering_terms
    }

    override fun getMCheckboxEmailVisibility(): Int {
        return View.VISIBLE
    }
}
