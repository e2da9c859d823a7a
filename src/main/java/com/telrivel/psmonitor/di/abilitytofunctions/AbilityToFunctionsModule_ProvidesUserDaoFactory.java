/*
 * Supplies UserDao by combining a BoxStore and a SharedPrefersUtils, each taken from its provider,
 * in a call to AbilityToFunctionsModule.providesUserDao. Each get() resolves both providers and
 * calls the module again, and no instance is kept. A null DAO from the module becomes a
 * NullPointerException.
 */
package com.telrivel.psmonitor.di.abilitytofunctions;

import com.telrivel.common.db.UserDao;
import com.telrivel.common.utils.SharedPrefersUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class AbilityToFunctionsModule_ProvidesUserDaoFactory implements Factory<UserDao> {
  private final AbilityToFunctionsModule module;

  private final Provider<BoxStore> boxStoreProvider;

  private final Provider<SharedPrefersUtils> prefsProvider;

  public AbilityToFunctionsModule_ProvidesUserDaoFactory(
      AbilityToFunctionsModule module,
      Provider<BoxStore> boxStoreProvider,
      Provider<SharedPrefersUtils> prefsProvider) {
    this.module = module;
    this.boxStoreProvider = boxStoreProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public UserDao get() {
    // boxStoreProvider is resolved before prefsProvider because arguments are evaluated left to
    // right. If obtaining the store throws, the preferences are never requested.
    return providesUserDao(module, boxStoreProvider.get(), prefsProvider.get());
  }

  public static AbilityToFunctionsModule_ProvidesUserDaoFactory create(
      AbilityToFunctionsModule module,
      Provider<BoxStore> boxStoreProvider,
      Provider<SharedPrefersUtils> prefsProvider) {
    return new AbilityToFunctionsModule_ProvidesUserDaoFactory(
        module, boxStoreProvider, prefsProvider);
  }

  /**
   * The BoxStore parameter is named storeManager here, but it is the same object that get()
   * resolves from boxStoreProvider. It is passed to the module first, followed by the preferences.
   */
  public static UserDao providesUserDao(
      AbilityToFunctionsModule instance, BoxStore storeManager, SharedPrefersUtils prefsUtils) {
    return Preconditions.checkNotNull(
        instance.providesUserDao(storeManager, prefsUtils),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
