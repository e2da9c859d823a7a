/*
 * Produces a SymptomForDayPresenter. On each get() it pulls a Context, the PmApi client, an
 * ObjectBox BoxStore and the shared preferences helper from their providers, then passes them in
 * that order to the SymptomForDayModule method that builds the presenter. The result is checked,
 * and a null presenter raises NullPointerException with the message shown. Nothing is cached in
 * this class, so each get() reruns all four providers and the module method.
 */
package com.telrivel.psmonitor.di.symptomforday;

import android.content.Context;

import com.telrivel.common.utils.SharedPrefersUtils;
import com.telrivel.psmonitor.network.PmApi;
import com.telrivel.psmonitor.ui.symptomforday.SymptomForDayPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class SymptomForDayModule_ProvidesSymptomForDayPresenterFactory implements Factory<SymptomForDayPresenter> {
  private final SymptomForDayModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PmApi> apiProvider;

  private final Provider<BoxStore> boxStoreProvider;

  private final Provider<SharedPrefersUtils> prefsProvider;

  public SymptomForDayModule_ProvidesSymptomForDayPresenterFactory(SymptomForDayModule module,
      Provider<Context> contextProvider, Provider<PmApi> apiProvider,
      Provider<BoxStore> boxStoreProvider, Provider<SharedPrefersUtils> prefsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.boxStoreProvider = boxStoreProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public SymptomForDayPresenter get() {
    // Arguments are evaluated left to right, so the Context is fetched first and the preferences
    // helper last; an exception from any provider leaves the module method uncalled.
    return providesSymptomForDayPresenter(module, contextProvider.get(), apiProvider.get(), boxStoreProvider.get(), prefsProvider.get());
  }

  public static SymptomForDayModule_ProvidesSymptomForDayPresenterFactory create(
      SymptomForDayModule module, Provider<Context> contextProvider,
      Provider<PmApi> apiProvider, Provider<BoxStore> boxStoreProvider,
      Provider<SharedPrefersUtils> prefsProvider) {
    return new SymptomForDayModule_ProvidesSymptomForDayPresenterFactory(module, contextProvider, apiProvider, boxStoreProvider, prefsProvider);
  }

  public static SymptomForDayPresenter providesSymptomForDayPresenter(SymptomForDayModule instance,
      Context context, PmApi api, BoxStore boxStore, SharedPrefersUtils prefs) {
    return Preconditions.checkNotNull(instance.providesSymptomForDayPresenter(context, api, boxStore, prefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
