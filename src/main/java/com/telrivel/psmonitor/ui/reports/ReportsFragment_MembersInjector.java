/*
 * Sets a ReportsFragment's mPresenter field to a presenter taken from the Provider given at
 * construction.
 */
package com.telrivel.psmonitor.ui.reports;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportsFragment_MembersInjector implements MembersInjector<ReportsFragment> {
  private final Provider<ReportsPresenter> mPresenterProvider;

  public ReportsFragment_MembersInjector(Provider<ReportsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReportsFragment> create(Provider<ReportsPresenter> mPresenterProvider) {
    return new ReportsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ReportsFragment instance) {
    // Calls get() on the provider once per injection; whether that returns a new presenter depends
    // on the provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ReportsFragment instance, ReportsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
