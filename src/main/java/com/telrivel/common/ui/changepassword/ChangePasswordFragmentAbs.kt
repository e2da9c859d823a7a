/*
 * Reads the old and new password fields when Save is tapped and hands both to the presenter, which
 * checks and sends them. On success it shows a confirmation toast and pops back to the previous
 * screen.
 */
package com.telrivel.common.ui.changepassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.telrivel.common.R
import com.telrivel.common.base.BaseMvpFragment
import javax.inject.Inject

abstract class ChangePasswordFragmentAbs : BaseMvpFragment<ChangePasswordView, ChangePasswordPresenter>(), ChangePasswordView {

    @Inject
    lateinit var mPresenter: ChangePasswordPresenter

    override fun createPresenter() = mPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_change_password, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fields are read at tap time, so whatever they hold then is sent. Empty values are
        // turned away by the presenter, not here.
        view.findViewById<View>(R.id.btn_save).setOnClickListener {
            mPresenter.changePassword(
                view.findViewById<EditText>(R.id.et_old_password).text.toString(),
                view.findViewById<EditText>(R.id.et_new_password).text.toString()
            )
        }
    }

    override fun onResume() {
        super.onResume()
        mAppActivity.setTitle(R.string.change_password_title)
    }

    override fun onPasswordChanged() {
        toast(R.string.password_changed)
        mAppActivity.mBackstack.pop()
    }
}
