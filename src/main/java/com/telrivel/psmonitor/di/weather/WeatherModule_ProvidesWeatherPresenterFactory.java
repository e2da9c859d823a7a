/*
 * Builds a WeatherPresenter by taking a CommonApi and a DialogManager from their providers and
 * passing both to the module's providesWeatherPresenter. The constructor and create only store the
 * module and the two providers, and nothing is resolved until get runs. Each get call asks both
 * providers again, so whether the api or dialog manager is shared between presenters depends on
 * how those providers scope them.
 */
package com.telrivel.psmonitor.di.weather;

import com.telrivel.common.network.CommonApi;
import com.telrivel.common.ui.weather.WeatherPresenter;
import com.telrivel.common.utils.DialogManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WeatherModule_ProvidesWeatherPresenterFactory implements Factory<WeatherPresenter> {
    private final WeatherModule module;

    private final Provider<CommonApi> apiProvider;

    private final Provider<DialogManager> dialogManagerProvider;

    public WeatherModule_ProvidesWeatherPresenterFactory(
            WeatherModule module,
            Provider<CommonApi> apiProvider, Provider<DialogManager> dialogManagerProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.dialogManagerProvider = dialogManagerProvider;
    }

    @Override
    public WeatherPresenter get() {
        // The api is resolved before the dialog manager, and the arguments follow the module
        // method's parameter order.
        return providesWeatherPresenter(
                module, apiProvider.get(), dialogManagerProvider.get());
    }

    public static WeatherModule_ProvidesWeatherPresenterFactory create(WeatherModule module,
                                                                      Provider<CommonApi> apiProvider,
                                                                      Provider<DialogManager> dialogManagerProvider) {
        return new WeatherModule_ProvidesWeatherPresenterFactory(module, apiProvider, dialogManagerProvider);
    }

    public static WeatherPresenter providesWeatherPresenter(WeatherModule instance,
                                                         CommonApi commonApi, DialogManager dialogManager) {
        // A null presenter from the module raises a NullPointerException here rather than reaching
        // the caller.
        return Preconditions.checkNotNull(instance.providesWeatherPresenter(commonApi, dialogManager),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
