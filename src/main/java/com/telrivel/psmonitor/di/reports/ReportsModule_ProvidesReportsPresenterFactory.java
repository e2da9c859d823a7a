/*
 * Builds a ReportsPresenter from a UserDao, a PmApi and a DialogManager, each drawn from its own
 * Provider, by handing them to the ReportsModule method. The constructor only stores the module
 * and the providers, so nothing is resolved until get(). The static helper performs the module
 * call and the null check, and it can also be used with ready-made values.
 */
package com.telrivel.psmonitor.di.reports;

import com.telrivel.common.db.UserDao;
import com.telrivel.common.utils.DialogManager;
import com.telrivel.psmonitor.network.PmApi;
import com.telrivel.psmonitor.ui.reports.ReportsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportsModule_ProvidesReportsPresenterFactory implements Factory<ReportsPresenter> {
  private final ReportsModule module;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<PmApi> apiProvider;

  private final Provider<DialogManager> dialogManagerProvider;

  public ReportsModule_ProvidesReportsPresenterFactory(ReportsModule module,
      Provider<UserDao> userDaoProvider, Provider<PmApi> apiProvider,
      Provider<DialogManager> dialogManagerProvider) {
    this.module = module;
    this.userDaoProvider = userDaoProvider;
    this.apiProvider = apiProvider;
    this.dialogManagerProvider = dialogManagerProvider;
  }

  @Override
  public ReportsPresenter get() {
    // Providers are asked in argument order: user DAO, then API, then dialog manager. If one
    // throws, the later ones are not called.
    return providesReportsPresenter(module, userDaoProvider.get(), apiProvider.get(), dialogManagerProvider.get());
  }

  public static ReportsModule_ProvidesReportsPresenterFactory create(ReportsModule module,
      Provider<UserDao> userDaoProvider, Provider<PmApi> apiProvider,
      Provider<DialogManager> dialogManagerProvider) {
    return new ReportsModule_ProvidesReportsPresenterFactory(module, userDaoProvider, apiProvider, dialogManagerProvider);
  }

  public static ReportsPresenter providesReportsPresenter(ReportsModule instance, UserDao userDao,
      PmApi pmApi, DialogManager dialogManager) {
    return Preconditions.checkNotNull(
        instance.providesReportsPresenter(userDao, pmApi, dialogManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
