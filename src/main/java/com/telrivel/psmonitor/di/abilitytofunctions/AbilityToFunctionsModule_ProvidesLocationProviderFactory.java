/*
 * Supplies the Play services FusedLocationProviderClient through
 * AbilityToFunctionsModule.providesLocationProvider. The factory needs no other dependencies. Each
 * get() asks the module anew, and a null client causes a NullPointerException instead of being
 * handed on to a consumer.
 */
package com.telrivel.psmonitor.di.abilitytofunctions;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AbilityToFunctionsModule_ProvidesLocationProviderFactory
    implements Factory<FusedLocationProviderClient> {
  private final AbilityToFunctionsModule module;

  public AbilityToFunctionsModule_ProvidesLocationProviderFactory(AbilityToFunctionsModule module) {
    this.module = module;
  }

  @Override
  public FusedLocationProviderClient get() {
    return providesLocationProvider(module);
  }

  public static AbilityToFunctionsModule_ProvidesLocationProviderFactory create(
      AbilityToFunctionsModule module) {
    return new AbilityToFunctionsModule_ProvidesLocationProviderFactory(module);
  }

  /**
   * Static form usable without a factory object. It applies the same null check, so callers never
   * receive null from it.
   */
  public static FusedLocationProviderClient providesLocationProvider(
      AbilityToFunctionsModule instance) {
    return Preconditions.checkNotNull(
        instance.providesLocationProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
