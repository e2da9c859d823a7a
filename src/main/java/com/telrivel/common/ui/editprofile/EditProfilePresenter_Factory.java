/*
 * Builds EditProfilePresenter instances for Dagger by pulling one dependency from each of four
 * providers and passing them to the presenter's constructor. The providers are held from
 * construction, and nothing is resolved until get runs. The static create and newInstance methods
 * offer the same two steps without an existing factory: create wraps providers, and newInstance
 * takes ready-made dependencies.
 */
package com.telrivel.common.ui.editprofile;

import com.telrivel.common.db.UserDao;
import com.telrivel.common.network.CommonApi;
import com.telrivel.common.utils.DialogManager;
import com.telrivel.common.utils.PermissionRequestUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfilePresenter_Factory implements Factory<EditProfilePresenter> {
  private final Provider<UserDao> daoProvider;

  private final Provider<DialogManager> dialogManagerProvider;

  private final Provider<PermissionRequestUtils> permissionUtilsProvider;

  private final Provider<CommonApi> apiProvider;

  /**
   * Only stores the providers; no dependency is requested here, so a provider that fails does so
   * later, inside get.
   */
  public EditProfilePresenter_Factory(Provider<UserDao> daoProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<PermissionRequestUtils> permissionUtilsProvider, Provider<CommonApi> apiProvider) {
    this.daoProvider = daoProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public EditProfilePresenter get() {
    // Every call asks all four providers again, so whether two presenters share a dependency
    // depends only on how each provider is scoped.
    return newInstance(daoProvider.get(), dialogManagerProvider.get(), permissionUtilsProvider.get(), apiProvider.get());
  }

  public static EditProfilePresenter_Factory create(Provider<UserDao> daoProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<PermissionRequestUtils> permissionUtilsProvider, Provider<CommonApi> apiProvider) {
    return new EditProfilePresenter_Factory(daoProvider, dialogManagerProvider, permissionUtilsProvider, apiProvider);
  }

  /**
   * Argument order must match the EditProfilePresenter constructor: dao, dialog manager,
   * permission utils, then API.
   */
  public static EditProfilePresenter newInstance(UserDao dao, DialogManager dialogManager,
      PermissionRequestUtils permissionUtils, CommonApi api) {
    return new EditProfilePresenter(dao, dialogManager, permissionUtils, api);
  }
}
