/*
 * Sends a password-reset request for an email and reports the outcome to the view. A blank email
 * is stopped before any request with a toast. On success the view shows a toast and then opens
 * login.
 */
package com.telrivel.common.ui.restorepassword

import com.telrivel.common.R
import com.telrivel.common.base.BaseRxPresenter
import com.telrivel.common.base.BaseView
import com.telrivel.common.network.CommonApi
import com.telrivel.common.network.entity.RestorePasswordRequest
import com.telrivel.common.utils.Constants
import com.telrivel.common.utils.runFor
import retrofit2.HttpException

interface RestorePasswordView : BaseView {
    fun openLogin()
}

class RestorePasswordPresenter(private val api: CommonApi) : BaseRxPresenter<RestorePasswordView>() {

    fun restorePassword(email: String) {
        if (email.isBlank()) {
            ifViewAttached { it.toast(R.string.restore_enter_email) }
            return
        }
        // Picks the string id for a failed request. A 422 HTTP answer means the email is unknown.
        // Any other failure, including one that is not an HttpException and so gives a null code,
        // gets the general message.
        val error = { e: Throwable -> if ((e as? HttpException)?.code() == Constants.ERROR_CODE_422) R.string.restore_unknown_email else R.string.start_request_failed }
        mDisposable?.add(api.restorePassword(RestorePasswordRequest(email.trim())).runFor(this, error) { view, _ ->
            view.toast(R.string.restore_password_sent); view.openLogin()
        })
    }
}
