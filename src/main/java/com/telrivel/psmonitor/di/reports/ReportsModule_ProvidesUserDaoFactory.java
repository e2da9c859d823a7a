/*
 * Creates a UserDao for the reports module by handing a BoxStore and a SharedPrefersUtils, fetched
 * from their providers, to the ReportsModule method. Each get() resolves both providers again and
 * routes the values through the static helper, which throws a NullPointerException if the module
 * returns null.
 */
package com.telrivel.psmonitor.di.reports;

import com.telrivel.common.db.UserDao;
import com.telrivel.common.utils.SharedPrefersUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class ReportsModule_ProvidesUserDaoFactory implements Factory<UserDao> {
  private final ReportsModule module;

  private final Provider<BoxStore> boxStoreProvider;

  private final Provider<SharedPrefersUtils> prefsProvider;

  public ReportsModule_ProvidesUserDaoFactory(ReportsModule module,
      Provider<BoxStore> boxStoreProvider, Provider<SharedPrefersUtils> prefsProvider) {
    this.module = module;
    this.boxStoreProvider = boxStoreProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public UserDao get() {
    // The BoxStore provider is called before the prefs provider, so if it throws, prefs are never
    // fetched.
    return providesUserDao(module, boxStoreProvider.get(), prefsProvider.get());
  }

  public static ReportsModule_ProvidesUserDaoFactory create(ReportsModule module,
      Provider<BoxStore> boxStoreProvider, Provider<SharedPrefersUtils> prefsProvider) {
    return new ReportsModule_ProvidesUserDaoFactory(module, boxStoreProvider, prefsProvider);
  }

  public static UserDao providesUserDao(ReportsModule instance, BoxStore boxStore,
      SharedPrefersUtils prefs) {
    return Preconditions.checkNotNull(
        instance.providesUserDao(boxStore, prefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
