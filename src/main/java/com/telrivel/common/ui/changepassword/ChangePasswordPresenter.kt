/*
 * Checks that both passwords are given and then posts them. runFor routes success to
 * onPasswordChanged and maps a failure to a message resource.
 */
package com.telrivel.common.ui.changepassword

import com.telrivel.common.R
import com.telrivel.common.base.BaseRxPresenter
import com.telrivel.common.base.BaseView
import com.telrivel.common.network.CommonApi
import com.telrivel.common.network.entity.ChangePasswordRequest
import com.telrivel.common.utils.Constants
import com.telrivel.common.utils.runFor
import retrofit2.HttpException

interface ChangePasswordView : BaseView {
    fun onPasswordChanged()
}

class ChangePasswordPresenter(private val api: CommonApi) : BaseRxPresenter<ChangePasswordView>() {

    /** Both passwords are needed; the server refuses a wrong old one. */
    fun changePassword(oldPassword: String, newPassword: String) {
        if (oldPassword.isEmpty() || newPassword.isEmpty()) {
            ifViewAttached { it.toast(R.string.password_fill_in_fields) }
            return
        }
        mDisposable?.add(api.changePassword(ChangePasswordRequest(oldPassword, newPassword)).runFor(this, {
            // A 422 answer means the old password was refused and gets its own message. Any other
            // failure, including one that is not an HttpException, falls back to the generic
            // message.
            if ((it as? HttpException)?.code() == Constants.ERROR_CODE_422) R.string.wrong_old_password else R.string.request_failed
        }) { view, _ -> view.onPasswordChanged() })
    }
}
