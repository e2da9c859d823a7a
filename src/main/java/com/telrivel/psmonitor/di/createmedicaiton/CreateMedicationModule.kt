/*
 * Binds the common CreateMedicationPresenter to this app's CreateTreatmentPresenter and gives it
 * an activity-bound dialog manager. CommonApi must come from the parent graph.
 */
package com.telrivel.psmonitor.di.createmedicaiton

import android.app.Activity

import com.telrivel.common.di.createmedication.ForCreateMedication
import com.telrivel.common.network.CommonApi
import com.telrivel.common.ui.createmedication.CreateMedicationPresenter
import com.telrivel.common.utils.DialogManager
import com.telrivel.psmonitor.ui.createmedication.CreateTreatmentPresenter

import dagger.Module
import dagger.Provides

@Module
class CreateMedicationModule(val activity: Activity) {

    @Provides
    @ForCreateMedication
    fun providesDialogManager(): DialogManager = DialogManager(activity)

    /**
     * Declares the return type as the abstract presenter, so code that asks for
     * CreateMedicationPresenter receives a CreateTreatmentPresenter.
     */
    @ForCreateMedication
    @Provides
    fun providesCreateMedicationPresenter(
        dialogManager: DialogManager,
        api: CommonApi    ): CreateMedicationPresenter = CreateTreatmentPresenter(dialogManager, api)
}
