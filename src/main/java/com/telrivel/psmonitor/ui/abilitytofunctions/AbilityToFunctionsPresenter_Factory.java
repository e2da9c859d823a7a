/*
 * Creates AbilityToFunctionsPresenter objects from seven dependencies: a user DAO, the PmApi and
 * DarkSkyApi clients, a fused location client, permission helpers, shared preferences and a
 * Context. The constructor and create only keep the providers. get resolves all seven when it is
 * called and hands them to newInstance, which calls the presenter constructor. Each get returns a
 * new presenter, so any sharing has to come from the scope of whoever holds this factory.
 */
package com.telrivel.psmonitor.ui.abilitytofunctions;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.telrivel.common.db.UserDao;
import com.telrivel.common.network.DarkSkyApi;
import com.telrivel.common.utils.PermissionRequestUtils;
import com.telrivel.common.utils.SharedPrefersUtils;
import com.telrivel.psmonitor.network.PmApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AbilityToFunctionsPresenter_Factory
    implements Factory<AbilityToFunctionsPresenter> {
  private final Provider<UserDao> userDaoProvider;

  private final Provider<PmApi> apiProvider;

  private final Provider<DarkSkyApi> darkSkyApiProvider;

  private final Provider<FusedLocationProviderClient> locationProvider;

  private final Provider<PermissionRequestUtils> permissionUtilsProvider;

  private final Provider<SharedPrefersUtils> prefsProvider;

  private final Provider<Context> contextProvider;

  /**
   * Only stores the providers; a dependency that cannot be built yet does no harm until get is
   * called.
   */
  public AbilityToFunctionsPresenter_Factory(
      Provider<UserDao> userDaoProvider,
      Provider<PmApi> apiProvider,
      Provider<DarkSkyApi> darkSkyApiProvider,
      Provider<FusedLocationProviderClient> locationProvider,
      Provider<PermissionRequestUtils> permissionUtilsProvider,
      Provider<SharedPrefersUtils> prefsProvider,
      Provider<Context> contextProvider) {
    this.userDaoProvider = userDaoProvider;
    this.apiProvider = apiProvider;
    this.darkSkyApiProvider = darkSkyApiProvider;
    this.locationProvider = locationProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
    this.prefsProvider = prefsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AbilityToFunctionsPresenter get() {
    // The providers are resolved in constructor-parameter order, so a failing provider stops the
    // later ones from being called.
    return newInstance(
        userDaoProvider.get(),
        apiProvider.get(),
        darkSkyApiProvider.get(),
        locationProvider.get(),
        permissionUtilsProvider.get(),
        prefsProvider.get(),
        contextProvider.get());
  }

  public static AbilityToFunctionsPresenter_Factory create(
      Provider<UserDao> userDaoProvider,
      Provider<PmApi> apiProvider,
      Provider<DarkSkyApi> darkSkyApiProvider,
      Provider<FusedLocationProviderClient> locationProvider,
      Provider<PermissionRequestUtils> permissionUtilsProvider,
      Provider<SharedPrefersUtils> prefsProvider,
      Provider<Context> contextProvider) {
    return new AbilityToFunctionsPresenter_Factory(
        userDaoProvider,
        apiProvider,
        darkSkyApiProvider,
        locationProvider,
        permissionUtilsProvider,
        prefsProvider,
        contextProvider);
  }

  /**
   * Builds a presenter from dependencies that are already resolved, without any providers; the
   * arguments are passed by position and none is checked for null here.
   */
  public static AbilityToFunctionsPresenter newInstance(
      UserDao userDao,
      PmApi api,
      DarkSkyApi darkSkyApi,
      FusedLocationProviderClient locationProvider,
      PermissionRequestUtils permissionUtils,
      SharedPrefersUtils prefs,
      Context context) {
    return new AbilityToFunctionsPresenter(
        userDao,
        api,
        darkSkyApi,
        locationProvider,
        permissionUtils,
        prefs,
        context);
  }
}
