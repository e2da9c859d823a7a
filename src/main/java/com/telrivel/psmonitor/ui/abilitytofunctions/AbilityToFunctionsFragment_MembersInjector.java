/*
 * Assigns an AbilityToFunctionsPresenter from its provider to the mPresenter field of an existing
 * AbilityToFunctionsFragment. Each injectMembers call asks the provider again, so injecting the
 * same fragment twice may swap its presenter, depending on the provider's scope.
 */
package com.telrivel.psmonitor.ui.abilitytofunctions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbilityToFunctionsFragment_MembersInjector
    implements MembersInjector<AbilityToFunctionsFragment> {
  private final Provider<AbilityToFunctionsPresenter> mPresenterProvider;

  public AbilityToFunctionsFragment_MembersInjector(
      Provider<AbilityToFunctionsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AbilityToFunctionsFragment> create(
      Provider<AbilityToFunctionsPresenter> mPresenterProvider) {
    return new AbilityToFunctionsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AbilityToFunctionsFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      AbilityToFunctionsFragment instance, AbilityToFunctionsPresenter mPresenter) {
    // The field is written directly, so mPresenter must not be private.
    instance.mPresenter = mPresenter;
  }
}
