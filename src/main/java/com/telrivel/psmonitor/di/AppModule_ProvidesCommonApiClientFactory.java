/*
 * Builds the CommonApi instance for injection by passing a SharedPrefersUtils from prefsProvider
 * into AppModule.providesCommonApiClient. Each get() resolves the preferences provider and invokes
 * the module anew, with no caching in this class. Preconditions.checkNotNull rejects a null return
 * from the module by throwing a NullPointerException with the message shown.
 */
package com.telrivel.psmonitor.di;

import com.telrivel.common.network.CommonApi;
import com.telrivel.common.utils.SharedPrefersUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesCommonApiClientFactory implements Factory<CommonApi> {
  private final AppModule module;

  /**
   * This provider is queried only inside get(), not at construction, so the preferences dependency
   * is resolved on each request.
   */
  private final Provider<SharedPrefersUtils> prefsProvider;

  public AppModule_ProvidesCommonApiClientFactory(
      AppModule module, Provider<SharedPrefersUtils> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public CommonApi get() {
    return providesCommonApiClient(module, prefsProvider.get());
  }

  public static AppModule_ProvidesCommonApiClientFactory create(
      AppModule module, Provider<SharedPrefersUtils> prefsProvider) {
    return new AppModule_ProvidesCommonApiClientFactory(module, prefsProvider);
  }

  public static CommonApi providesCommonApiClient(
      AppModule instance, SharedPrefersUtils prefsUtils) {
    return Preconditions.checkNotNull(
        instance.providesCommonApiClient(prefsUtils),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
