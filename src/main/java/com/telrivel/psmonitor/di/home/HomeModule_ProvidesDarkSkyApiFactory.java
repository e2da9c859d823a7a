/*
 * Exposes the DarkSkyApi built by HomeModule as an injectable factory; it needs only the module,
 * and each get() call asks the module again instead of keeping a result.
 */
package com.telrivel.psmonitor.di.home;

import com.telrivel.common.network.DarkSkyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProvidesDarkSkyApiFactory implements Factory<DarkSkyApi> {
  private final HomeModule module;

  public HomeModule_ProvidesDarkSkyApiFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public DarkSkyApi get() {
    return providesDarkSkyApi(module);
  }

  public static HomeModule_ProvidesDarkSkyApiFactory create(HomeModule module) {
    return new HomeModule_ProvidesDarkSkyApiFactory(module);
  }

  public static DarkSkyApi providesDarkSkyApi(HomeModule instance) {
    // A null module result ends in a NullPointerException here.
    return Preconditions.checkNotNull(instance.providesDarkSkyApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
