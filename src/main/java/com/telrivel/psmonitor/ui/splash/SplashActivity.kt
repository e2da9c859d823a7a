/*
 * Gives the shared splash screen this app's destinations and resources: the main activity as home,
 * the auth activity, the update message and logo resources, a store URI and the push extra key.
 * Its presenter is injected from a child of the application component built with the splash
 * module.
 */
package com.telrivel.psmonitor.ui.splash

import com.telrivel.common.di.splash.SplashModule
import com.telrivel.common.ui.auth.AuthActivityAbs
import com.telrivel.common.ui.main.MainActivityAbs
import com.telrivel.common.ui.splash.SplashActivityAbs
import com.telrivel.psmonitor.R
import com.telrivel.psmonitor.app.PmApplication
import com.telrivel.psmonitor.ui.auth.AuthActivity
import com.telrivel.psmonitor.ui.main.MainActivity

internal class SplashActivity : SplashActivityAbs() {


    override val homeActivityClass: Class<MainActivityAbs>
        get() = MainActivity::class.java as Class<MainActivityAbs>

    override fun getUpdateVersionMessage() = R.string.update_version_message

    override fun logoResId() = R.drawable.logo_pm

    /**
     * A market: scheme URI, which Android store apps open as the details page for the given
     * package id.
     */
    override fun marketUrl() = "market://details?id=com.telrivel.rheumatoidmonitor"

    override fun getPushExtraDataKey() = "intent_extra_data_key"

    override fun getAuthActivityClass(): Class<AuthActivityAbs> {
        return AuthActivity::class.java as Class<AuthActivityAbs>
    }

    override fun injectPresenter() {
        PmApplication.appComponent.plus(SplashModule()).inject(this)
    }


}
