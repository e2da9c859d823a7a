/*
 * Creates RashDetailsPresenter objects for Dagger from providers of PmApi, CommonApi,
 * DialogManager and PermissionRequestUtils. The constructor and create only store the providers.
 * get() resolves all four in that order on each call and passes them to the RashDetailsPresenter
 * constructor, and newInstance does the same with values supplied directly.
 */
package com.telrivel.psmonitor.ui.rashdetails;

import com.telrivel.common.network.CommonApi;
import com.telrivel.common.utils.DialogManager;
import com.telrivel.common.utils.PermissionRequestUtils;
import com.telrivel.psmonitor.network.PmApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RashDetailsPresenter_Factory implements Factory<RashDetailsPresenter> {
    private final Provider<PmApi> pmApiProvider;

    /**
     * Kept apart from pmApiProvider because the presenter takes both a CommonApi and a PmApi; the
     * two are distinct types, so swapping them in a call would not compile.
     */
    private final Provider<CommonApi> apiProvider;

    private final Provider<DialogManager> dialogManagerProvider;

    private final Provider<PermissionRequestUtils> permissionUtilsProvider;

    public RashDetailsPresenter_Factory(Provider<PmApi> pmApiProvider,
                                        Provider<CommonApi> apiProvider, Provider<DialogManager> dialogManagerProvider,
                                        Provider<PermissionRequestUtils> permissionUtilsProvider) {
        this.pmApiProvider = pmApiProvider;
        this.apiProvider = apiProvider;
        this.dialogManagerProvider = dialogManagerProvider;
        this.permissionUtilsProvider = permissionUtilsProvider;
    }

    @Override
    public RashDetailsPresenter get() {
        // A new presenter is built on every call and the factory holds no instance of its own, so
        // repeated calls never return the same presenter object.
        return new RashDetailsPresenter(pmApiProvider.get(), apiProvider.get(), dialogManagerProvider.get(), permissionUtilsProvider.get());
    }

    public static RashDetailsPresenter_Factory create(Provider<PmApi> pmApiProvider,
                                                      Provider<CommonApi> apiProvider, Provider<DialogManager> dialogManagerProvider,
                                                      Provider<PermissionRequestUtils> permissionUtilsProvider) {
        return new RashDetailsPresenter_Factory(pmApiProvider, apiProvider, dialogManagerProvider, permissionUtilsProvider);
    }

    public static RashDetailsPresenter newInstance(PmApi pmApi, CommonApi commonApi,
                                                   DialogManager dialogManager, PermissionRequestUtils permissionRequestUtils) {
        return new RashDetailsPresenter(pmApi, commonApi, dialogManager, permissionRequestUtils);
    }
}
