/*
 * Supplies DarkSkyApi from AbilityToFunctionsModule with no inputs of its own. get() forwards to
 * the static providesDarkSkyApi, which calls the module on every request and throws a
 * NullPointerException if the module returns null. Nothing is cached, so repeated requests each
 * reach the module again.
 */
package com.telrivel.psmonitor.di.abilitytofunctions;

import com.telrivel.common.network.DarkSkyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AbilityToFunctionsModule_ProvidesDarkSkyApiFactory
    implements Factory<DarkSkyApi> {
  private final AbilityToFunctionsModule module;

  public AbilityToFunctionsModule_ProvidesDarkSkyApiFactory(AbilityToFunctionsModule module) {
    this.module = module;
  }

  @Override
  public DarkSkyApi get() {
    return providesDarkSkyApi(module);
  }

  public static AbilityToFunctionsModule_ProvidesDarkSkyApiFactory create(
      AbilityToFunctionsModule module) {
    return new AbilityToFunctionsModule_ProvidesDarkSkyApiFactory(module);
  }

  public static DarkSkyApi providesDarkSkyApi(AbilityToFunctionsModule instance) {
    return Preconditions.checkNotNull(
        instance.providesDarkSkyApi(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
