/*
 * Assembles the ShareReportPresenter. get() draws five dependencies (API client, dialog manager,
 * RxPermissions, DownloadManager and the shared preferences helper) from their providers and
 * passes them to the ShareReportModule method, which builds the presenter. A null presenter raises
 * NullPointerException. Each get() repeats the whole chain, so this class itself reuses nothing
 * between calls.
 */
package com.telrivel.psmonitor.di.sharereport;

import android.app.DownloadManager;

import com.telrivel.common.utils.DialogManager;
import com.telrivel.common.utils.SharedPrefersUtils;
import com.telrivel.psmonitor.network.PmApi;
import com.telrivel.psmonitor.ui.sharereport.ShareReportPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareReportModule_ProvidesShareReportsPresenterFactory implements Factory<ShareReportPresenter> {
  private final ShareReportModule module;

  private final Provider<PmApi> apiProvider;

  private final Provider<DialogManager> dialogManagerProvider;

  private final Provider<RxPermissions> permissionsProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<SharedPrefersUtils> prefsProvider;

  /**
   * The constructor only stores references; no provider is queried until get() runs.
   */
  public ShareReportModule_ProvidesShareReportsPresenterFactory(ShareReportModule module,
      Provider<PmApi> apiProvider, Provider<DialogManager> dialogManagerProvider,
      Provider<RxPermissions> permissionsProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<SharedPrefersUtils> prefsProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.permissionsProvider = permissionsProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public ShareReportPresenter get() {
    // Providers are queried left to right in parameter order: api, dialog manager, permissions,
    // download manager, prefs. A failure in any of them aborts the call before the presenter is
    // built, and the providers after it are not queried.
    return providesShareReportsPresenter(module, apiProvider.get(), dialogManagerProvider.get(), permissionsProvider.get(), downloadManagerProvider.get(), prefsProvider.get());
  }

  /**
   * Static entry point that wires a module to its five providers, equivalent to calling the
   * constructor with the same arguments.
   */
  public static ShareReportModule_ProvidesShareReportsPresenterFactory create(
      ShareReportModule module, Provider<PmApi> apiProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<RxPermissions> permissionsProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<SharedPrefersUtils> prefsProvider) {
    return new ShareReportModule_ProvidesShareReportsPresenterFactory(module, apiProvider, dialogManagerProvider, permissionsProvider, downloadManagerProvider, prefsProvider);
  }

  public static ShareReportPresenter providesShareReportsPresenter(ShareReportModule instance,
      PmApi api, DialogManager dialogManager, RxPermissions permissions,
      DownloadManager downloadManager, SharedPrefersUtils prefs) {
    return Preconditions.checkNotNull(instance.providesShareReportsPresenter(api, dialogManager, permissions, downloadManager, prefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
