/*
 * Injects ResetPasswordFragmentAbs with ResetPasswordModule's presenter, which one component
 * instance creates only once.
 */
package com.telrivel.common.di.resetpassword

import com.telrivel.common.ui.resetpassword.ResetPasswordFragmentAbs
import dagger.Subcomponent

@ForResetPassword
@Subcomponent(modules = [ResetPasswordModule::class])
interface ResetPasswordComponent {
    fun inject(fragment: ResetPasswordFragmentAbs)
}
