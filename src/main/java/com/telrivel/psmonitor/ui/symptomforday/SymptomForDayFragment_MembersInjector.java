/*
 * Sets the mPresenter field of a SymptomForDayFragment from a provider. injectMembers() delegates
 * to the static injectMPresenter(), which callers that already hold a presenter can also use
 * directly.
 */
package com.telrivel.psmonitor.ui.symptomforday;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SymptomForDayFragment_MembersInjector implements MembersInjector<SymptomForDayFragment> {
  private final Provider<SymptomForDayPresenter> mPresenterProvider;
  public SymptomForDayFragment_MembersInjector(Provider<SymptomForDayPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SymptomForDayFragment> create(Provider<SymptomForDayPresenter> mPresenterProvider) {
    return new SymptomForDayFragment_MembersInjector( mPresenterProvider);
  }

  @Override
  public void injectMembers(SymptomForDayFragment instance) {
    // A value is taken from the provider on each injection, so reinjecting replaces the fragment's
    // presenter unless the binding is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SymptomForDayFragment instance, SymptomForDayPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
