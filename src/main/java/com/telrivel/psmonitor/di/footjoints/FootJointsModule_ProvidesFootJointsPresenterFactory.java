/*
 * Builds a FootJointsPresenter for injection by fetching a PmApi from its provider and handing it
 * to FootJointsModule. Nothing is cached in this factory, so each get() resolves the API again and
 * asks the module for a new presenter.
 */
package com.telrivel.psmonitor.di.footjoints;

import com.telrivel.psmonitor.network.PmApi;
import com.telrivel.psmonitor.ui.footjoints.FootJointsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FootJointsModule_ProvidesFootJointsPresenterFactory implements Factory<FootJointsPresenter> {
  private final FootJointsModule module;

  private final Provider<PmApi> apiProvider;

  public FootJointsModule_ProvidesFootJointsPresenterFactory(FootJointsModule module, Provider<PmApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public FootJointsPresenter get() {
    return providesFootJointsPresenter(module, apiProvider.get());
  }

  public static FootJointsModule_ProvidesFootJointsPresenterFactory create(FootJointsModule module, Provider<PmApi> apiProvider) {
    return new FootJointsModule_ProvidesFootJointsPresenterFactory(module, apiProvider);
  }

  public static FootJointsPresenter providesFootJointsPresenter(FootJointsModule instance, PmApi api) {
    // Rejects a null presenter with a NullPointerException, so the fault shows when the presenter
    // is created.
    return Preconditions.checkNotNull(instance.providesFootJointsPresenter(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
