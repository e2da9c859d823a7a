/*
 * Injects RegistrationFragmentAbs from RegistrationModule, whose bindings are all scoped
 * ForRegistration.
 */
package com.telrivel.common.di.registration

import com.telrivel.common.ui.registration.RegistrationFragmentAbs
import dagger.Subcomponent

@ForRegistration
@Subcomponent(modules = [RegistrationModule::class])
interface RegistrationComponent {
    fun inject(fragment: RegistrationFragmentAbs)
}
