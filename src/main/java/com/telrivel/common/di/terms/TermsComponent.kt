/*
 * Dagger subcomponent injecting TermsFragmentAbs; it has no scope, and its module provides
 * nothing.
 */
package com.telrivel.common.di.terms

import com.telrivel.common.ui.terms.TermsFragmentAbs
import dagger.Subcomponent

@Subcomponent(modules = [TermsModule::class])
interface TermsComponent {
    fun inject(fragment: TermsFragmentAbs)
}
