/*
 * Supplies UpdateTrackerPresenter instances to a Dagger graph by gathering nine dependencies and
 * passing them to UpdateTrackerModule. The dependencies are a Context, PmApi, CommonApi,
 * DialogManager, BoxStore, SharedPrefersUtils, DarkSkyApi, a Play services
 * FusedLocationProviderClient and a PermissionRequestUtils. The constructor and create() just
 * store the module and providers. get() resolves every provider in parameter order and delegates
 * to the static providesUpdateTrackerPresenter, which calls the module and rejects a null result.
 * The factory keeps no presenter of its own, so reuse of any dependency depends entirely on how
 * each provider is bound.
 */
package com.telrivel.psmonitor.di.updatepsoriasistracker;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.telrivel.common.network.CommonApi;
import com.telrivel.common.network.DarkSkyApi;
import com.telrivel.common.utils.DialogManager;
import com.telrivel.common.utils.PermissionRequestUtils;
import com.telrivel.common.utils.SharedPrefersUtils;
import com.telrivel.psmonitor.network.PmApi;
import com.telrivel.psmonitor.ui.updatepsoriasistracker.UpdateTrackerPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class UpdateTrackerModule_ProvidesUpdateTrackerPresenterFactory implements Factory<UpdateTrackerPresenter> {
  /**
   * Module instance that actually constructs the presenter. It is held by reference, so the same
   * module serves every get() call.
   */
  private final UpdateTrackerModule module;

  /**
   * Which Context arrives here, application or activity, is decided by the binding behind this
   * provider, not by this class.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PmApi> pmApiProvider;

  private final Provider<CommonApi> commonApiProvider;

  private final Provider<DialogManager> dialogManagerProvider;

  private final Provider<BoxStore> boxStoreProvider;

  private final Provider<SharedPrefersUtils> prefsProvider;

  private final Provider<DarkSkyApi> darkSkyApiProvider;

  private final Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider;

  private final Provider<PermissionRequestUtils> rxPermissionsUtilsProvider;

  /**
   * The nine providers follow the module method's parameter order. Every Provider type here is
   * distinct, so a swapped argument fails to compile rather than silently wiring the wrong
   * dependency.
   */
  public UpdateTrackerModule_ProvidesUpdateTrackerPresenterFactory(
      UpdateTrackerModule module, Provider<Context> contextProvider,
      Provider<PmApi> pmApiProvider, Provider<CommonApi> commonApiProvider,
      Provider<DialogManager> dialogManagerProvider, Provider<BoxStore> boxStoreProvider,
      Provider<SharedPrefersUtils> prefsProvider, Provider<DarkSkyApi> darkSkyApiProvider,
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider,
      Provider<PermissionRequestUtils> rxPermissionsUtilsProvider) {
    // Plain assignments with no null checks. A null module or provider surfaces only later, as a
    // NullPointerException inside get() or the static provides method.
    this.module = module;
    this.contextProvider = contextProvider;
    this.pmApiProvider = pmApiProvider;
    this.commonApiProvider = commonApiProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.boxStoreProvider = boxStoreProvider;
    this.prefsProvider = prefsProvider;
    this.darkSkyApiProvider = darkSkyApiProvider;
    this.fusedLocationProviderClientProvider = fusedLocationProviderClientProvider;
    this.rxPermissionsUtilsProvider = rxPermissionsUtilsProvider;
  }

  @Override
  public UpdateTrackerPresenter get() {
    // Every get() calls all nine providers in argument order, so any dependency they create anew
    // is created per presenter. None of the values is null-checked before reaching the module.
    return providesUpdateTrackerPresenter(module, contextProvider.get(), pmApiProvider.get(), commonApiProvider.get(), dialogManagerProvider.get(), boxStoreProvider.get(), prefsProvider.get(), darkSkyApiProvider.get(), fusedLocationProviderClientProvider.get(), rxPermissionsUtilsProvider.get());
  }

  /**
   * Equivalent to the constructor, with the same nine providers in the same order. It exists so
   * wiring code has a static entry point, and it does no checking of its own.
   */
  public static UpdateTrackerModule_ProvidesUpdateTrackerPresenterFactory create(
      UpdateTrackerModule module, Provider<Context> contextProvider,
      Provider<PmApi> pmApiProvider, Provider<CommonApi> commonApiProvider,
      Provider<DialogManager> dialogManagerProvider, Provider<BoxStore> boxStoreProvider,
      Provider<SharedPrefersUtils> prefsProvider, Provider<DarkSkyApi> darkSkyApiProvider,
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider,
      Provider<PermissionRequestUtils> rxPermissionsUtilsProvider) {
    return new UpdateTrackerModule_ProvidesUpdateTrackerPresenterFactory(module, contextProvider, pmApiProvider, commonApiProvider, dialogManagerProvider, boxStoreProvider, prefsProvider, darkSkyApiProvider, fusedLocationProviderClientProvider, rxPermissionsUtilsProvider);
  }

  /**
   * Only the module's result is checked: a null return throws NullPointerException with the
   * message below.
   */
  public static UpdateTrackerPresenter providesUpdateTrackerPresenter(
      UpdateTrackerModule instance, Context context, PmApi pmApi, CommonApi commonApi,
      DialogManager dialogManager, BoxStore boxStore, SharedPrefersUtils prefs,
      DarkSkyApi darkSkyApi, FusedLocationProviderClient fusedLocationProviderClient,
      PermissionRequestUtils rxPermissionsUtils) {
    // The nine dependencies are forwarded unchanged and in the same order as the module method's
    // parameters. Any null among them goes straight to the module, so the module decides what a
    // missing dependency does.
    return Preconditions.checkNotNull(instance.providesUpdateTrackerPresenter(context, pmApi, commonApi, dialogManager, boxStore, prefs, darkSkyApi, fusedLocationProviderClient, rxPermissionsUtils), "Cannot return null from a non-@Nullable @Provides method");
  }
}
