/*
 * Dagger subcomponent for the reports screen; injects ReportsFragment and hands out the one
 * ReportsPresenter scoped to it.
 */
package com.telrivel.psmonitor.di.reports

import com.telrivel.psmonitor.ui.reports.ReportsFragment
import com.telrivel.psmonitor.ui.reports.ReportsPresenter

import dagger.Subcomponent

@ForReports
@Subcomponent(modules = [ReportsModule::class])
interface ReportsComponent {

    fun inject(fragment: ReportsFragment)

    fun presenterReports(): ReportsPresenter
}
