/*
 * Injects ChangePasswordFragmentAbs with ChangePasswordModule's presenter, which one component
 * instance creates only once under ForChangePassword.
 */
package com.telrivel.common.di.changepassword

import com.telrivel.common.ui.changepassword.ChangePasswordFragmentAbs
import dagger.Subcomponent

@ForChangePassword
@Subcomponent(modules = [ChangePasswordModule::class])
interface ChangePasswordComponent {
    fun inject(fragment: ChangePasswordFragmentAbs)
}
