/*
 * Logs in through CommonApi and then opens the session: the token is stored in prefs before the
 * profile request is built, and the profile is saved as the current user. logIn chains both
 * requests with flatMap, so openMain runs only after the profile is saved.
 */
package com.telrivel.common.ui.login

import com.telrivel.common.R
import com.telrivel.common.base.BaseRxPresenter
import com.telrivel.common.base.BaseView
import com.telrivel.common.db.UserDao
import com.telrivel.common.model.UserProfile
import com.telrivel.common.network.CommonApi
import com.telrivel.common.network.entity.LoginRequest
import com.telrivel.common.network.entity.LoginResponse
import com.telrivel.common.utils.SharedPrefersUtils
import com.telrivel.common.utils.runFor
import io.reactivex.Observable
import retrofit2.HttpException

interface LoginView : BaseView {
    fun openMain()
}

/** Keeps the session's token for the calls that follow, then stores the user's profile as the current user. */
fun CommonApi.openSession(session: LoginResponse, prefs: SharedPrefersUtils, userDao: UserDao): Observable<UserProfile> {
    prefs.accessToken = session.accessToken
    return getProfile().doOnNext {
        // The login response's user is attached to the profile's user relation before the profile
        // is saved.
        it.user.target = session.user
        userDao.saveCurrentUser(it)
    }
}

class LoginPresenter(private val api: CommonApi, private val prefs: SharedPrefersUtils, private val userDao: UserDao) :
    BaseRxPresenter<LoginView>() {

    fun logIn(email: String, password: String) {
        // Email is blank-checked but the password only empty-checked, so a password of spaces is
        // sent; later, email is trimmed and the password is not.
        if (email.isBlank() || password.isEmpty()) {
            ifViewAttached { it.toast(R.string.login_fill_in_fields) }
            return
        }
        // HTTP 401 means wrong credentials; any other failure, including a failed profile call,
        // shows the generic start message.
        val error = { e: Throwable -> if ((e as? HttpException)?.code() == 401) R.string.login_wrong_credentials else R.string.start_request_failed }
        mDisposable?.add(api.logIn(LoginRequest(email.trim(), password)).flatMap { api.openSession(it, prefs, userDao) }
            .runFor(this, error) { view, _ -> view.openMain() })
    }
}
