/*
 * Supplies a FusedLocationProviderClient from the RashesModule held since construction, through a
 * static helper that get() uses and that other callers can also use directly.
 */
package com.telrivel.psmonitor.di.rashes;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RashesModule_ProvidesLocationProviderFactory implements Factory<FusedLocationProviderClient> {
  private final RashesModule module;

  public RashesModule_ProvidesLocationProviderFactory(RashesModule module) {
    this.module = module;
  }

  @Override
  public FusedLocationProviderClient get() {
    // Each call reaches the module afresh, so whether one client is shared depends on the module
    // method, not on this class.
    return providesLocationProvider(module);
  }

  public static RashesModule_ProvidesLocationProviderFactory create(RashesModule module) {
    return new RashesModule_ProvidesLocationProviderFactory(module);
  }

  public static FusedLocationProviderClient providesLocationProvider(RashesModule instance) {
    return Preconditions.checkNotNull(
        instance.providesLocationProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
