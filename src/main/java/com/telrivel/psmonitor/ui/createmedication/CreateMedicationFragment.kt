/*
 * Injects the shared create-medication screen's presenter through a subcomponent built from
 * CreateMedicationModule with the host activity, so injection needs the fragment attached.
 */
package com.telrivel.psmonitor.ui.createmedication

import android.app.Activity
import com.telrivel.common.ui.createmedication.CreateMedicationFragmentAbs
import com.telrivel.psmonitor.app.PmApplication
import com.telrivel.psmonitor.di.createmedicaiton.CreateMedicationModule

class CreateMedicationFragment : CreateMedicationFragmentAbs() {

    override fun injectPresenter() {
        PmApplication.appComponent.plus(CreateMedicationModule(activity as Activity)).inject(this)
    }
}
