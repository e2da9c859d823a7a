/*
 * Builds SymptomForDayPresenter objects from three providers: Android Resources, PmApi and
 * UserDao. Each get() resolves all three and passes them to the constructor in that order.
 * create() wraps the providers, and newInstance() accepts values that are already resolved.
 */
package com.telrivel.psmonitor.ui.symptomforday;

import android.content.res.Resources;

import com.telrivel.common.db.UserDao;
import com.telrivel.psmonitor.network.PmApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SymptomForDayPresenter_Factory implements Factory<SymptomForDayPresenter> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<PmApi> apiProvider;

  private final Provider<UserDao> userDaoProvider;

  public SymptomForDayPresenter_Factory(
      Provider<Resources> resourcesProvider, Provider<PmApi> apiProvider, Provider<UserDao> userDaoProvider) {
    this.resourcesProvider = resourcesProvider;
    this.apiProvider = apiProvider;
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public SymptomForDayPresenter get() {
    // The arguments are positional, so the constructor must keep the order Resources, PmApi,
    // UserDao. Because the three types differ, any mismatch fails to compile instead of silently
    // swapping values.
    return new SymptomForDayPresenter(
        resourcesProvider.get(),
        apiProvider.get(),
        userDaoProvider.get()
    );
  }

  public static SymptomForDayPresenter_Factory create(
      Provider<Resources> resourcesProvider,
      Provider<PmApi> apiProvider,
      Provider<UserDao> userDaoProvider) {
    return new SymptomForDayPresenter_Factory(resourcesProvider, apiProvider, userDaoProvider);
  }

  public static SymptomForDayPresenter newInstance(Resources resources, PmApi api, UserDao userDao) {
    return new SymptomForDayPresenter(
        resources,
        api,
        userDao
    );
  }
}
