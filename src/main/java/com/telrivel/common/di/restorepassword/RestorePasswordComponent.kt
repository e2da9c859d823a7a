/*
 * Injects RestorePasswordFragmentAbs with RestorePasswordModule's presenter, which one component
 * instance creates only once.
 */
package com.telrivel.common.di.restorepassword

import com.telrivel.common.ui.restorepassword.RestorePasswordFragmentAbs
import dagger.Subcomponent

@ForRestorePassword
@Subcomponent(modules = [RestorePasswordModule::class])
interface RestorePasswordComponent {
    fun inject(fragment: RestorePasswordFragmentAbs)
}
