/*
 * Builds the report-post presenter from CommonApi alone; ForReportPost makes one component reuse
 * it for every injection.
 */
package com.telrivel.common.di.reportpost

import com.telrivel.common.network.CommonApi
import com.telrivel.common.ui.reportpost.ReportPostPresenter
import dagger.Module
import dagger.Provides
import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ForReportPost

@Module
class ReportPostModule {

    @ForReportPost
    @Provides
    fun providesReportPostPresenter(api: CommonApi) = ReportPostPresenter(api)
}
