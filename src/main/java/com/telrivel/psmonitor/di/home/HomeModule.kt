/*
 * Builds the home screen's object graph from the Activity given to the constructor, with every
 * binding scoped to @ForHome so one component instance reuses each object. The DialogManager feeds
 * PermissionRequestUtils, which is passed into HomePresenter together with the location client and
 * the weather service. Context, BoxStore, prefs and both APIs come from the parent graph.
 */
package com.telrivel.psmonitor.di.home

import android.app.Activity
import android.content.Context
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.telrivel.common.db.UserDao
import com.telrivel.common.di.home.ForHome
import com.telrivel.common.network.CommonApi
import com.telrivel.common.network.DarkSkyApi
import com.telrivel.common.network.DarkSkyRestClient
import com.telrivel.common.ui.home.HomePresenterCommon
import com.telrivel.common.utils.DialogManager
import com.telrivel.common.utils.PermissionRequestUtils
import com.telrivel.common.utils.SharedPrefersUtils
import com.telrivel.psmonitor.network.PmApi
import com.telrivel.psmonitor.ui.home.HomePresenter
import com.tbruyelle.rxpermissions2.RxPermissions
import dagger.Module
import dagger.Provides
import io.objectbox.BoxStore

@Module
class HomeModule(val activity: Activity) {

    @ForHome
    @Provides
    fun providesDialogManager(): DialogManager = DialogManager(activity)

    @ForHome
    @Provides
    fun providesLocationProvider(): FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activity)

    /**
     * Wraps the same Activity in a new RxPermissions and reuses the scoped DialogManager, so
     * permission dialogs share one manager per component.
     */
    @ForHome
    @Provides
    fun providesRxPermissionUtils(
        prefs: SharedPrefersUtils,
        dialogManager: DialogManager
    ): PermissionRequestUtils = PermissionRequestUtils(activity, RxPermissions(activity), prefs, dialogManager)

    @ForHome
    @Provides
    fun providesDarkSkyApi(): DarkSkyApi = DarkSkyRestClient().createService(DarkSkyApi::class.java)

    /**
     * A new UserDao is built here for each presenter rather than injected, combining the BoxStore
     * and prefs from the parent graph.
     */
    @ForHome
    @Provides
    fun providesHomePresenter(
        context: Context,
        boxStore: BoxStore,
        prefs: SharedPrefersUtils,
        api: CommonApi,
        darkSkyApi: DarkSkyApi,
        locationProvider: FusedLocationProviderClient,
        permissionRequestUtils: PermissionRequestUtils,
        pmApi: PmApi
    ): HomePresenterCommon = HomePresenter(
        context,
        UserDao(boxStore, prefs),
        api,
        pmApi,
        darkSkyApi,
        locationProvider,
        permissionRequestUtils,
        prefs
    )
}
