/*
 * Wires the doctor screen: a DialogManager bound to the activity the module is built with, and a
 * presenter taking it together with CommonApi. Both are scoped ForDoctor, so one component creates
 * each once.
 */
package com.telrivel.common.di.doctor

import android.app.Activity
import com.telrivel.common.network.CommonApi
import com.telrivel.common.ui.doctor.DoctorPresenter
import com.telrivel.common.utils.DialogManager
import dagger.Module
import dagger.Provides
import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ForDoctor

@Module
class DoctorModule(val activity: Activity) {

    @ForDoctor
    @Provides
    fun providesDialogManager() = DialogManager(activity)

    @ForDoctor
    @Provides
    fun providesDoctorPresenter(api: CommonApi, dialogManager: DialogManager) = DoctorPresenter(api, dialogManager)
}
