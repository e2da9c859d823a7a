/*
 * Authentication activity that gives its base class the app's concrete login and password-restore
 * fragment classes; each class object is cast to the base type its override returns.
 */
package com.telrivel.psmonitor.ui.auth

import com.telrivel.common.ui.auth.AuthActivityAbs
import com.telrivel.common.ui.login.LoginFragmentAbs
import com.telrivel.common.ui.restorepassword.RestorePasswordFragmentAbs
import com.telrivel.psmonitor.ui.login.LoginFragment
import com.telrivel.psmonitor.ui.restorepassword.RestorePasswordFragment

class AuthActivity :AuthActivityAbs(){

    override fun getLoginFragmentClass()=LoginFragment::class.java as Class<LoginFragmentAbs>

    override fun getRestorePasswordFragmentClass() = RestorePasswordFragment::class.java as Class<RestorePasswordFragmentAbs>
}
