/*
 * Supplies the medications presenter with CommonApi, the enclosing graph's BoxStore and a
 * DialogManager built on the activity passed to the module. Both bindings are scoped
 * ForMedications, declared in this package, so each component creates them once.
 */
package com.telrivel.common.di.medications

import android.app.Activity
import com.telrivel.common.network.CommonApi
import com.telrivel.common.ui.medications.MedicationsPresenter
import com.telrivel.common.utils.DialogManager
import dagger.Module
import dagger.Provides
import io.objectbox.BoxStore

@Module
class MedicationsModule(val activity: Activity) {

    @ForMedications
    @Provides
    fun providesDialogManager(): DialogManager = DialogManager(activity)

    @ForMedications
    @Provides
    fun providesMedicationsPresenter(api: CommonApi, boxStore: BoxStore, dialogManager: DialogManager): MedicationsPresenter =
        MedicationsPresenter(api, boxStore, dialogManager)
}
