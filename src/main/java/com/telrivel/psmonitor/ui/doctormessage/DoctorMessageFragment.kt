/*
 * Injects DoctorMessageFragmentAbs's dependencies through the application component, using a
 * DoctorMessageModule that takes no arguments.
 */
package com.telrivel.psmonitor.ui.doctormessage

import com.telrivel.common.di.doctormessage.DoctorMessageModule
import com.telrivel.common.ui.doctormessage.DoctorMessageFragmentAbs
import com.telrivel.psmonitor.app.PmApplication

class DoctorMessageFragment : DoctorMessageFragmentAbs() {

    override fun injectPresenter() {
        PmApplication.appComponent.plus(DoctorMessageModule()).inject(this)
    }

}
