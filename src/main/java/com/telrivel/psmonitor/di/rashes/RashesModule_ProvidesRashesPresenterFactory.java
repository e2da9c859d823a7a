/*
 * Builds a RashesPresenter from six dependencies, each drawn from its own Provider, by passing
 * them to the RashesModule method that makes the presenter. The constructor only stores the module
 * and the providers, so nothing is resolved until get(). get() then pulls every dependency and
 * hands the values to the static helper, which rejects a null presenter. The static helper can
 * also be called directly with ready-made values, which bypasses the providers.
 */
package com.telrivel.psmonitor.di.rashes;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.telrivel.common.db.UserDao;
import com.telrivel.common.network.DarkSkyApi;
import com.telrivel.common.utils.PermissionRequestUtils;
import com.telrivel.common.utils.SharedPrefersUtils;
import com.telrivel.psmonitor.ui.rashes.RashesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RashesModule_ProvidesRashesPresenterFactory implements Factory<RashesPresenter> {
  private final RashesModule module;

  /**
   * These are kept as providers rather than values, so resolution waits until get(). What each
   * provider returns is decided by whoever built it.
   */
  private final Provider<UserDao> userDaoProvider;

  private final Provider<DarkSkyApi> darkSkyApiProvider;

  private final Provider<FusedLocationProviderClient> locationProvider;

  private final Provider<PermissionRequestUtils> permissionRequestUtilsProvider;

  private final Provider<SharedPrefersUtils> prefsProvider;

  private final Provider<Context> contextProvider;

  public RashesModule_ProvidesRashesPresenterFactory(RashesModule module,
      Provider<UserDao> userDaoProvider, Provider<DarkSkyApi> darkSkyApiProvider,
      Provider<FusedLocationProviderClient> locationProvider,
      Provider<PermissionRequestUtils> permissionRequestUtilsProvider,
      Provider<SharedPrefersUtils> prefsProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.userDaoProvider = userDaoProvider;
    this.darkSkyApiProvider = darkSkyApiProvider;
    this.locationProvider = locationProvider;
    this.permissionRequestUtilsProvider = permissionRequestUtilsProvider;
    this.prefsProvider = prefsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RashesPresenter get() {
    // Java evaluates arguments left to right, so the providers are asked in this order: user DAO,
    // DarkSkyApi, location client, permission utils, prefs, context. An exception in one stops the
    // later ones from being called.
    return providesRashesPresenter(module, userDaoProvider.get(), darkSkyApiProvider.get(), locationProvider.get(), permissionRequestUtilsProvider.get(), prefsProvider.get(), contextProvider.get());
  }

  public static RashesModule_ProvidesRashesPresenterFactory create(RashesModule module,
      Provider<UserDao> userDaoProvider, Provider<DarkSkyApi> darkSkyApiProvider,
      Provider<FusedLocationProviderClient> locationProvider,
      Provider<PermissionRequestUtils> permissionRequestUtilsProvider,
      Provider<SharedPrefersUtils> prefsProvider, Provider<Context> contextProvider) {
    return new RashesModule_ProvidesRashesPresenterFactory(module, userDaoProvider, darkSkyApiProvider, locationProvider, permissionRequestUtilsProvider, prefsProvider, contextProvider);
  }

  public static RashesPresenter providesRashesPresenter(RashesModule instance, UserDao userDao,
      DarkSkyApi darkSkyApi, FusedLocationProviderClient locationProvider,
      PermissionRequestUtils permissionRequestUtils, SharedPrefersUtils prefs, Context context) {
    // A null presenter from the module throws a NullPointerException here rather than being handed
    // out.
    return Preconditions.checkNotNull(
        instance.providesRashesPresenter(userDao, darkSkyApi, locationProvider, permissionRequestUtils, prefs, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
