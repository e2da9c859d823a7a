/*
 * Injects LoginFragmentAbs from LoginModule, whose bindings are scoped ForLogin.
 */
package com.telrivel.common.di.login

import com.telrivel.common.ui.login.LoginFragmentAbs
import dagger.Subcomponent

@ForLogin
@Subcomponent(modules = [LoginModule::class])
interface LoginComponent {
    fun inject(fragment: LoginFragmentAbs)
}
