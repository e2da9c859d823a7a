/*
 * Builds ReportsPresenter objects for Dagger. The factory keeps one Provider per constructor
 * argument, and each get() pulls a value from every provider and passes them to the constructor in
 * a fixed order. The static create() wraps providers into a factory, while newInstance() takes
 * values that are already resolved and skips the provider layer.
 */
package com.telrivel.psmonitor.ui.reports;

import com.telrivel.common.db.UserDao;
import com.telrivel.common.utils.DialogManager;
import com.telrivel.psmonitor.network.PmApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportsPresenter_Factory implements Factory<ReportsPresenter> {
  private final Provider<UserDao> daoProvider;

  private final Provider<PmApi> pmApiProvider;

  private final Provider<DialogManager> dialogManagerProvider;

  public ReportsPresenter_Factory(
      Provider<UserDao> daoProvider,
      Provider<PmApi> pmApiProvider,
      Provider<DialogManager> dialogManagerProvider) {
    this.daoProvider = daoProvider;
    this.pmApiProvider = pmApiProvider;
    this.dialogManagerProvider = dialogManagerProvider;
  }

  @Override
  public ReportsPresenter get() {
    // All three providers are asked again on every call, so whether two presenters share a UserDao
    // or PmApi depends only on how each provider is scoped. The arguments are positional and must
    // follow the constructor's order.
    return new ReportsPresenter(
        daoProvider.get(),
        pmApiProvider.get(),
        dialogManagerProvider.get()
    );
  }

  public static ReportsPresenter_Factory create(
      Provider<UserDao> daoProvider,
      Provider<PmApi> pmApiProvider,
      Provider<DialogManager> dialogManagerProvider) {
    return new ReportsPresenter_Factory(daoProvider, pmApiProvider, dialogManagerProvider);
  }

  public static ReportsPresenter newInstance(
      UserDao dao,
      PmApi pmApi,
      DialogManager dialogManager) {
    return new ReportsPresenter(
        dao,
        pmApi,
        dialogManager
    );
  }
}
