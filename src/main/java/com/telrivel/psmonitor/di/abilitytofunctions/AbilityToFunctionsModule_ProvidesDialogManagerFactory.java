/*
 * Supplies DialogManager from AbilityToFunctionsModule. get() delegates to providesDialogManager,
 * which invokes the module each time and turns a null result into a NullPointerException. No
 * caching happens here, so repeated get() calls return whatever the module returns on each call,
 * which may be separate objects.
 */
package com.telrivel.psmonitor.di.abilitytofunctions;

import com.telrivel.common.utils.DialogManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AbilityToFunctionsModule_ProvidesDialogManagerFactory
    implements Factory<DialogManager> {
  private final AbilityToFunctionsModule module;

  public AbilityToFunctionsModule_ProvidesDialogManagerFactory(AbilityToFunctionsModule module) {
    this.module = module;
  }

  @Override
  public DialogManager get() {
    return providesDialogManager(module);
  }

  public static AbilityToFunctionsModule_ProvidesDialogManagerFactory create(
      AbilityToFunctionsModule module) {
    return new AbilityToFunctionsModule_ProvidesDialogManagerFactory(module);
  }

  public static DialogManager providesDialogManager(AbilityToFunctionsModule instance) {
    return Preconditions.checkNotNull(
        instance.providesDialogManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
