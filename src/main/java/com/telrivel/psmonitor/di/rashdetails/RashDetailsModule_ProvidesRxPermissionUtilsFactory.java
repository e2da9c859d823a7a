/*
 * Provides PermissionRequestUtils by resolving SharedPrefersUtils and a DialogManager and passing
 * them to RashDetailsModule.providesRxPermissionUtils. As with the other factories here, get()
 * delegates to the static helper, which rejects a null from the module. Providers are kept
 * unresolved until get() runs.
 */
package com.telrivel.psmonitor.di.rashdetails;

import com.telrivel.common.utils.DialogManager;
import com.telrivel.common.utils.PermissionRequestUtils;
import com.telrivel.common.utils.SharedPrefersUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RashDetailsModule_ProvidesRxPermissionUtilsFactory implements Factory<PermissionRequestUtils> {
  private final RashDetailsModule module;

  private final Provider<SharedPrefersUtils> prefsProvider;

  private final Provider<DialogManager> dialogManagerProvider;

  public RashDetailsModule_ProvidesRxPermissionUtilsFactory(RashDetailsModule module,
      Provider<SharedPrefersUtils> prefsProvider, Provider<DialogManager> dialogManagerProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
    this.dialogManagerProvider = dialogManagerProvider;
  }

  @Override
  public PermissionRequestUtils get() {
    // Both providers are asked again on each call, the prefs first and then the dialog manager,
    // and the result is whatever the module returns for that pair.
    return providesRxPermissionUtils(module, prefsProvider.get(), dialogManagerProvider.get());
  }

  public static RashDetailsModule_ProvidesRxPermissionUtilsFactory create(RashDetailsModule module,
      Provider<SharedPrefersUtils> prefsProvider, Provider<DialogManager> dialogManagerProvider) {
    return new RashDetailsModule_ProvidesRxPermissionUtilsFactory(module, prefsProvider, dialogManagerProvider);
  }

  public static PermissionRequestUtils providesRxPermissionUtils(RashDetailsModule module,
      SharedPrefersUtils prefs, DialogManager dialogManager) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.providesRxPermissionUtils(prefs, dialogManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
