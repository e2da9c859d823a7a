/*
 * Builds a PermissionRequestUtils from two collaborators. get() first draws SharedPrefersUtils and
 * then DialogManager from their providers, and passes both to the ShareReportModule method. The
 * module's result is checked for null before it is returned.
 */
package com.telrivel.psmonitor.di.sharereport;

import com.telrivel.common.utils.DialogManager;
import com.telrivel.common.utils.PermissionRequestUtils;
import com.telrivel.common.utils.SharedPrefersUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareReportModule_ProvidesRxPermissionUtilsFactory implements Factory<PermissionRequestUtils> {
  private final ShareReportModule module;

  /**
   * Held as a Provider rather than an instance, so each get() receives whatever the provider
   * yields at that moment instead of a value fixed at construction.
   */
  private final Provider<SharedPrefersUtils> prefsProvider;

  private final Provider<DialogManager> dialogManagerProvider;

  public ShareReportModule_ProvidesRxPermissionUtilsFactory(ShareReportModule module,
      Provider<SharedPrefersUtils> prefsProvider, Provider<DialogManager> dialogManagerProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
    this.dialogManagerProvider = dialogManagerProvider;
  }

  @Override
  public PermissionRequestUtils get() {
    // Java evaluates arguments left to right, so prefs is requested before the dialog manager; if
    // either provider throws, the module method is never called.
    return providesRxPermissionUtils(module, prefsProvider.get(), dialogManagerProvider.get());
  }

  public static ShareReportModule_ProvidesRxPermissionUtilsFactory create(ShareReportModule module,
      Provider<SharedPrefersUtils> prefsProvider, Provider<DialogManager> dialogManagerProvider) {
    return new ShareReportModule_ProvidesRxPermissionUtilsFactory(module, prefsProvider, dialogManagerProvider);
  }

  public static PermissionRequestUtils providesRxPermissionUtils(ShareReportModule instance,
      SharedPrefersUtils prefs, DialogManager dialogManager) {
    return Preconditions.checkNotNull(instance.providesRxPermissionUtils(prefs, dialogManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
