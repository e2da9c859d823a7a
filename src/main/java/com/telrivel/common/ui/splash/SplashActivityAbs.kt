/*
 * Shows the logo for SPLASH_MILLIS, using a main-thread Handler. It then chooses the next activity
 * from the stored access token and the saved current user. Subclasses supply the target classes,
 * the logo, the push extra key and injection. Injection must run before the delayed check reads
 * prefs and userDao.
 */
package com.telrivel.common.ui.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import com.telrivel.common.R
import com.telrivel.common.base.AppActivity
import com.telrivel.common.db.UserDao
import com.telrivel.common.ui.auth.AuthActivityAbs
import com.telrivel.common.ui.main.MainActivityAbs
import com.telrivel.common.utils.SharedPrefersUtils
import javax.inject.Inject

/**
 * Shows the logo, then opens the home activity for a signed-in user (handing on the push data that arrived
 * under getPushExtraDataKey()) or the auth activity for anyone else.
 */
abstract class SplashActivityAbs : AppActivity() {

    @Inject
    lateinit var prefs: SharedPrefersUtils

    @Inject
    lateinit var userDao: UserDao

    /**
     * Bound to the main looper, so openNext runs on the UI thread. The same handler lets onDestroy
     * drop the pending call.
     */
    private val handler = Handler(Looper.getMainLooper())

    abstract val homeActivityClass: Class<MainActivityAbs>

    abstract fun getUpdateVersionMessage(): Int

    abstract fun logoResId(): Int

    abstract fun marketUrl(): String

    abstract fun getPushExtraDataKey(): String

    abstract fun getAuthActivityClass(): Class<AuthActivityAbs>

    abstract fun injectPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectPresenter()
        setContentView(R.layout.activity_splash)
        findViewById<ImageView>(R.id.iv_logo)!!.setImageResource(logoResId())
        // openNext runs once, after 1000 ms.
        handler.postDelayed({ openNext() }, SPLASH_MILLIS)
    }

    private fun openNext() {
        // Both a non-empty token and a stored user are needed. If either is missing, the user goes
        // to the auth activity.
        val signedIn = !prefs.accessToken.isNullOrEmpty() && userDao.getCurrentUser() != null
        val next = Intent(this, if (signedIn) homeActivityClass else getAuthActivityClass())
        // All extras of the launching intent are copied, but only when the push key is present and
        // the user is signed in.
        if (signedIn && intent.hasExtra(getPushExtraDataKey())) next.putExtras(intent)
        startActivity(next)
        finish()
    }

    override fun onDestroy() {
        // Removes the pending openNext, so a splash closed before the delay ends does not start
        // the next screen.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object {
        const val SPLASH_MILLIS = 1000L
    }
}
