/*
 * Subcomponent under @ForJointTrouble that injects JointTroubleFragment and returns the presenter,
 * which is exposed as its concrete type rather than an abstract base.
 */
package com.telrivel.psmonitor.di.jointtrouble

import com.telrivel.psmonitor.ui.jointtrouble.JointTroubleFragment
import com.telrivel.psmonitor.ui.jointtrouble.JointTroublePresenter
import dagger.Subcomponent

@Subcomponent(modules = [JointTroubleModule::class])
@ForJointTrouble
interface JointTroubleComponent {
    fun inject(fragment: JointTroubleFragment)
    fun presenterJointTrouble(): JointTroublePresenter
}
