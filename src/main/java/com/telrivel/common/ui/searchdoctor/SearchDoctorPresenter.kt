/*
 * Runs the provider search and the link request through CommonApi and passes the results to
 * SearchDoctorView. Each subscription is added to mDisposable, so no request is kept while it is
 * null.
 */
package com.telrivel.common.ui.searchdoctor

import com.telrivel.common.base.BaseRxPresenter
import com.telrivel.common.base.BaseView
import com.telrivel.common.model.Doctor
import com.telrivel.common.network.CommonApi
import com.telrivel.common.network.entity.DoctorRequest
import com.telrivel.common.utils.runFor

interface SearchDoctorView : BaseView {
    fun showDoctors(doctors: List<Doctor>)
    fun onDoctorRequested()
}

class SearchDoctorPresenter(private val api: CommonApi) : BaseRxPresenter<SearchDoctorView>() {

    /** The providers whose name holds [name]; all of them for a blank one. */
    fun search(name: String) {
        mDisposable?.add(api.searchDoctors(name.trim()).runFor(this) { view, doctors -> view.showDoctors(doctors) })
    }

    fun requestDoctor(doctor: Doctor) {
        // Only the doctor's id goes into the request, and the answer body is ignored.
        mDisposable?.add(api.requestDoctor(DoctorRequest(doctor.id)).runFor(this) { view, _ -> view.onDoctorRequested() })
    }
}
