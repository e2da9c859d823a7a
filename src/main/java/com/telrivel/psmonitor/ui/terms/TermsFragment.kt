/*
 * The terms screen. Its only own code builds a TermsModule subcomponent from the application
 * component and injects the fragment through it.
 */
package com.telrivel.psmonitor.ui.terms

import com.telrivel.common.di.terms.TermsModule
import com.telrivel.common.ui.terms.TermsFragmentAbs
import com.telrivel.psmonitor.app.PmApplication

class TermsFragment : TermsFragmentAbs() {
    override fun injectPresenter() {
        PmApplication.appComponent
            .plus(TermsModule())
            .inject(this)
    }
}
