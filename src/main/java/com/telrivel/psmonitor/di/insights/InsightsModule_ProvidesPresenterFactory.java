/*
 * Builds the insights presenter by taking a BoxStore, a SharedPrefersUtils and a PmApi from their
 * providers and passing them to InsightsModule.providesPresenter. Both entry points, create
 * followed by get and the static providesPresenter, end in the same null check, so a null from the
 * module becomes an exception and never a null presenter.
 */
package com.telrivel.psmonitor.di.insights;

import com.telrivel.common.ui.insights.InsightsPresenterAbs;
import com.telrivel.common.utils.SharedPrefersUtils;
import com.telrivel.psmonitor.network.PmApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class InsightsModule_ProvidesPresenterFactory implements Factory<InsightsPresenterAbs> {
  private final InsightsModule module;

  private final Provider<BoxStore> boxStoreProvider;

  private final Provider<SharedPrefersUtils> prefsProvider;

  private final Provider<PmApi> apiProvider;

  public InsightsModule_ProvidesPresenterFactory(InsightsModule module,
      Provider<BoxStore> boxStoreProvider, Provider<SharedPrefersUtils> prefsProvider,
      Provider<PmApi> apiProvider) {
    this.module = module;
    this.boxStoreProvider = boxStoreProvider;
    this.prefsProvider = prefsProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public InsightsPresenterAbs get() {
    // Each call asks all three providers again and calls the module again, and nothing is cached
    // here. Java evaluates the arguments left to right, so the store is resolved first, then the
    // prefs, then the API.
    return providesPresenter(module, boxStoreProvider.get(), prefsProvider.get(), apiProvider.get());
  }

  public static InsightsModule_ProvidesPresenterFactory create(InsightsModule module,
      Provider<BoxStore> boxStoreProvider, Provider<SharedPrefersUtils> prefsProvider,
      Provider<PmApi> apiProvider) {
    return new InsightsModule_ProvidesPresenterFactory(module, boxStoreProvider, prefsProvider, apiProvider);
  }

  public static InsightsPresenterAbs providesPresenter(InsightsModule module, BoxStore boxStore,
      SharedPrefersUtils prefs, PmApi api) {
    // Dagger's checkNotNull throws a NullPointerException with this message if the module returns
    // null.
    return Preconditions.checkNotNull(module.providesPresenter(boxStore, prefs, api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
