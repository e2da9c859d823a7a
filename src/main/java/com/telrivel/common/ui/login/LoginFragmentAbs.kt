/*
 * Login screen shared by the apps: subclasses supply the logo, the registration fragment and the
 * main activity class. The login button hands the fields to LoginPresenter.logIn, which calls
 * openMain on success; that starts the main activity and finishes this one, so back does not
 * return to login. The forgot-password link pushes a fragment class taken from the host activity.
 */
package com.telrivel.common.ui.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import com.telrivel.common.R
import com.telrivel.common.base.BaseMvpFragment
import com.telrivel.common.ui.auth.AuthActivityAbs
import com.telrivel.common.ui.main.MainActivityAbs
import com.telrivel.common.ui.registration.RegistrationFragmentAbs
import javax.inject.Inject

/** E-mail and password; links to restoring the password and to signing up. */
abstract class LoginFragmentAbs : BaseMvpFragment<LoginView, LoginPresenter>(), LoginView {

    @Inject
    lateinit var mPresenter: LoginPresenter

    abstract fun logoResId(): Int

    abstract fun getRegistrationFragmentClass(): Class<RegistrationFragmentAbs>

    abstract fun getMainActivityClass(): Class<MainActivityAbs>

    override fun createPresenter() = mPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_login, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! asserts these views exist in fragment_login; a missing id fails here with a
        // NullPointerException.
        view.findViewById<ImageView>(R.id.iv_logo)!!.setImageResource(logoResId())
        val email = view.findViewById<EditText>(R.id.et_email)!!
        val password = view.findViewById<EditText>(R.id.et_password)!!
        view.findViewById<View>(R.id.btn_login)!!.setOnClickListener {
            // Text is read at click time; the presenter does the empty checks.
            mPresenter.logIn(email.text.toString(), password.text.toString())
        }
        view.findViewById<View>(R.id.tv_forgot_password)!!.setOnClickListener {
            // The cast throws ClassCastException when the host activity is not an AuthActivityAbs.
            mAppActivity.mBackstack.push((mAppActivity as AuthActivityAbs).getRestorePasswordFragmentClass().newInstance())
        }
        view.findViewById<View>(R.id.tv_sign_up)!!.setOnClickListener {
            mAppActivity.mBackstack.push(getRegistrationFragmentClass().newInstance())
        }
    }

    override fun openMain() {
        startActivity(Intent(mAppActivity, getMainActivityClass()))
        mAppActivity.finish()
    }
}
