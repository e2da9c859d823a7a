/*
 * Form screen that reads a provider's name and e-mail and passes both to
 * InviteDoctorPresenter.invite when the invite button is tapped. On success the presenter calls
 * onDoctorInvited, which confirms with a toast and leaves the screen by popping mBackstack.
 */
package com.telrivel.common.ui.intivedoctor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.telrivel.common.R
import com.telrivel.common.base.BaseMvpFragment
import javax.inject.Inject

/** Invites the user's provider, who is not in the app yet, by e-mail. */
abstract class InviteDoctorFragmentAbs : BaseMvpFragment<InviteDoctorView, InviteDoctorPresenter>(), InviteDoctorView {

    @Inject
    lateinit var mPresenter: InviteDoctorPresenter

    override fun createPresenter() = mPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_invite_doctor, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fields are read at click time, so the latest typed text is sent.
        view.findViewById<View>(R.id.btn_invite).setOnClickListener {
            mPresenter.invite(
                view.findViewById<EditText>(R.id.et_doctor_name).text.toString(),
                view.findViewById<EditText>(R.id.et_doctor_email).text.toString()
            )
        }
    }

    override fun onResume() {
        super.onResume()
        mAppActivity.setTitle(R.string.invite_provider)
    }

    override fun onDoctorInvited() {
        toast(R.string.invitation_sent)
        // The screen is left only after success; on failure the form keeps what was typed.
        mAppActivity.mBackstack.pop()
    }
}
