/*
 * Provides a FootJointsPresenter built only from PmApi, which comes from the parent graph.
 */
package com.telrivel.psmonitor.di.footjoints

import com.telrivel.psmonitor.network.PmApi
import com.telrivel.psmonitor.ui.footjoints.FootJointsPresenter

import dagger.Module
import dagger.Provides

@Module
class FootJointsModule {
    @Provides
    @ForFootJoints
    fun providesFootJointsPresenter(
            api: PmApi,
    ) = FootJointsPresenter(api)
}
