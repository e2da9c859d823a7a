/*
 * Builds UpdateTrackerPresenter objects from nine providers: an Android Context, three API types,
 * DialogManager, UserDao, SharedPrefersUtils, a FusedLocationProviderClient and
 * PermissionRequestUtils. get() resolves all nine on each call and passes them to the constructor
 * by position. create() wraps the providers into a factory, and newInstance() takes values the
 * caller has already resolved.
 */
package com.telrivel.psmonitor.ui.updatepsoriasistracker;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.telrivel.common.db.UserDao;
import com.telrivel.common.network.CommonApi;
import com.telrivel.common.network.DarkSkyApi;
import com.telrivel.common.utils.DialogManager;
import com.telrivel.common.utils.PermissionRequestUtils;
import com.telrivel.common.utils.SharedPrefersUtils;
import com.telrivel.psmonitor.network.PmApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateTrackerPresenter_Factory implements Factory<UpdateTrackerPresenter> {
  /**
   * The binding behind this provider decides which kind of Context the presenter receives, and
   * nothing here checks it.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CommonApi> commonApiProvider;

  private final Provider<DialogManager> dialogManagerProvider;

  private final Provider<UserDao> daoProvider;

  private final Provider<PmApi> pmApiProvider;

  private final Provider<DarkSkyApi> darkSkyApiProvider;

  private final Provider<SharedPrefersUtils> prefsProvider;

  /**
   * Supplies the Google Play services location client. The field is named locationProvider, while
   * the matching newInstance() parameter is named locationClient.
   */
  private final Provider<FusedLocationProviderClient> locationProvider;

  private final Provider<PermissionRequestUtils> permissionUtilsProvider;

  public UpdateTrackerPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<CommonApi> commonApiProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<UserDao> daoProvider,
      Provider<PmApi> pmApiProvider,
      Provider<DarkSkyApi> darkSkyApiProvider,
      Provider<SharedPrefersUtils> prefsProvider,
      Provider<FusedLocationProviderClient> locationProvider,
      Provider<PermissionRequestUtils> permissionUtilsProvider) {
    this.contextProvider = contextProvider;
    this.commonApiProvider = commonApiProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.daoProvider = daoProvider;
    this.pmApiProvider = pmApiProvider;
    this.darkSkyApiProvider = darkSkyApiProvider;
    this.prefsProvider = prefsProvider;
    this.locationProvider = locationProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
  }

  @Override
  public UpdateTrackerPresenter get() {
    // The nine arguments are evaluated left to right, so Context is resolved first and
    // PermissionRequestUtils last. If one provider throws, the later ones are never asked and no
    // presenter is built. Since CommonApi, PmApi and DarkSkyApi are distinct types, passing them
    // in the wrong order shows up as a compile error.
    return new UpdateTrackerPresenter(
        contextProvider.get(),
        commonApiProvider.get(),
        dialogManagerProvider.get(),
        daoProvider.get(),
        pmApiProvider.get(),
        darkSkyApiProvider.get(),
        prefsProvider.get(),
        locationProvider.get(),
        permissionUtilsProvider.get()
    );
  }

  public static UpdateTrackerPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<CommonApi> commonApiProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<UserDao> daoProvider,
      Provider<PmApi> pmApiProvider,
      Provider<DarkSkyApi> darkSkyApiProvider,
      Provider<SharedPrefersUtils> prefsProvider,
      Provider<FusedLocationProviderClient> locationProvider,
      Provider<PermissionRequestUtils> permissionUtilsProvider) {
    return new UpdateTrackerPresenter_Factory(contextProvider, commonApiProvider, dialogManagerProvider, daoProvider, pmApiProvider, darkSkyApiProvider, prefsProvider, locationProvider, permissionUtilsProvider);
  }

  /**
   * Bypasses every provider, so the caller must supply all nine values itself, in the same order
   * as the constructor.
   */
  public static UpdateTrackerPresenter newInstance(
      Context context,
      CommonApi commonApi,
      DialogManager dialogManager,
      UserDao dao,
      PmApi pmApi,
      DarkSkyApi darkSkyApi,
      SharedPrefersUtils prefs,
      FusedLocationProviderClient locationClient,
      PermissionRequestUtils permissionUtils) {
    return new UpdateTrackerPresenter(
        context,
        commonApi,
        dialogManager,
        dao,
        pmApi,
        darkSkyApi,
        prefs,
        locationClient,
        permissionUtils
    );
  }
}
