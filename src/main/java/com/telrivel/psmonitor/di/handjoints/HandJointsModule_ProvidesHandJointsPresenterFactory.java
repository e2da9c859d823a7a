/*
 * Creates the HandJointsPresenter for injection: get() pulls the current PmApi from its provider
 * and passes it to HandJointsModule. The factory holds only the module and the provider, so any
 * reuse of the presenter depends on the module rather than on this class.
 */
package com.telrivel.psmonitor.di.handjoints;

import com.telrivel.psmonitor.network.PmApi;
import com.telrivel.psmonitor.ui.handjoints.HandJointsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HandJointsModule_ProvidesHandJointsPresenterFactory implements Factory<HandJointsPresenter> {
  private final HandJointsModule module;

  private final Provider<PmApi> apiProvider;

  public HandJointsModule_ProvidesHandJointsPresenterFactory(HandJointsModule module, Provider<PmApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public HandJointsPresenter get() {
    return providesHandJointsPresenter(module, apiProvider.get());
  }

  public static HandJointsModule_ProvidesHandJointsPresenterFactory create(HandJointsModule module, Provider<PmApi> apiProvider) {
    return new HandJointsModule_ProvidesHandJointsPresenterFactory(module, apiProvider);
  }

  public static HandJointsPresenter providesHandJointsPresenter(HandJointsModule instance, PmApi api) {
    // The API goes to the module unchanged, and a null result ends in a NullPointerException.
    return Preconditions.checkNotNull(instance.providesHandJointsPresenter(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
