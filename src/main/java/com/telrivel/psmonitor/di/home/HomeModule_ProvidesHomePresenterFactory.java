/*
 * Assembles the HomePresenterCommon by pulling eight dependencies from their providers (context,
 * ObjectBox store, preferences, both network APIs, the fused location client, the permission
 * helper and PmApi) and passing them to HomeModule. The factory holds only the module and the
 * providers, and each get() call resolves every provider anew before asking the module for a
 * presenter, so any sharing of these objects depends on how the providers are scoped. The
 * constructor and the static create method take the same arguments in the same order.
 */
package com.telrivel.psmonitor.di.home;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.telrivel.common.network.CommonApi;
import com.telrivel.common.network.DarkSkyApi;
import com.telrivel.common.ui.home.HomePresenterCommon;
import com.telrivel.common.utils.PermissionRequestUtils;
import com.telrivel.common.utils.SharedPrefersUtils;
import com.telrivel.psmonitor.network.PmApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class HomeModule_ProvidesHomePresenterFactory implements Factory<HomePresenterCommon> {
  private final HomeModule module;

  /**
   * Each field keeps a provider rather than a value, so nothing is resolved until get() runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<BoxStore> boxStoreProvider;

  private final Provider<SharedPrefersUtils> prefsProvider;

  private final Provider<CommonApi> apiProvider;

  private final Provider<DarkSkyApi> darkSkyApiProvider;

  private final Provider<FusedLocationProviderClient> locationProvider;

  private final Provider<PermissionRequestUtils> permissionRequestUtilsProvider;

  private final Provider<PmApi> pmApiProvider;

  public HomeModule_ProvidesHomePresenterFactory(HomeModule module, Provider<Context> contextProvider, Provider<BoxStore> boxStoreProvider, Provider<SharedPrefersUtils> prefsProvider, Provider<CommonApi> apiProvider, Provider<DarkSkyApi> darkSkyApiProvider, Provider<FusedLocationProviderClient> locationProvider, Provider<PermissionRequestUtils> permissionRequestUtilsProvider, Provider<PmApi> pmApiProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.boxStoreProvider = boxStoreProvider;
    this.prefsProvider = prefsProvider;
    this.apiProvider = apiProvider;
    this.darkSkyApiProvider = darkSkyApiProvider;
    this.locationProvider = locationProvider;
    this.permissionRequestUtilsProvider = permissionRequestUtilsProvider;
    this.pmApiProvider = pmApiProvider;
  }

  /**
   * Arguments are evaluated left to right, so the context is fetched first and PmApi last; a
   * provider that throws stops the ones after it from being resolved.
   */
  @Override
  public HomePresenterCommon get() {
    return providesHomePresenter(module, contextProvider.get(), boxStoreProvider.get(), prefsProvider.get(), apiProvider.get(), darkSkyApiProvider.get(), locationProvider.get(), permissionRequestUtilsProvider.get(), pmApiProvider.get());
  }

  /**
   * Static entry point equal to calling the constructor; it stores the providers without calling
   * any of them.
   */
  public static HomeModule_ProvidesHomePresenterFactory create(HomeModule module, Provider<Context> contextProvider, Provider<BoxStore> boxStoreProvider, Provider<SharedPrefersUtils> prefsProvider, Provider<CommonApi> apiProvider, Provider<DarkSkyApi> darkSkyApiProvider, Provider<FusedLocationProviderClient> locationProvider, Provider<PermissionRequestUtils> permissionRequestUtilsProvider, Provider<PmApi> pmApiProvider) {
    return new HomeModule_ProvidesHomePresenterFactory(module, contextProvider, boxStoreProvider, prefsProvider, apiProvider, darkSkyApiProvider, locationProvider, permissionRequestUtilsProvider, pmApiProvider);
  }

  /**
   * If the module returns null, this throws a NullPointerException with this message.
   */
  public static HomePresenterCommon providesHomePresenter(HomeModule instance, Context context, BoxStore boxStore, SharedPrefersUtils prefs, CommonApi api, DarkSkyApi darkSkyApi, FusedLocationProviderClient locationProvider, PermissionRequestUtils permissionRequestUtils, PmApi pmApi) {
    // The arguments reach the module in the same order they arrive here, with locationProvider
    // being the location client itself rather than a Provider.
    return Preconditions.checkNotNull(instance.providesHomePresenter(context, boxStore, prefs, api, darkSkyApi, locationProvider, permissionRequestUtils, pmApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
