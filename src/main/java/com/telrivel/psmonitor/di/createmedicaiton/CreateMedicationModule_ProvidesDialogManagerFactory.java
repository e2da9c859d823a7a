/*
 * Hands out the DialogManager that CreateMedicationModule provides and needs no other inputs;
 * every get() call delegates to the module and the factory keeps nothing itself.
 */
package com.telrivel.psmonitor.di.createmedicaiton;

import com.telrivel.common.utils.DialogManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateMedicationModule_ProvidesDialogManagerFactory implements Factory<DialogManager> {
  private final CreateMedicationModule module;

  public CreateMedicationModule_ProvidesDialogManagerFactory(CreateMedicationModule module) {
    this.module = module;
  }

  @Override
  public DialogManager get() {
    return providesDialogManager(module);
  }

  public static CreateMedicationModule_ProvidesDialogManagerFactory create(CreateMedicationModule module) {
    return new CreateMedicationModule_ProvidesDialogManagerFactory(module);
  }

  public static DialogManager providesDialogManager(CreateMedicationModule instance) {
    // A null from the module is rejected here with a NullPointerException carrying the given
    // message.
    return Preconditions.checkNotNull(instance.providesDialogManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
