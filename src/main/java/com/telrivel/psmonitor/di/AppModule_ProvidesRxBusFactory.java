/*
 * Exposes AppModule's RxBus through Dagger's Factory interface. get() calls the static
 * providesRxBus, which asks the module on every request and throws a NullPointerException on a
 * null result. Whether callers share one bus depends only on what the module returns.
 */
package com.telrivel.psmonitor.di;

import com.telrivel.common.utils.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesRxBusFactory implements Factory<RxBus> {
  private final AppModule module;

  public AppModule_ProvidesRxBusFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RxBus get() {
    return providesRxBus(module);
  }

  public static AppModule_ProvidesRxBusFactory create(AppModule module) {
    return new AppModule_ProvidesRxBusFactory(module);
  }

  public static RxBus providesRxBus(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.providesRxBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
