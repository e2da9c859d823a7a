/*
 * Builds the mood presenter from both network APIs, prefs and an Activity-bound DialogManager,
 * each scoped to @ForMood.
 */
package com.telrivel.psmonitor.di.mood

import android.app.Activity
import com.telrivel.common.di.mood.ForMood
import com.telrivel.common.network.CommonApi
import com.telrivel.common.ui.mood.MoodPresenterCommon
import com.telrivel.common.utils.DialogManager
import com.telrivel.common.utils.SharedPrefersUtils
import com.telrivel.psmonitor.network.PmApi
import com.telrivel.psmonitor.ui.mood.MoodPresenter
import dagger.Module
import dagger.Provides

@Module
class MoodModule(val activity: Activity) {

    @ForMood
    @Provides
    fun providesDialogManager(): DialogManager = DialogManager(activity)

    /**
     * CommonApi, PmApi and prefs must be bound in the parent graph; only the DialogManager comes
     * from this module.
     */
    @ForMood
    @Provides
    fun providesMoodPresenter(
        api: CommonApi,
        pmApi: PmApi,
        prefs: SharedPrefersUtils,
        dialogManager: DialogManager
    ): MoodPresenterCommon = MoodPresenter(api, pmApi, prefs, dialogManager)
}
