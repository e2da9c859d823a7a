/*
 * Builds AbilityToFunctionsPresenter from seven dependencies by pulling each from its Provider and
 * passing them to AbilityToFunctionsModule.providesAbilityToFunctionsPresenter. The constructor
 * and create() only store providers, and no dependency is resolved until get() runs. Each get()
 * resolves all seven providers again and calls the module again, so no presenter is kept between
 * calls. A null presenter from the module is rejected with a NullPointerException.
 */
package com.telrivel.psmonitor.di.abilitytofunctions;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.telrivel.common.db.UserDao;
import com.telrivel.common.network.DarkSkyApi;
import com.telrivel.common.utils.PermissionRequestUtils;
import com.telrivel.common.utils.SharedPrefersUtils;
import com.telrivel.psmonitor.network.PmApi;
import com.telrivel.psmonitor.ui.abilitytofunctions.AbilityToFunctionsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AbilityToFunctionsModule_ProvidesAbilityToFunctionsPresenterFactory
    implements Factory<AbilityToFunctionsPresenter> {
  private final AbilityToFunctionsModule module;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<PmApi> apiProvider;

  private final Provider<DarkSkyApi> darkSkyApiProvider;

  private final Provider<FusedLocationProviderClient> locationProviderClientProvider;

  private final Provider<PermissionRequestUtils> permissionRequestUtilsProvider;

  private final Provider<SharedPrefersUtils> prefsProvider;

  private final Provider<Context> contextProvider;

  /**
   * The constructor stores the providers only. A null provider passed here does not fail at once;
   * it fails later, when get() calls .get() on it.
   */
  public AbilityToFunctionsModule_ProvidesAbilityToFunctionsPresenterFactory(
      AbilityToFunctionsModule module,
      Provider<UserDao> userDaoProvider,
      Provider<PmApi> apiProvider,
      Provider<DarkSkyApi> darkSkyApiProvider,
      Provider<FusedLocationProviderClient> locationProviderClientProvider,
      Provider<PermissionRequestUtils> permissionRequestUtilsProvider,
      Provider<SharedPrefersUtils> prefsProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.userDaoProvider = userDaoProvider;
    this.apiProvider = apiProvider;
    this.darkSkyApiProvider = darkSkyApiProvider;
    this.locationProviderClientProvider = locationProviderClientProvider;
    this.permissionRequestUtilsProvider = permissionRequestUtilsProvider;
    this.prefsProvider = prefsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AbilityToFunctionsPresenter get() {
    // Java evaluates arguments left to right, so the providers are queried in the order userDao,
    // api, darkSky, location, permission, prefs, context. If one of them throws, the later ones
    // are never asked and the module is not called.
    return providesAbilityToFunctionsPresenter(
        module,
        userDaoProvider.get(),
        apiProvider.get(),
        darkSkyApiProvider.get(),
        locationProviderClientProvider.get(),
        permissionRequestUtilsProvider.get(),
        prefsProvider.get(),
        contextProvider.get());
  }

  /**
   * Static alternative to the constructor. It takes the same eight arguments in the same order and
   * does nothing beyond construction.
   */
  public static AbilityToFunctionsModule_ProvidesAbilityToFunctionsPresenterFactory create(
      AbilityToFunctionsModule module,
      Provider<UserDao> userDaoProvider,
      Provider<PmApi> apiProvider,
      Provider<DarkSkyApi> darkSkyApiProvider,
      Provider<FusedLocationProviderClient> locationProviderClientProvider,
      Provider<PermissionRequestUtils> permissionRequestUtilsProvider,
      Provider<SharedPrefersUtils> prefsProvider,
      Provider<Context> contextProvider) {
    return new AbilityToFunctionsModule_ProvidesAbilityToFunctionsPresenterFactory(
        module,
        userDaoProvider,
        apiProvider,
        darkSkyApiProvider,
        locationProviderClientProvider,
        permissionRequestUtilsProvider,
        prefsProvider,
        contextProvider);
  }

  /**
   * Takes already resolved objects, so it can build a presenter without any providers. The seven
   * arguments reach the module in the order received. Only position binds them, even where names
   * differ, such as pmApi for apiProvider and client for locationProviderClientProvider.
   */
  public static AbilityToFunctionsPresenter providesAbilityToFunctionsPresenter(
      AbilityToFunctionsModule instance,
      UserDao userDao,
      PmApi pmApi,
      DarkSkyApi darkSkyApi,
      FusedLocationProviderClient client,
      PermissionRequestUtils permissionRequestUtils,
      SharedPrefersUtils prefsUtils,
      Context context) {
    return Preconditions.checkNotNull(
        instance.providesAbilityToFunctionsPresenter(
            userDao, pmApi, darkSkyApi, client, permissionRequestUtils, prefsUtils, context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
