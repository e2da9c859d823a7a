/*
 * Subclasses give the logo and version text; the reset click passes the code and new password to
 * ResetPasswordPresenter, and onPasswordReset toasts and leaves the screen.
 */
package com.telrivel.common.ui.resetpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.telrivel.common.R
import com.telrivel.common.base.BaseMvpFragment
import javax.inject.Inject

/** Sets a new password with the code the server sent; shows the app's logo and version. */
abstract class ResetPasswordFragmentAbs : BaseMvpFragment<ResetPasswordView, ResetPasswordPresenter>(), ResetPasswordView {

    @Inject
    lateinit var mPresenter: ResetPasswordPresenter

    abstract fun appVersion(): String

    abstract fun logoResId(): Int

    /**
     * Returns the injected presenter; injection must have run first, or the lateinit read throws.
     */
    override fun createPresenter() = mPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_reset_password, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.iv_logo).setImageResource(logoResId())
        // The version string is formatted into the R.string.app_version text.
        view.findViewById<TextView>(R.id.tv_version).text = getString(R.string.app_version, appVersion())
        view.findViewById<View>(R.id.btn_reset).setOnClickListener {
            // Both fields are read at click time; the presenter trims the code but not the
            // password.
            mPresenter.resetPassword(
                view.findViewById<EditText>(R.id.et_code).text.toString(),
                view.findViewById<EditText>(R.id.et_new_password).text.toString()
            )
        }
    }

    override fun onPasswordReset() {
        toast(R.string.password_changed)
        mAppActivity.mBackstack?.pop()
    }
}
