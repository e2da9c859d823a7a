/*
 * Creates JointTroublePresenter objects for Dagger by pairing a PmApi provider, stored as
 * rmApiProvider, with a DialogManager provider.
 */
package com.telrivel.psmonitor.ui.jointtrouble;

import com.telrivel.common.utils.DialogManager;
import com.telrivel.psmonitor.network.PmApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JointTroublePresenter_Factory implements Factory<JointTroublePresenter> {
    private final Provider<PmApi> rmApiProvider;

    private final Provider<DialogManager> dialogManagerProvider;

    public JointTroublePresenter_Factory(Provider<PmApi> rmApiProvider,
                                         Provider<DialogManager> dialogManagerProvider) {
        this.rmApiProvider = rmApiProvider;
        this.dialogManagerProvider = dialogManagerProvider;
    }

    @Override
    public JointTroublePresenter get() {
        // Both providers are asked on each call, the api first, and their results go straight into
        // the JointTroublePresenter constructor with no null check.
        return new JointTroublePresenter(rmApiProvider.get(), dialogManagerProvider.get());
    }

    public static JointTroublePresenter_Factory create(Provider<PmApi> rmApiProvider,
                                                       Provider<DialogManager> dialogManagerProvider) {
        return new JointTroublePresenter_Factory(rmApiProvider, dialogManagerProvider);
    }

    public static JointTroublePresenter newInstance(PmApi api, DialogManager dialogManager) {
        // Used when the caller already holds both values: no provider is involved and nothing is
        // stored on the factory.
        return new JointTroublePresenter(api, dialogManager);
    }
}
