/*
 * A subclass names the concrete log-in and restore-password screen classes; onCreate sets the
 * layout, builds mBackstack on its container and then shows the log-in screen.
 */
package com.telrivel.common.ui.auth

import android.os.Bundle
import com.telrivel.common.R
import com.telrivel.common.base.AppActivity
import com.telrivel.common.base.Backstack
import com.telrivel.common.ui.login.LoginFragmentAbs
import com.telrivel.common.ui.restorepassword.RestorePasswordFragmentAbs

/** Hosts the signed-out screens, starting with the log-in screen. */
abstract class AuthActivityAbs : AppActivity() {

    abstract fun getLoginFragmentClass(): Class<LoginFragmentAbs>

    abstract fun getRestorePasswordFragmentClass(): Class<RestorePasswordFragmentAbs>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth)
        mBackstack = Backstack(supportFragmentManager, R.id.container)
        // The log-in screen is pushed only when savedInstanceState is null, so a recreated
        // activity keeps the screens the fragment manager restores instead of gaining a second
        // log-in screen.
        if (savedInstanceState == null) mBackstack.push(getLoginFragmentClass().newInstance())
    }
}
