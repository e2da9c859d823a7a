/*
 * Builds a PermissionRequestUtils from UpdateTrackerModule. get() requests SharedPrefersUtils and
 * then DialogManager from their providers, passes both to the module method, and throws
 * NullPointerException if that method returns null. The shape matches the ShareReportModule
 * version and only the module type differs.
 */
package com.telrivel.psmonitor.di.updatepsoriasistracker;

import com.telrivel.common.utils.DialogManager;
import com.telrivel.common.utils.PermissionRequestUtils;
import com.telrivel.common.utils.SharedPrefersUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UpdateTrackerModule_ProvidesRxPermissionUtilsFactory implements Factory<PermissionRequestUtils> {
  private final UpdateTrackerModule module;

  private final Provider<SharedPrefersUtils> prefsProvider;

  /**
   * Held as a Provider so the dialog manager is resolved at each get(), not when the factory is
   * built.
   */
  private final Provider<DialogManager> dialogManagerProvider;

  public UpdateTrackerModule_ProvidesRxPermissionUtilsFactory(UpdateTrackerModule module,
      Provider<SharedPrefersUtils> prefsProvider, Provider<DialogManager> dialogManagerProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
    this.dialogManagerProvider = dialogManagerProvider;
  }

  @Override
  public PermissionRequestUtils get() {
    // Both providers are queried on every call, prefs first; if either one throws, the module
    // method does not run.
    return providesRxPermissionUtils(module, prefsProvider.get(), dialogManagerProvider.get());
  }

  public static UpdateTrackerModule_ProvidesRxPermissionUtilsFactory create(
      UpdateTrackerModule module, Provider<SharedPrefersUtils> prefsProvider,
      Provider<DialogManager> dialogManagerProvider) {
    return new UpdateTrackerModule_ProvidesRxPermissionUtilsFactory(module, prefsProvider, dialogManagerProvider);
  }

  public static PermissionRequestUtils providesRxPermissionUtils(UpdateTrackerModule instance,
      SharedPrefersUtils prefs, DialogManager dialogManager) {
    return Preconditions.checkNotNull(instance.providesRxPermissionUtils(prefs, dialogManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
