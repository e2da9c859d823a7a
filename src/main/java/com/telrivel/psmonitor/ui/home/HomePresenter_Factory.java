package com.telrivel.psmonitor.ui.home;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.telrivel.common.db.UserDao;
import com.telrivel.common.network.CommonApi;
import com.telrivel.common.network.DarkSkyApi;
import com.telrivel.common.utils.PermissionRequestUtils;
import com.telrivel.common.utils.SharedPrefersUtils;
import com.telrivel.psmonitor.network.PmApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
    /**
     * Each provider field is read only inside get() and is not checked for null here, so a null
     * provider fails with NullPointerException at the first get() rather than at construction.
     */
    private final Provider<Context> contextProvider;

    private final Provider<UserDao> daoProvider;

    private final Provider<CommonApi> apiProvider;

    private final Provider<PmApi> pmApiProvider;

    private final Provider<DarkSkyApi> darkSkyApiProvider;

    private final Provider<FusedLocationProviderClient> locationProvider;

    private final Provider<PermissionRequestUtils> permissionUtilsProvider;

    private final Provider<SharedPrefersUtils> prefsProvider;

    public HomePresenter_Factory(Provider<Context> contextProvider,
                                 Provider<UserDao> daoProvider, Provider<CommonApi> apiProvider,
                                 Provider<PmApi> pmApiProvider, Provider<DarkSkyApi> darkSkyApiProvider,
                                 Provider<FusedLocationProviderClient> locationProvider, Provider<PermissionRequestUtils> permissionUtilsProvider,
                                 Provider<SharedPrefersUtils> prefsProvider) {
        this.contextProvider = contextProvider;
        this.daoProvider = daoProvider;
        this.apiProvider = apiProvider;
        this.pmApiProvider = pmApiProvider;
        this.darkSkyApiProvider = darkSkyApiProvider;
        this.locationProvider = locationProvider;
        this.permissionUtilsProvider = permissionUtilsProvider;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public HomePresenter get() {
        // Providers are called in constructor parameter order, so any provider with side effects
        // runs in that order. Whether a call yields a fresh or a shared dependency depends on how
        // each provider is bound, not on this factory.
        return new HomePresenter(contextProvider.get(), daoProvider.get(), apiProvider.get(), pmApiProvider.get(),
                darkSkyApiProvider.get(), locationProvider.get(), permissionUtilsProvider.get(), prefsProvider.get()
        );
    }

    public static HomePresenter_Factory create(Provider<Context> contextProvider,
                                               Provider<UserDao> daoProvider, Provider<CommonApi> apiProvider,
                                               Provider<PmApi> pmApiProvider, Provider<DarkSkyApi> darkSkyApiProvider,
                                               Provider<FusedLocationProviderClient> locationProvider, Provider<PermissionRequestUtils> permissionUtilsProvider,
                                               Provider<SharedPrefersUtils> prefsProvider) {
        return new HomePresenter_Factory(contextProvider, daoProvider, apiProvider, pmApiProvider, darkSkyApiProvider,
                locationProvider, permissionUtilsProvider, prefsProvider);
    }

    public static HomePresenter newInstance(Context context, UserDao dao, CommonApi api,
                                            PmApi pmApi, DarkSkyApi darkSkyApi, FusedLocationProviderClient fusedLocationProviderClient,
                                            PermissionRequestUtils permissionRequestUtils, SharedPrefersUtils prefs) {
        // Each of the eight values, null included, reaches the HomePresenter constructor
        // unchanged, and this method keeps no reference to any of them.
        return new HomePresenter(context, dao, api, pmApi, darkSkyApi,  fusedLocationProviderClient, permissionRequestUtils, prefs);
    }
}
