/*
 * Supplies a DialogManager by calling RashDetailsModule.providesDialogManager, and it takes no
 * other dependencies.
 */
package com.telrivel.psmonitor.di.rashdetails;

import com.telrivel.common.utils.DialogManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RashDetailsModule_ProvidesDialogManagerFactory implements Factory<DialogManager> {
  private final RashDetailsModule module;

  public RashDetailsModule_ProvidesDialogManagerFactory(RashDetailsModule module) {
    this.module = module;
  }

  @Override
  public DialogManager get() {
    return providesDialogManager(module);
  }

  public static RashDetailsModule_ProvidesDialogManagerFactory create(RashDetailsModule module) {
    return new RashDetailsModule_ProvidesDialogManagerFactory(module);
  }

  public static DialogManager providesDialogManager(RashDetailsModule module) {
    // Dagger's checkNotNull raises a NullPointerException with this message when the module yields
    // null, so neither get() nor a direct caller can obtain a null manager.
    return Preconditions.checkNotNull(module.providesDialogManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
