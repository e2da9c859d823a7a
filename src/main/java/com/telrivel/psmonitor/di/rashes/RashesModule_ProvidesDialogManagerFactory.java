/*
 * Hands out a DialogManager from the RashesModule it is built with. get() goes through the static
 * helper, so the module is asked once per call and a null answer throws.
 */
package com.telrivel.psmonitor.di.rashes;

import com.telrivel.common.utils.DialogManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RashesModule_ProvidesDialogManagerFactory implements Factory<DialogManager> {
  private final RashesModule module;

  public RashesModule_ProvidesDialogManagerFactory(RashesModule module) {
    this.module = module;
  }

  @Override
  public DialogManager get() {
    return providesDialogManager(module);
  }

  public static RashesModule_ProvidesDialogManagerFactory create(RashesModule module) {
    return new RashesModule_ProvidesDialogManagerFactory(module);
  }

  public static DialogManager providesDialogManager(RashesModule instance) {
    // checkNotNull throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(
        instance.providesDialogManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
