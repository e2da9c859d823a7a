/*
 * Produces a PermissionRequestUtils by feeding a SharedPrefersUtils and a DialogManager, each
 * taken from its provider, into the RashesModule method. Construction just stores the module and
 * the two providers. get() resolves both and passes them to the static helper, which throws if the
 * module returns null.
 */
package com.telrivel.psmonitor.di.rashes;

import com.telrivel.common.utils.DialogManager;
import com.telrivel.common.utils.PermissionRequestUtils;
import com.telrivel.common.utils.SharedPrefersUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RashesModule_ProvidesRxPermissionUtilsFactory implements Factory<PermissionRequestUtils> {
  private final RashesModule module;

  private final Provider<SharedPrefersUtils> prefsProvider;

  private final Provider<DialogManager> dialogManagerProvider;

  public RashesModule_ProvidesRxPermissionUtilsFactory(RashesModule module,
      Provider<SharedPrefersUtils> prefsProvider, Provider<DialogManager> dialogManagerProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
    this.dialogManagerProvider = dialogManagerProvider;
  }

  @Override
  public PermissionRequestUtils get() {
    // Prefs are fetched before the dialog manager, following argument order, and neither value is
    // kept between calls.
    return providesRxPermissionUtils(module, prefsProvider.get(), dialogManagerProvider.get());
  }

  public static RashesModule_ProvidesRxPermissionUtilsFactory create(RashesModule module,
      Provider<SharedPrefersUtils> prefsProvider, Provider<DialogManager> dialogManagerProvider) {
    return new RashesModule_ProvidesRxPermissionUtilsFactory(module, prefsProvider, dialogManagerProvider);
  }

  public static PermissionRequestUtils providesRxPermissionUtils(RashesModule instance,
      SharedPrefersUtils prefs, DialogManager dialogManager) {
    return Preconditions.checkNotNull(
        instance.providesRxPermissionUtils(prefs, dialogManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
