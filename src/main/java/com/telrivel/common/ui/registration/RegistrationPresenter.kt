/*
 * Checks the sign-up form, registers the user, opens a session with the result and sends the view
 * on to the provider search, with progress shown meanwhile and a dialog for failures.
 */
package com.telrivel.common.ui.registration

import com.telrivel.common.R
import com.telrivel.common.base.BaseRxPresenter
import com.telrivel.common.base.BaseView
import com.telrivel.common.db.UserDao
import com.telrivel.common.model.UserProfile
import com.telrivel.common.network.CommonApi
import com.telrivel.common.network.entity.SignUpRequest
import com.telrivel.common.ui.login.openSession
import com.telrivel.common.utils.BaseObserver
import com.telrivel.common.utils.Constants
import com.telrivel.common.utils.DialogManager
import com.telrivel.common.utils.SharedPrefersUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

interface RegistrationView : BaseView {
    fun openSearchDoctor()
}

class RegistrationPresenter(
    private val api: CommonApi,
    private val prefs: SharedPrefersUtils,
    private val userDao: UserDao,
    private val dialogManager: DialogManager
) : BaseRxPresenter<RegistrationView>() {

    /** Signs the user up and in; [allowEmails] is the consent to e-mails from the app. */
    fun signUp(firstName: String, lastName: String, email: String, password: String, allowEmails: Boolean) {
        // Names may be empty; the password is not trimmed, so a password of spaces passes this
        // check.
        if (email.isBlank() || password.isEmpty()) {
            dialogManager.showInfoDialog(R.string.registration_fill_in_fields)
            return
        }
        ifViewAttached { it.showProgress(true) }
        // Email and names are trimmed; the password is sent as typed; consent goes as 1 or 0.
        val request = SignUpRequest(email.trim(), password, firstName.trim(), lastName.trim(), if (allowEmails) 1 else 0)
        // The session request starts only after sign-up succeeds; work runs on the io scheduler
        // and results come back on the main thread, where the view is touched.
        val disposable = api.signUp(request)
            .flatMap { api.openSession(it, prefs, userDao) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : BaseObserver<UserProfile>() {
                override fun onNext(t: UserProfile) {
                    ifViewAttached { it.showProgress(false); it.openSearchDoctor() }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    ifViewAttached { it.showProgress(false) }
                    // Only an HttpException with ERROR_CODE_422 gets the e-mail-taken message;
                    // network errors and other codes get the generic one.
                    dialogManager.showInfoDialog(
                        if ((e as? HttpException)?.code() == Constants.ERROR_CODE_422) R.string.registration_email_taken else R.string.start_request_failed
                    )
                }
            })
        mDisposable?.add(disposable)
    }
}
