/*
 * Supplies a CreateMedicationPresenter to the Dagger graph by resolving a DialogManager and a
 * CommonApi from their providers and passing both to the module's provides method. The factory
 * keeps no built presenter, so each get() call goes back to the module, and the static helper can
 * also be called directly with ready arguments.
 */
package com.telrivel.psmonitor.di.createmedicaiton;

import com.telrivel.common.network.CommonApi;
import com.telrivel.common.ui.createmedication.CreateMedicationPresenter;
import com.telrivel.common.utils.DialogManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateMedicationModule_ProvidesCreateMedicationPresenterFactory implements Factory<CreateMedicationPresenter> {
  private final CreateMedicationModule module;

  private final Provider<DialogManager> dialogManagerProvider;

  private final Provider<CommonApi> apiProvider;

  public CreateMedicationModule_ProvidesCreateMedicationPresenterFactory(CreateMedicationModule module, Provider<DialogManager> dialogManagerProvider, Provider<CommonApi> apiProvider) {
    this.module = module;
    this.dialogManagerProvider = dialogManagerProvider;
    this.apiProvider = apiProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the dialog manager is fetched before the API on
   * every call.
   */
  @Override
  public CreateMedicationPresenter get() {
    return providesCreateMedicationPresenter(module, dialogManagerProvider.get(), apiProvider.get());
  }

  public static CreateMedicationModule_ProvidesCreateMedicationPresenterFactory create(CreateMedicationModule module, Provider<DialogManager> dialogManagerProvider, Provider<CommonApi> apiProvider) {
    return new CreateMedicationModule_ProvidesCreateMedicationPresenterFactory(module, dialogManagerProvider, apiProvider);
  }

  public static CreateMedicationPresenter providesCreateMedicationPresenter(CreateMedicationModule instance, DialogManager dialogManager, CommonApi api) {
    // The null check makes a missing presenter fail here, at creation, rather than later where it
    // is injected.
    return Preconditions.checkNotNull(instance.providesCreateMedicationPresenter(dialogManager, api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
