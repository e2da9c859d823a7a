/*
 * Fills in the shared login screen's app-specific parts: its logo, the registration screen to open
 * and the main activity to start, and injects its presenter through a LoginModule subcomponent.
 */
package com.telrivel.psmonitor.ui.login

import com.telrivel.common.di.login.LoginModule
import com.telrivel.common.ui.login.LoginFragmentAbs
import com.telrivel.common.ui.main.MainActivityAbs
import com.telrivel.common.ui.registration.RegistrationFragmentAbs
import com.telrivel.psmonitor.R
import com.telrivel.psmonitor.app.PmApplication
import com.telrivel.psmonitor.ui.main.MainActivity
import com.telrivel.psmonitor.ui.registration.RegistrationFragment

class LoginFragment : LoginFragmentAbs() {

    override fun logoResId() = R.drawable.logo_pm

    /**
     * The cast to the base class type is unchecked; by erasure it always succeeds at runtime.
     */
    override fun getRegistrationFragmentClass() = RegistrationFragment::class.java as Class<RegistrationFragmentAbs>

    override fun getMainActivityClass() = MainActivity::class.java as Class<MainActivityAbs>

    override fun injectPresenter() {
        PmApplication.appComponent.plus(LoginModule()).inject(this)
    }
}
