/*
 * Treatment variant of the create-medication presenter that only swaps in treatment-specific
 * messages and a preventive setting.
 */
package com.telrivel.psmonitor.ui.createmedication

import com.telrivel.common.model.Medication
import com.telrivel.common.network.CommonApi
import com.telrivel.common.ui.createmedication.CreateMedicationPresenter
import com.telrivel.common.utils.DialogManager
import com.telrivel.psmonitor.R

class CreateTreatmentPresenter (dialogManager: DialogManager, api: CommonApi,
                                medications: MutableList<Medication> = ArrayList())
    : CreateMedicationPresenter(dialogManager, api,medications) {
    init {
        // Resource ids for the messages shown when the name is empty or already exists.
        setEmptyNameResId(R.string.treatment_name_is_empty)
        setExistNameResId(R.string.treatment_exist)
        setPreventive(0)
    }
}
