/*
 * Injects ReportPostFragmentAbs with ReportPostModule's presenter, created once per component
 * instance.
 */
package com.telrivel.common.di.reportpost

import com.telrivel.common.ui.reportpost.ReportPostFragmentAbs
import dagger.Subcomponent

@ForReportPost
@Subcomponent(modules = [ReportPostModule::class])
interface ReportPostComponent {
    fun inject(fragment: ReportPostFragmentAbs)
}
