/*
 * Makes the FusedLocationProviderClient from HomeModule available for injection; get() forwards to
 * the module through the static helper and stores nothing, so each call may yield a new client
 * unless the module reuses one.
 */
package com.telrivel.psmonitor.di.home;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProvidesLocationProviderFactory implements Factory<FusedLocationProviderClient> {
  private final HomeModule module;

  public HomeModule_ProvidesLocationProviderFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public FusedLocationProviderClient get() {
    return providesLocationProvider(module);
  }

  public static HomeModule_ProvidesLocationProviderFactory create(HomeModule module) {
    return new HomeModule_ProvidesLocationProviderFactory(module);
  }

  public static FusedLocationProviderClient providesLocationProvider(HomeModule instance) {
    // A null from the module fails here with a NullPointerException.
    return Preconditions.checkNotNull(instance.providesLocationProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
