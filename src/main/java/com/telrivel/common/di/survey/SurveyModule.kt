/*
 * Declares the ForSurvey scope and a module that passes an activity-bound DialogManager to the
 * survey presenter.
 */
package com.telrivel.common.di.survey

import android.app.Activity
import com.telrivel.common.network.CommonApi
import com.telrivel.common.ui.survey.SurveyPresenter
import com.telrivel.common.utils.DialogManager
import dagger.Module
import dagger.Provides
import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ForSurvey

/**
 * The activity is passed in when the module is built, which ties each subcomponent to one
 * activity.
 */
@Module
class SurveyModule(val activity: Activity) {

    @ForSurvey
    @Provides
    fun providesDialogManager() = DialogManager(activity)

    @ForSurvey
    @Provides
    fun providesSurveyPresenter(api: CommonApi, dialogManager: DialogManager) = SurveyPresenter(api, dialogManager)
}
