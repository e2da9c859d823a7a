/*
 * Wires the joint trouble presenter from PmApi and a DialogManager bound to the Activity passed
 * in.
 */
package com.telrivel.psmonitor.di.jointtrouble

import android.app.Activity
import com.telrivel.common.utils.DialogManager
import com.telrivel.psmonitor.network.PmApi
import com.telrivel.psmonitor.ui.jointtrouble.JointTroublePresenter
import dagger.Module
import dagger.Provides

@Module
class JointTroubleModule(private val activity: Activity) {

    @ForJointTrouble
    @Provides
    fun providesDialogManager(): DialogManager = DialogManager(activity)

    /**
     * Takes the scoped DialogManager above, the same instance that other consumers in this
     * component receive.
     */
    @ForJointTrouble
    @Provides
    fun providesJointTroublePresenter(
        api: PmApi,
        dialogManager: DialogManager
    ): JointTroublePresenter = JointTroublePresenter(api, dialogManager)
}
