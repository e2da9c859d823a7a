/*
 * Builds PermissionRequestUtils from a SharedPrefersUtils and a DialogManager, both pulled from
 * their providers and passed to AbilityToFunctionsModule.providesRxPermissionUtils. The providers
 * are stored at construction and resolved only in get(), once per call, with nothing cached here.
 * A null result from the module triggers a NullPointerException.
 */
package com.telrivel.psmonitor.di.abilitytofunctions;

import com.telrivel.common.utils.DialogManager;
import com.telrivel.common.utils.PermissionRequestUtils;
import com.telrivel.common.utils.SharedPrefersUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AbilityToFunctionsModule_ProvidesRxPermissionUtilsFactory
    implements Factory<PermissionRequestUtils> {
  private final AbilityToFunctionsModule module;

  private final Provider<SharedPrefersUtils> prefsProvider;

  private final Provider<DialogManager> dialogManagerProvider;

  public AbilityToFunctionsModule_ProvidesRxPermissionUtilsFactory(
      AbilityToFunctionsModule module,
      Provider<SharedPrefersUtils> prefsProvider,
      Provider<DialogManager> dialogManagerProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
    this.dialogManagerProvider = dialogManagerProvider;
  }

  @Override
  public PermissionRequestUtils get() {
    // prefsProvider is asked before dialogManagerProvider because Java evaluates arguments left to
    // right. An exception from the first means the second is never resolved and the module is not
    // called.
    return providesRxPermissionUtils(module, prefsProvider.get(), dialogManagerProvider.get());
  }

  public static AbilityToFunctionsModule_ProvidesRxPermissionUtilsFactory create(
      AbilityToFunctionsModule module,
      Provider<SharedPrefersUtils> prefsProvider,
      Provider<DialogManager> dialogManagerProvider) {
    return new AbilityToFunctionsModule_ProvidesRxPermissionUtilsFactory(
        module, prefsProvider, dialogManagerProvider);
  }

  /**
   * Takes resolved objects directly, so it needs no providers. The two arguments reach the module
   * unchanged and in this order.
   */
  public static PermissionRequestUtils providesRxPermissionUtils(
      AbilityToFunctionsModule instance,
      SharedPrefersUtils prefsUtils,
      DialogManager dialogManager) {
    return Preconditions.checkNotNull(
        instance.providesRxPermissionUtils(prefsUtils, dialogManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
