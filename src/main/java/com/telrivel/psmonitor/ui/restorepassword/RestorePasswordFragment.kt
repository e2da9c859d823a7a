/*
 * Gives the shared restore-password screen this app's logo and login fragment class, and injects
 * its presenter from a child of the application component built with the restore-password module.
 */
package com.telrivel.psmonitor.ui.restorepassword

import com.telrivel.common.di.restorepassword.RestorePasswordModule
import com.telrivel.common.ui.login.LoginFragmentAbs
import com.telrivel.common.ui.restorepassword.RestorePasswordFragmentAbs
import com.telrivel.psmonitor.R
import com.telrivel.psmonitor.app.PmApplication
import com.telrivel.psmonitor.ui.login.LoginFragment

internal class RestorePasswordFragment : RestorePasswordFragmentAbs() {

    override val loginFragmentClass: Class<LoginFragmentAbs>
        get() = LoginFragment::class.java as Class<LoginFragmentAbs>

    override fun logoResId(): Int {
        return R.drawable.logo_pm
    }

    override fun injectPresenter() {
        PmApplication.appComponent.plus(RestorePasswordModule()).inject(this)
    }

}
