/*
 * Supplies a DialogManager by calling JointTroubleModule.providesDialogManager, and it needs no
 * other dependencies.
 */
package com.telrivel.psmonitor.di.jointtrouble;

import com.telrivel.common.utils.DialogManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JointTroubleModule_ProvidesDialogManagerFactory implements Factory<DialogManager> {
  private final JointTroubleModule module;

  public JointTroubleModule_ProvidesDialogManagerFactory(JointTroubleModule module) {
    this.module = module;
  }

  @Override
  public DialogManager get() {
    return providesDialogManager(module);
  }

  public static JointTroubleModule_ProvidesDialogManagerFactory create(JointTroubleModule module) {
    return new JointTroubleModule_ProvidesDialogManagerFactory(module);
  }

  public static DialogManager providesDialogManager(JointTroubleModule module) {
    // Dagger's checkNotNull throws a NullPointerException with this message when the module
    // returns null, so callers never receive a null DialogManager.
    return Preconditions.checkNotNull(module.providesDialogManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
