/*
 * Assembles the common mood presenter from four dependencies: a CommonApi, a PmApi,
 * SharedPrefersUtils and a DialogManager. The constructor only stores providers. get() resolves
 * all four at call time and passes them in that order to MoodModule.providesMoodPresenter through
 * the static helper. Nothing is cached, so every get() returns whatever the module yields for
 * freshly resolved inputs.
 */
package com.telrivel.psmonitor.di.mood;

import com.telrivel.common.network.CommonApi;
import com.telrivel.common.ui.mood.MoodPresenterCommon;
import com.telrivel.common.utils.DialogManager;
import com.telrivel.common.utils.SharedPrefersUtils;
import com.telrivel.psmonitor.network.PmApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MoodModule_ProvidesMoodPresenterFactory implements Factory<MoodPresenterCommon> {
  private final MoodModule module;

  /**
   * The two API providers are kept apart: this one supplies the module's CommonApi argument, and
   * pmApiProvider supplies the PmApi argument.
   */
  private final Provider<CommonApi> apiProvider;

  private final Provider<PmApi> pmApiProvider;

  private final Provider<SharedPrefersUtils> prefsProvider;

  private final Provider<DialogManager> dialogManagerProvider;

  public MoodModule_ProvidesMoodPresenterFactory(MoodModule module,
      Provider<CommonApi> apiProvider, Provider<PmApi> pmApiProvider,
      Provider<SharedPrefersUtils> prefsProvider, Provider<DialogManager> dialogManagerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.pmApiProvider = pmApiProvider;
    this.prefsProvider = prefsProvider;
    this.dialogManagerProvider = dialogManagerProvider;
  }

  @Override
  public MoodPresenterCommon get() {
    // Providers are queried left to right, first the common API, then the PmApi, the prefs and the
    // dialog manager.
    return providesMoodPresenter(module, apiProvider.get(), pmApiProvider.get(), prefsProvider.get(), dialogManagerProvider.get());
  }

  public static MoodModule_ProvidesMoodPresenterFactory create(MoodModule module,
      Provider<CommonApi> apiProvider, Provider<PmApi> pmApiProvider,
      Provider<SharedPrefersUtils> prefsProvider, Provider<DialogManager> dialogManagerProvider) {
    return new MoodModule_ProvidesMoodPresenterFactory(module, apiProvider, pmApiProvider, prefsProvider, dialogManagerProvider);
  }

  public static MoodPresenterCommon providesMoodPresenter(MoodModule module, CommonApi api,
      PmApi pmApi, SharedPrefersUtils prefs, DialogManager dialogManager) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.providesMoodPresenter(api, pmApi, prefs, dialogManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
