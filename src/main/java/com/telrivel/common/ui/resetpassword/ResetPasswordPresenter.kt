/*
 * Checks the code and new password, sends them to the server and calls onPasswordReset on success;
 * a failure shows a message picked from the error.
 */
package com.telrivel.common.ui.resetpassword

import com.telrivel.common.R
import com.telrivel.common.base.BaseRxPresenter
import com.telrivel.common.base.BaseView
import com.telrivel.common.network.CommonApi
import com.telrivel.common.network.entity.ResetPasswordRequest
import com.telrivel.common.utils.Constants
import com.telrivel.common.utils.runFor
import retrofit2.HttpException

interface ResetPasswordView : BaseView {
    fun onPasswordReset()
}

class ResetPasswordPresenter(private val api: CommonApi) : BaseRxPresenter<ResetPasswordView>() {

    /** [code]: the one the server sent after the restore-password request; it sets [password] as the new one. */
    fun resetPassword(code: String, password: String) {
        // The code is checked and sent trimmed; the password only has to be non-empty and is sent
        // as typed.
        if (code.isBlank() || password.isEmpty()) {
            ifViewAttached { it.toast(R.string.password_fill_in_fields) }
            return
        }
        mDisposable?.add(api.resetPassword(ResetPasswordRequest(code.trim(), password)).runFor(this, {
            // ERROR_CODE_422 shows the invalid-code message, any other failure the generic one.
            if ((it as? HttpException)?.code() == Constants.ERROR_CODE_422) R.string.reset_code_invalid else R.string.request_failed
        }) { view, _ -> view.onPasswordReset() })
    }
}
