package com.telrivel.psmonitor.di.weather

import android.app.Activity

import com.telrivel.common.network.CommonApi
import com.telrivel.common.ui.weather.WeatherPresenter
import com.telrivel.common.utils.DialogManager

import dagger.Module
import dagger.Provides

/**
 * This is a Dagger module. We use this @Module class to create provider functions for
 * all the dependencies. The provider functions carry the scope annotation of the
 * component that uses them.
 */
@Module
class WeatherModule(
    val activity: Activity
) {
    /**
     * Scoped, so the presenter provider below receives this same DialogManager, built from the
     * activity passed to the module.
     */
    @Provides
    @ForWeather
    fun providesDialogManager() = DialogManager(activity)

    // Provides the app-specific presenter as the common WeatherPresenter type.
    @Provides
    @ForWeather
    fun providesWeatherPresenter(api: CommonApi, dialogManager: DialogManager): WeatherPresenter =
        com.telrivel.psmonitor.ui.weather.WeatherPresenter(
            api = api,
            dialogManager = dialogManager
        )
}
