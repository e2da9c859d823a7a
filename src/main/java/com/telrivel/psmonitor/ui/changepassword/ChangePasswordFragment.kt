/*
 * Injects the shared change-password screen's presenter through a subcomponent that the app
 * component builds from ChangePasswordModule.
 */
package com.telrivel.psmonitor.ui.changepassword

import com.telrivel.common.di.changepassword.ChangePasswordModule
import com.telrivel.common.ui.changepassword.ChangePasswordFragmentAbs
import com.telrivel.psmonitor.app.PmApplication

class ChangePasswordFragment : ChangePasswordFragmentAbs() {

    override fun injectPresenter() {
        PmApplication.appComponent.plus(ChangePasswordModule()).inject(this)
    }
}
