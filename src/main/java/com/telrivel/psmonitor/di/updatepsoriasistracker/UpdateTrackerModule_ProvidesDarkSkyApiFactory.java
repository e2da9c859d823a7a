/*
 * Supplies the DarkSkyApi client from the held UpdateTrackerModule. The module method takes no
 * dependencies, so get() just delegates to it and rejects a null result.
 */
package com.telrivel.psmonitor.di.updatepsoriasistracker;

import com.telrivel.common.network.DarkSkyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UpdateTrackerModule_ProvidesDarkSkyApiFactory implements Factory<DarkSkyApi> {
  private final UpdateTrackerModule module;

  public UpdateTrackerModule_ProvidesDarkSkyApiFactory(UpdateTrackerModule module) {
    this.module = module;
  }

  @Override
  public DarkSkyApi get() {
    return providesDarkSkyApi(module);
  }

  public static UpdateTrackerModule_ProvidesDarkSkyApiFactory create(UpdateTrackerModule module) {
    return new UpdateTrackerModule_ProvidesDarkSkyApiFactory(module);
  }

  public static DarkSkyApi providesDarkSkyApi(UpdateTrackerModule instance) {
    // checkNotNull returns the value unchanged when it is non-null and otherwise throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesDarkSkyApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
