/*
 * Hands out a DialogManager from the ReportsModule it is built with, routing get() through the
 * static helper that calls the module and refuses a null result.
 */
package com.telrivel.psmonitor.di.reports;

import com.telrivel.common.utils.DialogManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportsModule_ProvidesDialogManagerFactory implements Factory<DialogManager> {
  private final ReportsModule module;

  public ReportsModule_ProvidesDialogManagerFactory(ReportsModule module) {
    this.module = module;
  }

  @Override
  public DialogManager get() {
    // Each call asks the module again, since this class keeps no instance of its own.
    return providesDialogManager(module);
  }

  public static ReportsModule_ProvidesDialogManagerFactory create(ReportsModule module) {
    return new ReportsModule_ProvidesDialogManagerFactory(module);
  }

  public static DialogManager providesDialogManager(ReportsModule instance) {
    return Preconditions.checkNotNull(
        instance.providesDialogManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
