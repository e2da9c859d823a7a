/*
 * Supplies a DialogManager from UpdateTrackerModule, calling its no-argument method on each get()
 * and throwing NullPointerException on a null result. It has the same shape as the
 * ShareReportModule dialog manager factory but is bound to a different module.
 */
package com.telrivel.psmonitor.di.updatepsoriasistracker;

import com.telrivel.common.utils.DialogManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UpdateTrackerModule_ProvidesDialogManagerFactory implements Factory<DialogManager> {
  private final UpdateTrackerModule module;

  public UpdateTrackerModule_ProvidesDialogManagerFactory(UpdateTrackerModule module) {
    this.module = module;
  }

  @Override
  public DialogManager get() {
    return providesDialogManager(module);
  }

  public static UpdateTrackerModule_ProvidesDialogManagerFactory create(
      UpdateTrackerModule module) {
    // create() and the constructor are interchangeable; neither of them calls the module.
    return new UpdateTrackerModule_ProvidesDialogManagerFactory(module);
  }

  public static DialogManager providesDialogManager(UpdateTrackerModule instance) {
    return Preconditions.checkNotNull(instance.providesDialogManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
