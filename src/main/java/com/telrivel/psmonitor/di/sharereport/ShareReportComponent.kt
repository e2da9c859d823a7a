/*
 * Dagger subcomponent for the share-report screen; injects ShareReportFragment and exposes the
 * ShareReportPresenter, built once per component instance.
 */
package com.telrivel.psmonitor.di.sharereport

import com.telrivel.psmonitor.ui.sharereport.ShareReportFragment
import com.telrivel.psmonitor.ui.sharereport.ShareReportPresenter

import dagger.Subcomponent

@ForShareReport
@Subcomponent(modules = [ShareReportModule::class])
interface ShareReportComponent {

    fun inject(fragment: ShareReportFragment)

    fun presenterShareReports(): ShareReportPresenter
}
