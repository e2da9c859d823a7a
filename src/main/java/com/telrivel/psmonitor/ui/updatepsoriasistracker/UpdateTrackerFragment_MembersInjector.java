/*
 * Sets the mPresenter field of an UpdateTrackerFragment from a provider through the static
 * injectMPresenter(), which also serves callers that already hold a presenter.
 */
package com.telrivel.psmonitor.ui.updatepsoriasistracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateTrackerFragment_MembersInjector implements MembersInjector<UpdateTrackerFragment> {
  private final Provider<UpdateTrackerPresenter> mPresenterProvider;
  public UpdateTrackerFragment_MembersInjector(Provider<UpdateTrackerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UpdateTrackerFragment> create(Provider<UpdateTrackerPresenter> mPresenterProvider) {
    return new UpdateTrackerFragment_MembersInjector( mPresenterProvider);
  }

  @Override
  public void injectMembers(UpdateTrackerFragment instance) {
    // The provider is asked on every injection, so which presenter instance the fragment gets
    // depends on the binding's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(UpdateTrackerFragment instance, UpdateTrackerPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
