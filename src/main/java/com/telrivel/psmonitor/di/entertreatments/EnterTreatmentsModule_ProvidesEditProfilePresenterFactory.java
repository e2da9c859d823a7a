package com.telrivel.psmonitor.di.entertreatments;

import com.telrivel.common.network.CommonApi;
import com.telrivel.common.ui.entermedications.EnterMedicationsPresenter;
import com.telrivel.common.utils.SharedPrefersUtils;
import com.telrivel.psmonitor.network.PmApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.BoxStore;

import javax.inject.Provider;

/**
 * The method is named for EditProfile, but the type it yields is EnterMedicationsPresenter. Keep
 * that module method name and these calls in step when renaming either one.
 */
public final class EnterTreatmentsModule_ProvidesEditProfilePresenterFactory implements Factory<EnterMedicationsPresenter> {
  private final EnterTreatmentsModule module;

  private final Provider<BoxStore> boxStoreProvider;

  private final Provider<SharedPrefersUtils> prefsProvider;

  private final Provider<PmApi> pmApiProvider;

  private final Provider<CommonApi> commonApiProvider;

  public EnterTreatmentsModule_ProvidesEditProfilePresenterFactory(EnterTreatmentsModule module, Provider<BoxStore> boxStoreProvider, Provider<SharedPrefersUtils> prefsProvider, Provider<PmApi> pmApiProvider, Provider<CommonApi> commonApiProvider) {
    this.module = module;
    this.boxStoreProvider = boxStoreProvider;
    this.prefsProvider = prefsProvider;
    this.pmApiProvider = pmApiProvider;
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public EnterMedicationsPresenter get() {
    // All four dependencies are fetched afresh on each call, in the order box store, prefs, PmApi,
    // CommonApi. Nothing is cached here.
    return providesEditProfilePresenter(module, boxStoreProvider.get(), prefsProvider.get(), pmApiProvider.get(), commonApiProvider.get());
  }

  public static EnterTreatmentsModule_ProvidesEditProfilePresenterFactory create(EnterTreatmentsModule module, Provider<BoxStore> boxStoreProvider, Provider<SharedPrefersUtils> prefsProvider, Provider<PmApi> pmApiProvider, Provider<CommonApi> commonApiProvider) {
    return new EnterTreatmentsModule_ProvidesEditProfilePresenterFactory(module, boxStoreProvider, prefsProvider, pmApiProvider, commonApiProvider);
  }

  /**
   * The parameters named "...Provider" hold resolved instances, not providers. A null result
   * throws a NullPointerException instead of being returned.
   */
  public static EnterMedicationsPresenter providesEditProfilePresenter(EnterTreatmentsModule instance, BoxStore boxStoreProvider, SharedPrefersUtils prefsProvider, PmApi pmApiProvider, CommonApi commonApiProvider) {
    return Preconditions.checkNotNull(instance.providesEditProfilePresenter(boxStoreProvider, prefsProvider, pmApiProvider, commonApiProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
