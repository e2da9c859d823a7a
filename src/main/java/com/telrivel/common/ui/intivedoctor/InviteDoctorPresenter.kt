/*
 * Sends a provider invitation after a local blank-address check; a server 422 response maps to the
 * same invalid-address message, and every other failure to a generic one.
 */
package com.telrivel.common.ui.intivedoctor

import com.telrivel.common.R
import com.telrivel.common.base.BaseRxPresenter
import com.telrivel.common.base.BaseView
import com.telrivel.common.network.CommonApi
import com.telrivel.common.network.entity.DoctorInvitation
import com.telrivel.common.utils.Constants
import com.telrivel.common.utils.runFor
import retrofit2.HttpException

interface InviteDoctorView : BaseView {
    fun onDoctorInvited()
}

class InviteDoctorPresenter(private val api: CommonApi) : BaseRxPresenter<InviteDoctorView>() {

    /** The server mails the invitation to [email]; it refuses an address that is not one. */
    fun invite(name: String, email: String) {
        // Only a blank address is caught here; anything else is left for the server to judge.
        if (email.isBlank()) {
            ifViewAttached { it.toast(R.string.invite_email_invalid) }
            return
        }
        mDisposable?.add(api.inviteDoctor(DoctorInvitation(email.trim(), name.trim())).runFor(this, {
            if ((it as? HttpException)?.code() == Constants.ERROR_CODE_422) R.string.invite_email_invalid else R.string.request_failed
        }) { view, _ -> view.onDoctorInvited() })
    }
}
