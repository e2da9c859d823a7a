package com.telrivel.common.ui.createmedication

import com.telrivel.common.base.BaseView

interface CreateMedicationView : BaseView {
    fun onMedicationCreated()
}
