/*
 * Hands out a DarkSkyApi from the RashesModule it is built with. get() forwards to the static
 * helper, which calls the module method and rejects a null result.
 */
package com.telrivel.psmonitor.di.rashes;

import com.telrivel.common.network.DarkSkyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RashesModule_ProvidesDarkSkyApiFactory implements Factory<DarkSkyApi> {
  private final RashesModule module;

  public RashesModule_ProvidesDarkSkyApiFactory(RashesModule module) {
    this.module = module;
  }

  @Override
  public DarkSkyApi get() {
    // Nothing is cached here, so every call asks the module again.
    return providesDarkSkyApi(module);
  }

  public static RashesModule_ProvidesDarkSkyApiFactory create(RashesModule module) {
    return new RashesModule_ProvidesDarkSkyApiFactory(module);
  }

  public static DarkSkyApi providesDarkSkyApi(RashesModule instance) {
    return Preconditions.checkNotNull(
        instance.providesDarkSkyApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
