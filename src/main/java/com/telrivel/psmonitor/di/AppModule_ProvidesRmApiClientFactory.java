/*
 * Supplies PmApi by handing a SharedPrefersUtils from prefsProvider to
 * AppModule.providesRmApiClient. Each get() resolves the preferences and calls the module again. A
 * null result from the module becomes a NullPointerException through Preconditions.checkNotNull.
 */
package com.telrivel.psmonitor.di;

import com.telrivel.common.utils.SharedPrefersUtils;
import com.telrivel.psmonitor.network.PmApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesRmApiClientFactory implements Factory<PmApi> {
  private final AppModule module;

  private final Provider<SharedPrefersUtils> prefsProvider;

  public AppModule_ProvidesRmApiClientFactory(
      AppModule module, Provider<SharedPrefersUtils> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public PmApi get() {
    return providesRmApiClient(module, prefsProvider.get());
  }

  public static AppModule_ProvidesRmApiClientFactory create(
      AppModule module, Provider<SharedPrefersUtils> prefsProvider) {
    return new AppModule_ProvidesRmApiClientFactory(module, prefsProvider);
  }

  /**
   * Callable directly with an already resolved SharedPrefersUtils, bypassing the provider. The
   * same null check applies, so a module returning null fails here rather than where the client is
   * later used.
   */
  public static PmApi providesRmApiClient(AppModule instance, SharedPrefersUtils prefsUtils) {
    return Preconditions.checkNotNull(
        instance.providesRmApiClient(prefsUtils),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
