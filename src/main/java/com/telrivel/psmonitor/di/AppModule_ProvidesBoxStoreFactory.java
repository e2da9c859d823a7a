/*
 * Supplies the ObjectBox BoxStore to Dagger by delegating to AppModule.providesBoxStore with a
 * Context taken from the injected provider. Nothing is cached here. Each get() fetches a Context
 * from contextProvider and calls the module again, and a null store becomes a
 * NullPointerException.
 */
package com.telrivel.psmonitor.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class AppModule_ProvidesBoxStoreFactory implements Factory<BoxStore> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesBoxStoreFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BoxStore get() {
    // contextProvider.get() runs before the module call, so if the Context provider throws, the
    // store is never requested.
    return providesBoxStore(module, contextProvider.get());
  }

  public static AppModule_ProvidesBoxStoreFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidesBoxStoreFactory(module, contextProvider);
  }

  public static BoxStore providesBoxStore(AppModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.providesBoxStore(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
