/*
 * Creates InsightsPresenter objects for Dagger from a UserDao provider and a PmApi provider; get()
 * resolves both on every call, while newInstance takes ready values.
 */
package com.telrivel.psmonitor.ui.insights;

import com.telrivel.common.db.UserDao;
import com.telrivel.psmonitor.network.PmApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InsightsPresenter_Factory implements Factory<InsightsPresenter> {
    private final Provider<UserDao> daoProvider;

    private final Provider<PmApi> apiProvider;

    public InsightsPresenter_Factory(Provider<UserDao> daoProvider,
                                     Provider<PmApi> apiProvider) {
        this.daoProvider = daoProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public InsightsPresenter get() {
        // The dao is resolved before the api, matching the order of the InsightsPresenter
        // constructor parameters, and nothing is cached, so each get() asks both providers again.
        return new InsightsPresenter(daoProvider.get(), apiProvider.get());
    }

    public static InsightsPresenter_Factory create(Provider<UserDao> daoProvider, Provider<PmApi> apiProvider) {
        return new InsightsPresenter_Factory(daoProvider, apiProvider);
    }

    public static InsightsPresenter newInstance(UserDao dao, PmApi api) {
        return new InsightsPresenter(dao, api);
    }
}
