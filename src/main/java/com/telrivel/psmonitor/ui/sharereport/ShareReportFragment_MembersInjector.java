/*
 * Fills the two injectable fields of a ShareReportFragment, mPresenter and mDownloadManager, by
 * assigning values taken straight from providers. injectMembers() calls the two static inject
 * methods in order, presenter first. The static methods also let a caller that already holds a
 * value set one field on its own. Because the assignment is direct, both fields must be reachable
 * from this package.
 */
package com.telrivel.psmonitor.ui.sharereport;

import android.app.DownloadManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareReportFragment_MembersInjector implements MembersInjector<ShareReportFragment> {
  private final Provider<ShareReportPresenter> mPresenterProvider;
  private final Provider<DownloadManager> mDownloadManagerProvider;
  public ShareReportFragment_MembersInjector(Provider<ShareReportPresenter> mPresenterProvider, Provider<DownloadManager> mDownloadManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDownloadManagerProvider = mDownloadManagerProvider;
  }

  public static MembersInjector<ShareReportFragment> create(Provider<ShareReportPresenter> mPresenterProvider, Provider<DownloadManager> mDownloadManagerProvider) {
    return new ShareReportFragment_MembersInjector( mPresenterProvider, mDownloadManagerProvider);
  }

  @Override
  public void injectMembers(ShareReportFragment instance) {
    // Each injection resolves both providers again, so a fragment injected a second time gets
    // whatever the providers hand out on that call.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDownloadManager(instance, mDownloadManagerProvider.get());
  }

  public static void injectMPresenter(ShareReportFragment instance, ShareReportPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
  public static void injectMDownloadManager(ShareReportFragment instance, DownloadManager mDownloadManager) {
    instance.mDownloadManager = mDownloadManager;
  }
}
