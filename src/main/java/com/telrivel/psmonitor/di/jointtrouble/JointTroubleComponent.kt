package com.telrivel.psmonitor.di.jointtrouble

import com.telrivel.psmonitor.ui.jointtrouble.JointTroubleFragment
import com.telrivel.psmonitor.ui.jointtrouble.JointTroublePresenter
import dagger.Subcomponent

@Subcomponent(modules = [JointTroubleModule::class])
@ForJointTrouble
abstract interface JointTroubleComponent {
    /**
     * Takes the concrete JointTroubleFragment, so fields declared on that class get injected.
     */
    abstract fun inject(fragment: JointTroubleFragment)
    abstract fun presenterJointTrouble(): JointTroublePresenter
}
