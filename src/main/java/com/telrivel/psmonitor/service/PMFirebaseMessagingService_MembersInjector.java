/*
 * Sets the rxBus and prefs fields of an existing PMFirebaseMessagingService from two providers.
 * injectMembers resolves both providers on every call and assigns the results through the static
 * helpers. Those helpers write the fields directly, so the fields must stay visible from this
 * package.
 */
package com.telrivel.psmonitor.service;

import com.telrivel.common.utils.RxBus;
import com.telrivel.common.utils.SharedPrefersUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PMFirebaseMessagingService_MembersInjector implements MembersInjector<PMFirebaseMessagingService> {
    private final Provider<RxBus> rxBusProvider;

    private final Provider<SharedPrefersUtils> prefsProvider;

    public PMFirebaseMessagingService_MembersInjector(
            Provider<RxBus> rxBusProvider, Provider<SharedPrefersUtils> prefsProvider) {
        this.rxBusProvider = rxBusProvider;
        this.prefsProvider = prefsProvider;
    }

    public static MembersInjector<PMFirebaseMessagingService> create(
            Provider<RxBus> rxBusProvider, Provider<SharedPrefersUtils> prefsProvider) {
        return new PMFirebaseMessagingService_MembersInjector(rxBusProvider, prefsProvider);
    }

    @Override
    public void injectMembers(PMFirebaseMessagingService instance) {
        // The bus is assigned before the preferences, and neither value is checked for null.
        injectRxBus(instance, rxBusProvider.get());
        injectPrefs(instance, prefsProvider.get());
    }

    public static void injectRxBus(PMFirebaseMessagingService instance, RxBus rxBus) {
        instance.rxBus = rxBus;
    }

    public static void injectPrefs(PMFirebaseMessagingService instance, SharedPrefersUtils prefs) {
        instance.prefs = prefs;
    }
}
