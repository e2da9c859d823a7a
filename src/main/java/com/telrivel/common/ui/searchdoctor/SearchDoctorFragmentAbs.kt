/*
 * Searches providers by name and lists each match as a row with its own request button. The
 * presenter does the network work and answers through showDoctors or onDoctorRequested. Whether
 * the screen was opened from registration is worked out each time from the class of the hosting
 * activity. That decides both whether Skip shows and where goOn leads.
 */
package com.telrivel.common.ui.searchdoctor

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.telrivel.common.R
import com.telrivel.common.base.BaseMvpFragment
import com.telrivel.common.model.Doctor
import com.telrivel.common.ui.intivedoctor.InviteDoctorFragmentAbs
import com.telrivel.common.ui.main.MainActivityAbs
import com.telrivel.common.ui.profile.ProfileFragmentAbs
import javax.inject.Inject

/**
 * Finds providers by name and sends the chosen one a link request, or invites one. Opened after sign-up (outside the
 * main screen) it then goes on to the main screen, which skipping does too; opened from the main screen it goes back.
 */
abstract class SearchDoctorFragmentAbs : BaseMvpFragment<SearchDoctorView, SearchDoctorPresenter>(), SearchDoctorView {

    /**
     * Injected by the subclass and handed to the MVP base through createPresenter.
     */
    @Inject
    lateinit var mPresenter: SearchDoctorPresenter

    /**
     * The host class that counts as the main screen. The other two classes are created by their
     * no-argument constructors when pushed.
     */
    abstract val mainActivityClass: Class<MainActivityAbs>
    abstract val profileFragmentClass: Class<ProfileFragmentAbs>
    abstract val inviteDoctorFragmentClass: Class<InviteDoctorFragmentAbs>

    /**
     * Computed on each read. Any host that is not an instance of mainActivityClass counts as
     * registration. That includes a null activity, because isInstance(null) is false.
     */
    private val isFromRegistration: Boolean get() = !mainActivityClass.isInstance(activity)

    override fun createPresenter() = mPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_search_doctor, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.btn_search).setOnClickListener {
            // The text goes as typed; the presenter trims it before the request.
            mPresenter.search(view.findViewById<EditText>(R.id.et_search).text.toString())
        }
        view.findViewById<View>(R.id.btn_invite_doctor).setOnClickListener {
            // A fresh invite fragment goes on top of the host's back stack, and this screen stays
            // under it.
            mAppActivity.mBackstack.push(inviteDoctorFragmentClass.newInstance())
        }
        view.findViewById<View>(R.id.btn_skip).apply {
            // Skip exists only in the registration flow; from the main screen the user leaves by
            // going back.
            visibility = if (isFromRegistration) View.VISIBLE else View.GONE
            setOnClickListener { goOn() }
        }
    }

    override fun onResume() {
        super.onResume()
        mAppActivity.setTitle(R.string.search_provider)
    }

    override fun showDoctors(doctors: List<Doctor>) {
        val list = requireView().findViewById<LinearLayout>(R.id.ll_doctors)
        // Old rows are cleared on every answer, so a new search replaces the list instead of
        // adding to it.
        list.removeAllViews()
        // The no-providers text shows only when the answer is an empty list.
        requireView().findViewById<View>(R.id.tv_no_doctors).visibility = if (doctors.isEmpty()) View.VISIBLE else View.GONE
        doctors.forEach { doctor ->
            val row = layoutInflater.inflate(R.layout.item_doctor, list, false)
            row.findViewById<TextView>(R.id.tv_doctor_name).text = doctor.fullName
            row.findViewById<TextView>(R.id.tv_doctor_email).text = doctor.email
            // Each row's listener captures its own doctor, so a click requests exactly that
            // provider.
            row.findViewById<View>(R.id.btn_request_doctor).setOnClickListener { mPresenter.requestDoctor(doctor) }
            list.addView(row)
        }
    }

    override fun onDoctorRequested() {
        toast(R.string.provider_request_sent)
        // After a successful request the screen leaves the same way Skip does.
        goOn()
    }

    private fun goOn() {
        if (isFromRegistration) {
            // From registration the main activity is started and this one finished, so the sign-up
            // flow is left behind.
            startActivity(Intent(activity, mainActivityClass))
            activity?.finish()
        } else if (mAppActivity.mBackstack.pop() == null) {
            mAppActivity.mBackstack.push(profileFragmentClass.newInstance())
        }
    }
}
