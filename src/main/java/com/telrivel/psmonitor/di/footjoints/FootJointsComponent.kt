/*
 * Dagger subcomponent, scoped by ForFootJoints, that supplies FootJointsPresenter and injects
 * FootJointsFragment.
 */
package com.telrivel.psmonitor.di.footjoints

import com.telrivel.psmonitor.ui.footjoints.FootJointsFragment
import com.telrivel.psmonitor.ui.footjoints.FootJointsPresenter

import dagger.Subcomponent

@ForFootJoints
@Subcomponent(modules = [(FootJointsModule::class)])
interface FootJointsComponent {
    fun presenterFootJoints(): FootJointsPresenter
    fun inject(fragment: FootJointsFragment)
}
