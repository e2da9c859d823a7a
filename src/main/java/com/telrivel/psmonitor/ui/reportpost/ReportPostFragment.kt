/*
 * Gives the shared report-post screen its presenter by injecting it through the app component
 * extended with a ReportPostModule.
 */
package com.telrivel.psmonitor.ui.reportpost

import com.telrivel.common.di.reportpost.ReportPostModule
import com.telrivel.common.ui.reportpost.ReportPostFragmentAbs
import com.telrivel.psmonitor.app.PmApplication

class ReportPostFragment : ReportPostFragmentAbs() {
    override fun injectPresenter() {
        PmApplication.appComponent.plus(ReportPostModule()).inject(this)
    }
}
