/*
 * Builds RashesPresenter instances from six dependency providers. The constructor, or the
 * equivalent create, only stores the providers. Each get() call reads one value from every
 * provider and passes them in constructor order to newInstance, which calls the RashesPresenter
 * constructor. Whether those values are new objects or shared ones is up to the providers.
 */
package com.telrivel.psmonitor.ui.rashes;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.telrivel.common.db.UserDao;
import com.telrivel.common.network.DarkSkyApi;
import com.telrivel.common.utils.PermissionRequestUtils;
import com.telrivel.common.utils.SharedPrefersUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RashesPresenter_Factory implements Factory<RashesPresenter> {
  private final Provider<UserDao> userDaoProvider;

  private final Provider<DarkSkyApi> darkSkyApiProvider;

  private final Provider<FusedLocationProviderClient> locationProvider;

  private final Provider<PermissionRequestUtils> permissionUtilsProvider;

  private final Provider<SharedPrefersUtils> prefsProvider;

  private final Provider<Context> contextProvider;

  /**
   * No provider is read here, so building the factory triggers no dependency creation.
   */
  public RashesPresenter_Factory(
      Provider<UserDao> userDaoProvider,
      Provider<DarkSkyApi> darkSkyApiProvider,
      Provider<FusedLocationProviderClient> locationProvider,
      Provider<PermissionRequestUtils> permissionUtilsProvider,
      Provider<SharedPrefersUtils> prefsProvider,
      Provider<Context> contextProvider) {
    this.userDaoProvider = userDaoProvider;
    this.darkSkyApiProvider = darkSkyApiProvider;
    this.locationProvider = locationProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
    this.prefsProvider = prefsProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Every call asks all six providers again, so providers that hand out new objects give each
   * presenter its own set of dependencies.
   */
  @Override
  public RashesPresenter get() {
    return newInstance(
        userDaoProvider.get(),
        darkSkyApiProvider.get(),
        locationProvider.get(),
        permissionUtilsProvider.get(),
        prefsProvider.get(),
        contextProvider.get());
  }

  /**
   * Same as calling the constructor; it exists so callers can build the factory without naming the
   * constructor.
   */
  public static RashesPresenter_Factory create(
      Provider<UserDao> userDaoProvider,
      Provider<DarkSkyApi> darkSkyApiProvider,
      Provider<FusedLocationProviderClient> locationProvider,
      Provider<PermissionRequestUtils> permissionUtilsProvider,
      Provider<SharedPrefersUtils> prefsProvider,
      Provider<Context> contextProvider) {
    return new RashesPresenter_Factory(
        userDaoProvider,
        darkSkyApiProvider,
        locationProvider,
        permissionUtilsProvider,
        prefsProvider,
        contextProvider);
  }

  /**
   * Takes ready dependencies instead of providers, for callers that already hold them; the
   * argument order must match the RashesPresenter constructor.
   */
  public static RashesPresenter newInstance(
      UserDao userDao,
      DarkSkyApi darkSkyApi,
      FusedLocationProviderClient locationClient,
      PermissionRequestUtils permissionUtils,
      SharedPrefersUtils prefs,
      Context context) {
    return new RashesPresenter(
        userDao, darkSkyApi, locationClient, permissionUtils, prefs, context);
  }
}
