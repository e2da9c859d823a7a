/*
 * Fills the mPrefs and mPresenter fields of a RashDetailsFragment from two providers, with static
 * helpers that can also set each field on its own.
 */
package com.telrivel.psmonitor.ui.rashdetails;

import com.telrivel.common.utils.SharedPrefersUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RashDetailsFragment_MembersInjector implements MembersInjector<RashDetailsFragment> {
    private final Provider<SharedPrefersUtils> mPrefsProvider;

    private final Provider<RashDetailsPresenter> mPresenterProvider;

    public RashDetailsFragment_MembersInjector(Provider<SharedPrefersUtils> mPrefsProvider,
                                               Provider<RashDetailsPresenter> mPresenterProvider) {
        this.mPrefsProvider = mPrefsProvider;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<RashDetailsFragment> create(
            Provider<SharedPrefersUtils> mPrefsProvider,
            Provider<RashDetailsPresenter> mPresenterProvider) {
        return new RashDetailsFragment_MembersInjector(mPrefsProvider, mPresenterProvider);
    }

    @Override
    public void injectMembers(RashDetailsFragment instance) {
        // Prefs are injected before the presenter, and each call asks both providers afresh, so
        // injecting the same fragment twice replaces both fields.
        injectMPrefs(instance, mPrefsProvider.get());
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPrefs(RashDetailsFragment instance, SharedPrefersUtils mPrefs) {
        instance.mPrefs = mPrefs;
    }

    public static void injectMPresenter(RashDetailsFragment instance,
                                        RashDetailsPresenter mPresenter) {
        // A direct field write: mPresenter must be accessible from this package, and a null value
        // is stored as is.
        instance.mPresenter = mPresenter;
    }
}
