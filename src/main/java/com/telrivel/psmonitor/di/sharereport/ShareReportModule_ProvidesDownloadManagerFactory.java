/*
 * Supplies an Android DownloadManager. get() pulls a Context from its provider and hands it to the
 * ShareReportModule method that builds the manager, and a null result is rejected with an
 * exception.
 */
package com.telrivel.psmonitor.di.sharereport;

import android.app.DownloadManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareReportModule_ProvidesDownloadManagerFactory implements Factory<DownloadManager> {
  private final ShareReportModule module;

  private final Provider<Context> contextProvider;

  public ShareReportModule_ProvidesDownloadManagerFactory(ShareReportModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DownloadManager get() {
    // The Context is fetched anew on each get(), before the module method runs, so a failing
    // context provider stops the call before the module is touched.
    return providesDownloadManager(module, contextProvider.get());
  }

  public static ShareReportModule_ProvidesDownloadManagerFactory create(ShareReportModule module,
      Provider<Context> contextProvider) {
    return new ShareReportModule_ProvidesDownloadManagerFactory(module, contextProvider);
  }

  public static DownloadManager providesDownloadManager(ShareReportModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.providesDownloadManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
