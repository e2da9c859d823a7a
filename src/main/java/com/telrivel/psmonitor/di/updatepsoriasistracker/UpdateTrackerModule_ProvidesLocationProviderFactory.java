/*
 * Supplies a FusedLocationProviderClient from UpdateTrackerModule. get() calls the module's
 * no-argument method every time, so whatever the client is built from must already be held by the
 * module, and a null client raises NullPointerException.
 */
package com.telrivel.psmonitor.di.updatepsoriasistracker;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UpdateTrackerModule_ProvidesLocationProviderFactory implements Factory<FusedLocationProviderClient> {
  private final UpdateTrackerModule module;

  public UpdateTrackerModule_ProvidesLocationProviderFactory(UpdateTrackerModule module) {
    this.module = module;
  }

  @Override
  public FusedLocationProviderClient get() {
    return providesLocationProvider(module);
  }

  public static UpdateTrackerModule_ProvidesLocationProviderFactory create(
      UpdateTrackerModule module) {
    return new UpdateTrackerModule_ProvidesLocationProviderFactory(module);
  }

  public static FusedLocationProviderClient providesLocationProvider(UpdateTrackerModule instance) {
    // The null check runs before the client is returned, so a null result surfaces here rather
    // than at the first location request.
    return Preconditions.checkNotNull(instance.providesLocationProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
