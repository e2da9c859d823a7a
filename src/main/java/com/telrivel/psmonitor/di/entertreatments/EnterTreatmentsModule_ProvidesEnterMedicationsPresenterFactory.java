/*
 * Builds EnterMedicationsPresenter instances for a Dagger graph. The constructor and create() only
 * store the module and four providers. get() then resolves a BoxStore, SharedPrefersUtils, PmApi
 * and CommonApi and hands them to the static providesEnterMedicationsPresenter. That static method
 * forwards to the module's own provides method and turns a null presenter into an exception at
 * resolution time. Callers that already hold the four dependencies can call the static method
 * directly and skip the providers.
 */
package com.telrivel.psmonitor.di.entertreatments;

import com.telrivel.common.network.CommonApi;
import com.telrivel.common.ui.entermedications.EnterMedicationsPresenter;
import com.telrivel.common.utils.SharedPrefersUtils;
import com.telrivel.psmonitor.network.PmApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class EnterTreatmentsModule_ProvidesEnterMedicationsPresenterFactory implements Factory<EnterMedicationsPresenter> {
  /**
   * The module whose providesEnterMedicationsPresenter does the real construction. The reference
   * is kept as given, so any state inside the module is shared by every presenter this factory
   * produces.
   */
  private final EnterTreatmentsModule module;

  private final Provider<BoxStore> boxStoreProvider;

  private final Provider<SharedPrefersUtils> prefsProvider;

  private final Provider<PmApi> pmApiProvider;

  private final Provider<CommonApi> commonApiProvider;

  /**
   * Only assigns references and checks nothing. A null provider is accepted here and fails with
   * NullPointerException on the first get().
   */
  public EnterTreatmentsModule_ProvidesEnterMedicationsPresenterFactory(EnterTreatmentsModule module, Provider<BoxStore> boxStoreProvider, Provider<SharedPrefersUtils> prefsProvider, Provider<PmApi> pmApiProvider, Provider<CommonApi> commonApiProvider) {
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
    return providesEnterMedicationsPresenter(module, boxStoreProvider.get(), prefsProvider.get(), pmApiProvider.get(), commonApiProvider.get());
  }

  /**
   * Same as calling the constructor. It is static so wiring code can build the factory without
   * naming the constructor, and it likewise validates nothing.
   */
  public static EnterTreatmentsModule_ProvidesEnterMedicationsPresenterFactory create(EnterTreatmentsModule module, Provider<BoxStore> boxStoreProvider, Provider<SharedPrefersUtils> prefsProvider, Provider<PmApi> pmApiProvider, Provider<CommonApi> commonApiProvider) {
    return new EnterTreatmentsModule_ProvidesEnterMedicationsPresenterFactory(module, boxStoreProvider, prefsProvider, pmApiProvider, commonApiProvider);
  }

  /**
   * A null result throws a NullPointerException instead of being returned.
   */
  public static EnterMedicationsPresenter providesEnterMedicationsPresenter(EnterTreatmentsModule instance, BoxStore boxStore, SharedPrefersUtils prefs, PmApi pmApi, CommonApi commonApi) {
    return Preconditions.checkNotNull(instance.providesEnterMedicationsPresenter(boxStore, prefs, pmApi, commonApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
