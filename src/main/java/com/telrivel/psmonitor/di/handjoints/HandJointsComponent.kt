/*
 * Dagger subcomponent, scoped by ForHandJoints, that supplies HandJointsPresenter and injects
 * HandJointsFragment.
 */
package com.telrivel.psmonitor.di.handjoints

import com.telrivel.psmonitor.ui.handjoints.HandJointsFragment
import com.telrivel.psmonitor.ui.handjoints.HandJointsPresenter

import dagger.Subcomponent

@ForHandJoints
@Subcomponent(modules = [(HandJointsModule::class)])
interface HandJointsComponent {
    fun presenterHandJoints(): HandJointsPresenter
    fun inject(fragment: HandJointsFragment)
}
