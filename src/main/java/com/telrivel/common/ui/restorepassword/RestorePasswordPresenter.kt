package com.telrivel.common.ui.restorepassword

import com.telrivel.common.R
import com.telrivel.common.base.BaseRxPresenter
import com.telrivel.common.base.BaseView
import com.telrivel.common.network.CommonApi
import com.telrivel.common.network.entity.RestorePasswordRequest
import com.telrivel.common.utils.BaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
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
        ifViewAttached { it.showProgress(true) }
        val disposable = api.restorePassword(RestorePasswordRequest(email.trim()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : BaseObserver<ResponseBody>() {
                override fun onNext(t: ResponseBody) {
                    ifViewAttached { it.showProgress(false); it.toast(R.string.restore_password_sent); it.openLogin() }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    val message = if ((e as? HttpException)?.code() == 422) R.string.restore_unknown_email else R.string.start_request_failed
                    ifViewAttached { it.showProgress(false); it.toast(message) }
                }
            })
        mDisposable?.add(disposable)
    }
}
