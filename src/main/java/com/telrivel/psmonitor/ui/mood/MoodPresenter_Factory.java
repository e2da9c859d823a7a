/*
 * Creates MoodPresenter objects for Dagger from four providers: CommonApi, PmApi,
 * SharedPrefersUtils and DialogManager. The providers are fixed at construction. Each get()
 * resolves all four in that order and hands them to the MoodPresenter constructor, and newInstance
 * builds the same presenter from values the caller has already resolved.
 */
package com.telrivel.psmonitor.ui.mood;

import com.telrivel.common.network.CommonApi;
import com.telrivel.common.utils.DialogManager;
import com.telrivel.common.utils.SharedPrefersUtils;
import com.telrivel.psmonitor.network.PmApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoodPresenter_Factory implements Factory<MoodPresenter> {
    private final Provider<CommonApi> commonApiProvider;

    private final Provider<PmApi> pmApiProvider;

    private final Provider<SharedPrefersUtils> prefsProvider;

    private final Provider<DialogManager> dialogManagerProvider;

    public MoodPresenter_Factory(Provider<CommonApi> commonApiProvider,
                                 Provider<PmApi> pmApiProvider, Provider<SharedPrefersUtils> prefsProvider,
                                 Provider<DialogManager> dialogManagerProvider) {
        // The constructor only stores the providers and calls none of them, so a failing provider
        // shows up at the first get() instead.
        this.commonApiProvider = commonApiProvider;
        this.pmApiProvider = pmApiProvider;
        this.prefsProvider = prefsProvider;
        this.dialogManagerProvider = dialogManagerProvider;
    }

    @Override
    public MoodPresenter get() {
        // The factory keeps no presenter, so each call returns a new MoodPresenter even when the
        // providers return shared instances.
        return new MoodPresenter(commonApiProvider.get(), pmApiProvider.get(), prefsProvider.get(), dialogManagerProvider.get());
    }

    public static MoodPresenter_Factory create(Provider<CommonApi> commonApiProvider,
                                               Provider<PmApi> pmApiProvider, Provider<SharedPrefersUtils> prefsProvider,
                                               Provider<DialogManager> dialogManagerProvider) {
        return new MoodPresenter_Factory(commonApiProvider, pmApiProvider, prefsProvider, dialogManagerProvider);
    }

    public static MoodPresenter newInstance(CommonApi commonApi, PmApi pmApi,
                                            SharedPrefersUtils prefs, DialogManager dialogManager) {
        return new MoodPresenter(commonApi, pmApi, prefs, dialogManager);
    }
}
