/*
 * Provides a HandJointsPresenter built only from PmApi, which comes from the parent graph.
 */
package com.telrivel.psmonitor.di.handjoints

import com.telrivel.psmonitor.network.PmApi
import com.telrivel.psmonitor.ui.handjoints.HandJointsPresenter

import dagger.Module
import dagger.Provides

@Module
class HandJointsModule {
    @Provides
    @ForHandJoints
    fun providesHandJointsPresenter(
            api: PmApi,
    ) = HandJointsPresenter(api)
}
