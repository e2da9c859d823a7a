package com.telrivel.common.ui.doctor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.telrivel.common.R
import com.telrivel.common.base.BaseMvpFragment
import com.telrivel.common.network.entity.DoctorStatus
import com.telrivel.common.ui.intivedoctor.InviteDoctorFragmentAbs
import com.telrivel.common.ui.searchdoctor.SearchDoctorFragmentAbs
import javax.inject.Inject

/** The provider tab: the linked provider (who can be removed), else the pending request and the search or invite of one. */
abstract class DoctorFragmentAbs : BaseMvpFragment<DoctorView, DoctorPresenter>(), DoctorView {

    @Inject
    lateinit var mPresenter: DoctorPresenter

    abstract fun getSearchDoctorFragmentClass(): Class<SearchDoctorFragmentAbs>

    abstract fun getDeleteDoctorMessageResId(): Int

    abstract fun getPendingProviderMessage(): Int

    abstract fun getInviteDoctorFragmentClass(): Class<InviteDoctorFragmentAbs>

    override fun createPresenter() = mPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_doctor, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.btn_delete_doctor).setOnClickListener { mPresenter.onDeleteDoctorClicked(getDeleteDoctorMessageResId()) }
        view.findViewById<View>(R.id.btn_search_doctor).setOnClickListener {
            mAppActivity.mBackstack.push(getSearchDoctorFragmentClass().newInstance())
        }
        view.findViewById<View>(R.id.btn_invite_doctor).setOnClickListener {
            mAppActivity.mBackstack.push(getInviteDoctorFragmentClass().newInstance())
        }
        mPresenter.loadDoctor()
    }

    override fun onResume() {
        super.onResume()
        mAppActivity.setTitle(R.string.provider_title)
    }

    override fun showDoctorStatus(status: DoctorStatus) {
        val view = requireView()
        val doctor = status.doctor
        view.findViewById<View>(R.id.ll_doctor).visibility = if (doctor != null) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.ll_find_doctor).visibility = if (doctor == null) View.VISIBLE else View.GONE
        view.findViewById<TextView>(R.id.tv_doctor_name).text = doctor?.fullName
        view.findViewById<TextView>(R.id.tv_doctor_email).text = doctor?.email
        view.findViewById<TextView>(R.id.tv_pending_provider).apply {
            visibility = if (status.pendingDoctor != null) View.VISIBLE else View.GONE
            text = status.pendingDoctor?.let { getString(getPendingProviderMessage(), it.fullName) }
        }
    }
}
