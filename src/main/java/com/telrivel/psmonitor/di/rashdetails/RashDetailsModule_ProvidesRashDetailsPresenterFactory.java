/*
 * Builds the RashDetailsPresenter from four collaborators: a PmApi, a CommonApi, a DialogManager
 * and PermissionRequestUtils. Providers are stored at construction and queried only inside get().
 * get() passes the resolved values to RashDetailsModule.providesRashDetailsPresenter through the
 * static helper, so the instance path and direct static calls share one null check. The factory
 * keeps no state beyond the module and its providers, so repeated get() calls can each return a
 * new presenter if the module creates one per call.
 */
package com.telrivel.psmonitor.di.rashdetails;

import com.telrivel.common.network.CommonApi;
import com.telrivel.common.utils.DialogManager;
import com.telrivel.common.utils.PermissionRequestUtils;
import com.telrivel.psmonitor.network.PmApi;
import com.telrivel.psmonitor.ui.rashdetails.RashDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RashDetailsModule_ProvidesRashDetailsPresenterFactory implements Factory<RashDetailsPresenter> {
  private final RashDetailsModule module;

  private final Provider<PmApi> pmApiProvider;

  private final Provider<CommonApi> commonApiProvider;

  private final Provider<DialogManager> dialogManagerProvider;

  private final Provider<PermissionRequestUtils> permissionRequestUtilsProvider;

  public RashDetailsModule_ProvidesRashDetailsPresenterFactory(RashDetailsModule module,
      Provider<PmApi> pmApiProvider, Provider<CommonApi> commonApiProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<PermissionRequestUtils> permissionRequestUtilsProvider) {
    this.module = module;
    this.pmApiProvider = pmApiProvider;
    this.commonApiProvider = commonApiProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.permissionRequestUtilsProvider = permissionRequestUtilsProvider;
  }

  @Override
  public RashDetailsPresenter get() {
    // Arguments are evaluated left to right, so on every call the providers are queried in the
    // order PmApi, CommonApi, dialog manager, then permission utils. No result is cached.
    return providesRashDetailsPresenter(module, pmApiProvider.get(), commonApiProvider.get(), dialogManagerProvider.get(), permissionRequestUtilsProvider.get());
  }

  public static RashDetailsModule_ProvidesRashDetailsPresenterFactory create(
      RashDetailsModule module, Provider<PmApi> pmApiProvider,
      Provider<CommonApi> commonApiProvider, Provider<DialogManager> dialogManagerProvider,
      Provider<PermissionRequestUtils> permissionRequestUtilsProvider) {
    return new RashDetailsModule_ProvidesRashDetailsPresenterFactory(module, pmApiProvider, commonApiProvider, dialogManagerProvider, permissionRequestUtilsProvider);
  }

  public static RashDetailsPresenter providesRashDetailsPresenter(RashDetailsModule module,
      PmApi pmApi, CommonApi commonApi, DialogManager dialogManager,
      PermissionRequestUtils permissionRequestUtils) {
    // A null from the module surfaces here as a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.providesRashDetailsPresenter(pmApi, commonApi, dialogManager, permissionRequestUtils), "Cannot return null from a non-@Nullable @Provides method");
  }
}
