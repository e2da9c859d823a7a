package com.telrivel.common.ui.doctor

import com.telrivel.common.base.BaseRxPresenter
import com.telrivel.common.base.BaseView
import com.telrivel.common.network.CommonApi
import com.telrivel.common.network.entity.DoctorStatus
import com.telrivel.common.utils.DialogManager
import com.telrivel.common.utils.runFor

interface DoctorView : BaseView {
    fun showDoctorStatus(status: DoctorStatus)
}

class DoctorPresenter(private val api: CommonApi, private val dialogManager: DialogManager) : BaseRxPresenter<DoctorView>() {

    fun loadDoctor() {
        mDisposable?.add(api.getDoctorStatus().runFor(this) { view, status -> view.showDoctorStatus(status) })
    }

    /** Unlinks the provider once the user accepts [question]. */
    fun onDeleteDoctorClicked(question: Int) {
        dialogManager.showAcceptDialog(question, object : DialogManager.OnAcceptClickListener {
            override fun onOkClick() {
                mDisposable?.add(api.deleteDoctor().runFor(this@DoctorPresenter) { view, status -> view.showDoctorStatus(status) })
            }

            override fun onCancel() {}
        })
    }
}
