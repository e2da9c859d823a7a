/*
 * Provides SharedPrefersUtils from AppModule with no inputs of its own. get() delegates to
 * providesSharedPreferences, which calls the module on each request and throws a
 * NullPointerException if it yields null. Repeated calls return whatever the module returns each
 * time, since this class keeps no instance.
 */
package com.telrivel.psmonitor.di;

import com.telrivel.common.utils.SharedPrefersUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesSharedPreferencesFactory
    implements Factory<SharedPrefersUtils> {
  private final AppModule module;

  public AppModule_ProvidesSharedPreferencesFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SharedPrefersUtils get() {
    return providesSharedPreferences(module);
  }

  public static AppModule_ProvidesSharedPreferencesFactory create(AppModule module) {
    return new AppModule_ProvidesSharedPreferencesFactory(module);
  }

  public static SharedPrefersUtils providesSharedPreferences(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.providesSharedPreferences(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
