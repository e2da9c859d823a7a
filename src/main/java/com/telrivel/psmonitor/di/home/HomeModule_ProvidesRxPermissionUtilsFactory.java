/*
 * Provides the PermissionRequestUtils for the home screen by resolving SharedPrefersUtils and
 * DialogManager from their providers and passing them to HomeModule. The factory stores only the
 * module and the two providers, and each get() call resolves both again before asking the module.
 */
package com.telrivel.psmonitor.di.home;

import com.telrivel.common.utils.DialogManager;
import com.telrivel.common.utils.PermissionRequestUtils;
import com.telrivel.common.utils.SharedPrefersUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvidesRxPermissionUtilsFactory implements Factory<PermissionRequestUtils> {
  private final HomeModule module;

  private final Provider<SharedPrefersUtils> prefsProvider;

  private final Provider<DialogManager> dialogManagerProvider;

  public HomeModule_ProvidesRxPermissionUtilsFactory(HomeModule module, Provider<SharedPrefersUtils> prefsProvider, Provider<DialogManager> dialogManagerProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
    this.dialogManagerProvider = dialogManagerProvider;
  }

  /**
   * Preferences are fetched before the dialog manager because Java evaluates arguments left to
   * right; an exception from the first provider skips the second.
   */
  @Override
  public PermissionRequestUtils get() {
    return providesRxPermissionUtils(module, prefsProvider.get(), dialogManagerProvider.get());
  }

  public static HomeModule_ProvidesRxPermissionUtilsFactory create(HomeModule module, Provider<SharedPrefersUtils> prefsProvider, Provider<DialogManager> dialogManagerProvider) {
    return new HomeModule_ProvidesRxPermissionUtilsFactory(module, prefsProvider, dialogManagerProvider);
  }

  /**
   * A null from the module throws a NullPointerException here.
   */
  public static PermissionRequestUtils providesRxPermissionUtils(HomeModule instance, SharedPrefersUtils prefs, DialogManager dialogManager) {
    // The prefs and dialog manager go to the module unchanged and in the same order.
    return Preconditions.checkNotNull(instance.providesRxPermissionUtils(prefs, dialogManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
