/*
 * Supplies the shared medications list screen with this app's create-medication fragment class,
 * and injects its presenter through the application component extended with a medications module
 * built from the host activity.
 */
package com.telrivel.psmonitor.ui.medications

import android.app.Activity
import com.telrivel.common.di.medications.MedicationsModule
import com.telrivel.common.ui.createmedication.CreateMedicationFragmentAbs
import com.telrivel.common.ui.medications.MedicationsListFragmentAbs
import com.telrivel.psmonitor.app.PmApplication
import com.telrivel.psmonitor.ui.createmedication.CreateMedicationFragment

class MedicationsListFragment : MedicationsListFragmentAbs() {
    @Suppress("UNCHECKED_CAST")
    override fun getCreateMedicationFragmentClass(): Class<CreateMedicationFragmentAbs> {
        // The unchecked cast widens the concrete class to the base type the parent declares.
        return CreateMedicationFragment::class.java as Class<CreateMedicationFragmentAbs>
    }

    override fun injectPresenter() {
        PmApplication.appComponent.plus(MedicationsModule(activity as Activity)).inject(this)
    }
}
