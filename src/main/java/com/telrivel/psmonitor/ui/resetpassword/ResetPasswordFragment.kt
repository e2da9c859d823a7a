/*
 * Supplies the shared reset-password screen with this app's build version name and logo, and
 * injects its presenter from a child of the application component built with the reset-password
 * module.
 */
package com.telrivel.psmonitor.ui.resetpassword

import com.telrivel.common.di.resetpassword.ResetPasswordModule
import com.telrivel.common.ui.resetpassword.ResetPasswordFragmentAbs
import com.telrivel.psmonitor.BuildConfig
import com.telrivel.psmonitor.R
import com.telrivel.psmonitor.app.PmApplication

internal class ResetPasswordFragment : ResetPasswordFragmentAbs() {

    override fun appVersion(): String = BuildConfig.VERSION_NAME

    override fun logoResId(): Int = R.drawable.logo_pm

    override fun injectPresenter() {
        PmApplication.appComponent.plus(ResetPasswordModule()).inject(this)
    }
}
