/*
 * Builds ShareReportPresenter objects for Dagger from five providers: PmApi, DialogManager,
 * SharedPrefersUtils, RxPermissions and the Android DownloadManager. get() resolves every provider
 * on each call and passes the results to the constructor in declaration order. create() bundles
 * the providers into a factory, and newInstance() builds a presenter from values the caller
 * already has.
 */
package com.telrivel.psmonitor.ui.sharereport;

import android.app.DownloadManager;

import com.telrivel.common.utils.DialogManager;
import com.telrivel.common.utils.SharedPrefersUtils;
import com.telrivel.psmonitor.network.PmApi;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareReportPresenter_Factory implements Factory<ShareReportPresenter> {
  private final Provider<PmApi> pmApiProvider;

  private final Provider<DialogManager> dialogManagerProvider;

  private final Provider<SharedPrefersUtils> prefsProvider;

  private final Provider<RxPermissions> permissionsProvider;

  /**
   * This DownloadManager provider is separate from the one held by
   * ShareReportFragment_MembersInjector. The fragment and its presenter receive the same object
   * only if the binding behind both providers is scoped.
   */
  private final Provider<DownloadManager> downloadManagerProvider;

  public ShareReportPresenter_Factory(
      Provider<PmApi> pmApiProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<SharedPrefersUtils> prefsProvider,
      Provider<RxPermissions> permissionsProvider,
      Provider<DownloadManager> downloadManagerProvider) {
    this.pmApiProvider = pmApiProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.prefsProvider = prefsProvider;
    this.permissionsProvider = permissionsProvider;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  @Override
  public ShareReportPresenter get() {
    // The five arguments are resolved left to right before the constructor runs. If any provider
    // throws, the later providers are never asked and no presenter is created.
    return new ShareReportPresenter(
        pmApiProvider.get(),
        dialogManagerProvider.get(),
        prefsProvider.get(),
        permissionsProvider.get(),
        downloadManagerProvider.get()
    );
  }

  public static ShareReportPresenter_Factory create(
      Provider<PmApi> pmApiProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<SharedPrefersUtils> prefsProvider,
      Provider<RxPermissions> permissionsProvider,
      Provider<DownloadManager> downloadManagerProvider) {
    return new ShareReportPresenter_Factory(pmApiProvider, dialogManagerProvider, prefsProvider, permissionsProvider, downloadManagerProvider);
  }

  public static ShareReportPresenter newInstance(
      PmApi pmApi,
      DialogManager dialogManager,
      SharedPrefersUtils prefs,
      RxPermissions permissions,
      DownloadManager downloadManager) {
    return new ShareReportPresenter(
        pmApi,
        dialogManager,
        prefs,
        permissions,
        downloadManager
    );
  }
}
