/*
 * Fills the injected fields of an InsightsFragment with a presenter typed as InsightsPresenterAbs
 * and with the shared-preferences helper, using two providers held from construction.
 */
package com.telrivel.psmonitor.ui.insights;

import com.telrivel.common.ui.insights.InsightsNewFragmentAbs_MembersInjector;
import com.telrivel.common.ui.insights.InsightsPresenterAbs;
import com.telrivel.common.utils.SharedPrefersUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InsightsFragment_MembersInjector implements MembersInjector<InsightsFragment> {
    private final Provider<InsightsPresenterAbs> mPresenterProvider;

    private final Provider<SharedPrefersUtils> prefsProvider;

    public InsightsFragment_MembersInjector(Provider<InsightsPresenterAbs> mPresenterProvider,
                                            Provider<SharedPrefersUtils> prefsProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.prefsProvider = prefsProvider;
    }

    public static MembersInjector<InsightsFragment> create(
            Provider<InsightsPresenterAbs> mPresenterProvider,
            Provider<SharedPrefersUtils> prefsProvider) {
        return new InsightsFragment_MembersInjector(mPresenterProvider, prefsProvider);
    }

    @Override
    public void injectMembers(InsightsFragment instance) {
        // The field writes are left to the static helpers of
        // InsightsNewFragmentAbs_MembersInjector, so the fields set are the ones that helper
        // writes. The presenter is injected before the prefs, and each injectMembers call asks
        // both providers again.
        InsightsNewFragmentAbs_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        InsightsNewFragmentAbs_MembersInjector.injectPrefs(instance, prefsProvider.get());
    }
}
