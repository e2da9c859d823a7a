/*
 * Supplies the home screen's DialogManager from HomeModule without other inputs; get() forwards to
 * the static helper, which other code may also call directly with a module instance.
 */
package com.telrivel.psmonitor.di.home;

import com.telrivel.common.utils.DialogManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProvidesDialogManagerFactory implements Factory<DialogManager> {
  private final HomeModule module;

  public HomeModule_ProvidesDialogManagerFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public DialogManager get() {
    return providesDialogManager(module);
  }

  public static HomeModule_ProvidesDialogManagerFactory create(HomeModule module) {
    return new HomeModule_ProvidesDialogManagerFactory(module);
  }

  public static DialogManager providesDialogManager(HomeModule instance) {
    // The check turns a null from the module into an immediate NullPointerException.
    return Preconditions.checkNotNull(instance.providesDialogManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
