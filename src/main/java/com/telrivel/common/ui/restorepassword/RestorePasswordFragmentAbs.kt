package com.telrivel.common.ui.restorepassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import com.telrivel.common.R
import com.telrivel.common.base.BaseMvpFragment
import com.telrivel.common.ui.login.LoginFragmentAbs
import javax.inject.Inject

/** Asks the server to mail password-restoring instructions, then goes back to logging in. */
abstract class RestorePasswordFragmentAbs : BaseMvpFragment<RestorePasswordView, RestorePasswordPresenter>(), RestorePasswordView {

    @Inject
    lateinit var mPresenter: RestorePasswordPresenter

    abstract val loginFragmentClass: Class<LoginFragmentAbs>

    abstract fun logoResId(): Int

    override fun createPresenter() = mPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_restore_password, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.iv_logo)!!.setImageResource(logoResId())
        val email = view.findViewById<EditText>(R.id.et_email)!!
        view.findViewById<View>(R.id.btn_restore)!!.setOnClickListener { mPresenter.restorePassword(email.text.toString()) }
    }

    /** Back to the log-in screen this one was opened from, or a new one when there is none below. */
    override fun openLogin() {
        if (mAppActivity.mBackstack.pop() == null) mAppActivity.mBackstack.push(loginFragmentClass.newInstance())
    }
}
