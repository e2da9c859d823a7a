/*
 * Assigns a RashesPresenter to a RashesFragment's field: create wraps a Provider, injectMembers
 * asks that provider for a value and passes it to injectMPresenter, which writes the field.
 */
package com.telrivel.psmonitor.ui.rashes;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RashesFragment_MembersInjector implements MembersInjector<RashesFragment> {
  private final Provider<RashesPresenter> mPresenterProvider;

  public RashesFragment_MembersInjector(Provider<RashesPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RashesFragment> create(
      Provider<RashesPresenter> mPresenterProvider) {
    return new RashesFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RashesFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(RashesFragment instance, RashesPresenter mPresenter) {
    // This is a plain field write, so mPresenter must be visible from this package.
    instance.mPresenter = mPresenter;
  }
}
