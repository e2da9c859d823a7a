/*
 * Creates a UserDao by passing a BoxStore and a SharedPrefersUtils, fetched from their providers,
 * to the RashesModule method. get() resolves the two providers on every call and sends the values
 * through the static helper, which turns a null DAO into a NullPointerException.
 */
package com.telrivel.psmonitor.di.rashes;

import com.telrivel.common.db.UserDao;
import com.telrivel.common.utils.SharedPrefersUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class RashesModule_ProvidesUserDaoFactory implements Factory<UserDao> {
  private final RashesModule module;

  /**
   * Only stored here. This class does not open or close the store; it just forwards what the
   * provider yields to the module.
   */
  private final Provider<BoxStore> boxStoreProvider;

  private final Provider<SharedPrefersUtils> prefsProvider;

  public RashesModule_ProvidesUserDaoFactory(RashesModule module,
      Provider<BoxStore> boxStoreProvider, Provider<SharedPrefersUtils> prefsProvider) {
    this.module = module;
    this.boxStoreProvider = boxStoreProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public UserDao get() {
    // The BoxStore provider is asked before the prefs provider, so if it throws, prefs are never
    // fetched.
    return providesUserDao(module, boxStoreProvider.get(), prefsProvider.get());
  }

  public static RashesModule_ProvidesUserDaoFactory create(RashesModule module,
      Provider<BoxStore> boxStoreProvider, Provider<SharedPrefersUtils> prefsProvider) {
    return new RashesModule_ProvidesUserDaoFactory(module, boxStoreProvider, prefsProvider);
  }

  public static UserDao providesUserDao(RashesModule instance, BoxStore boxStore,
      SharedPrefersUtils prefs) {
    return Preconditions.checkNotNull(
        instance.providesUserDao(boxStore, prefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
