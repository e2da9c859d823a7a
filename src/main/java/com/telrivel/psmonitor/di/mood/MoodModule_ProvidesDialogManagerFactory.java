/*
 * Supplies a DialogManager by calling MoodModule.providesDialogManager, and both get() and the
 * static method pass through one null check.
 */
package com.telrivel.psmonitor.di.mood;

import com.telrivel.common.utils.DialogManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoodModule_ProvidesDialogManagerFactory implements Factory<DialogManager> {
  private final MoodModule module;

  public MoodModule_ProvidesDialogManagerFactory(MoodModule module) {
    this.module = module;
  }

  @Override
  public DialogManager get() {
    return providesDialogManager(module);
  }

  public static MoodModule_ProvidesDialogManagerFactory create(MoodModule module) {
    return new MoodModule_ProvidesDialogManagerFactory(module);
  }

  public static DialogManager providesDialogManager(MoodModule module) {
    // A null return from the module becomes a NullPointerException with this message instead of
    // reaching dependents.
    return Preconditions.checkNotNull(module.providesDialogManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
