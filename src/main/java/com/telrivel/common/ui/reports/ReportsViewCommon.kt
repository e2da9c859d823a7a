package com.telrivel.common.ui.reports

import com.telrivel.common.base.BaseView

interface ReportsViewCommon : BaseView {
    fun showReportsProgressDialog(show: Boolean)

    /** The treatments taken most often in the period, as one line. */
    fun setMedications(medications: String)
}
