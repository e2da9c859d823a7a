/*
 * Supplies WeatherPresenter objects to the dependency graph: the factory keeps two Provider fields
 * and, on each get, reads one CommonApi and one DialogManager from them and hands both to the
 * presenter's constructor through newInstance. create wraps given providers in a factory;
 * newInstance builds a presenter from ready values.
 */
package com.telrivel.psmonitor.ui.weather;

import com.telrivel.common.network.CommonApi;
import com.telrivel.common.utils.DialogManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeatherPresenter_Factory implements Factory<WeatherPresenter> {
  private final Provider<CommonApi> apiProvider;

  private final Provider<DialogManager> dialogManagerProvider;

  public WeatherPresenter_Factory(Provider<CommonApi> apiProvider,
      Provider<DialogManager> dialogManagerProvider) {
    this.apiProvider = apiProvider;
    this.dialogManagerProvider = dialogManagerProvider;
  }

  @Override
  public WeatherPresenter get() {
    // A new presenter is built on every call.
    return newInstance(apiProvider.get(), dialogManagerProvider.get());
  }

  public static WeatherPresenter_Factory create(Provider<CommonApi> apiProvider,
      Provider<DialogManager> dialogManagerProvider) {
    return new WeatherPresenter_Factory(apiProvider, dialogManagerProvider);
  }

  public static WeatherPresenter newInstance(CommonApi api, DialogManager dialogManager) {
    return new WeatherPresenter(api, dialogManager);
  }
}
