/*
 * Produces a JointTroublePresenter from a PmApi and a DialogManager and leaves construction to
 * JointTroubleModule.providesJointTroublePresenter. The constructor only stores the providers, and
 * get() resolves them at call time, so none of the dependencies has to exist when this factory is
 * built. get() also routes through the static helper, so direct callers get the same null check.
 */
package com.telrivel.psmonitor.di.jointtrouble;

import com.telrivel.common.utils.DialogManager;
import com.telrivel.psmonitor.network.PmApi;
import com.telrivel.psmonitor.ui.jointtrouble.JointTroublePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JointTroubleModule_ProvidesJointTroublePresenterFactory implements Factory<JointTroublePresenter> {
  private final JointTroubleModule module;

  private final Provider<PmApi> apiProvider;

  private final Provider<DialogManager> dialogManagerProvider;

  public JointTroubleModule_ProvidesJointTroublePresenterFactory(JointTroubleModule module,
      Provider<PmApi> apiProvider, Provider<DialogManager> dialogManagerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.dialogManagerProvider = dialogManagerProvider;
  }

  @Override
  public JointTroublePresenter get() {
    // The API is resolved before the dialog manager because Java evaluates arguments left to
    // right, and a fresh pair is requested on every call.
    return providesJointTroublePresenter(module, apiProvider.get(), dialogManagerProvider.get());
  }

  public static JointTroubleModule_ProvidesJointTroublePresenterFactory create(
      JointTroubleModule module, Provider<PmApi> apiProvider,
      Provider<DialogManager> dialogManagerProvider) {
    return new JointTroubleModule_ProvidesJointTroublePresenterFactory(module, apiProvider, dialogManagerProvider);
  }

  public static JointTroublePresenter providesJointTroublePresenter(JointTroubleModule module,
      PmApi pmApi, DialogManager dialogManager) {
    // A null presenter from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.providesJointTroublePresenter(pmApi, dialogManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
