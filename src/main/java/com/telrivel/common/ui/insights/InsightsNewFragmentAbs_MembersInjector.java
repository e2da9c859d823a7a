/*
 * Dagger member injector that fills InsightsNewFragmentAbs's two @Inject fields, the presenter and
 * the shared-preferences helper. create wraps the two providers; injectMembers pulls one instance
 * from each provider per call and assigns it through the static setters.
 */
package com.telrivel.common.ui.insights;

import com.telrivel.common.utils.SharedPrefersUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InsightsNewFragmentAbs_MembersInjector implements MembersInjector<InsightsNewFragmentAbs> {
  private final Provider<InsightsPresenterAbs> mPresenterProvider;

  private final Provider<SharedPrefersUtils> prefsProvider;

  public InsightsNewFragmentAbs_MembersInjector(Provider<InsightsPresenterAbs> mPresenterProvider,
      Provider<SharedPrefersUtils> prefsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<InsightsNewFragmentAbs> create(
      Provider<InsightsPresenterAbs> mPresenterProvider, Provider<SharedPrefersUtils> prefsProvider) {
    return new InsightsNewFragmentAbs_MembersInjector(mPresenterProvider, prefsProvider);
  }

  @Override
  public void injectMembers(InsightsNewFragmentAbs instance) {
    // The presenter is set before prefs; each call asks the providers again, so the provider's
    // scope decides whether instances are shared.
    injectMPresenter(instance, mPresenterProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectMPresenter(InsightsNewFragmentAbs instance, InsightsPresenterAbs mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectPrefs(InsightsNewFragmentAbs instance, SharedPrefersUtils prefs) {
    instance.prefs = prefs;
  }
}
