/*
 * Builds the objects the update-tracker screen needs from the Activity given to the constructor.
 * Every provider is tagged ForUpdateTracker, so Dagger keeps one instance of each for the life of
 * the subcomponent. The DialogManager, location client and DarkSky service are made here, and
 * PermissionRequestUtils reuses that scoped DialogManager. The presenter takes all of these plus
 * Context, PmApi, CommonApi, BoxStore and SharedPrefersUtils, which no provider here supplies, so
 * they must be bound elsewhere in the graph.
 */
package com.telrivel.psmonitor.di.updatepsoriasistracker

import android.app.Activity
import android.content.Context

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.telrivel.common.db.UserDao
import com.telrivel.common.network.CommonApi
import com.telrivel.common.network.DarkSkyApi
import com.telrivel.common.network.DarkSkyRestClient
import com.telrivel.common.utils.DialogManager
import com.telrivel.common.utils.PermissionRequestUtils
import com.telrivel.common.utils.SharedPrefersUtils
import com.telrivel.psmonitor.network.PmApi
import com.telrivel.psmonitor.ui.updatepsoriasistracker.UpdateTrackerPresenter
import com.tbruyelle.rxpermissions2.RxPermissions

import dagger.Module
import dagger.Provides

import io.objectbox.BoxStore

/**
 * This is a Dagger module. We use this @Module class to create provider functions for
 * all the dependencies. The provider functions carry the scope annotation of the
 * component that uses them.
 */
@Module
class UpdateTrackerModule(private val activity: Activity) {



    /**
     * Because it is scoped, the permission helper and the presenter receive the same DialogManager
     * instance.
     */
    @Provides
    @ForUpdateTracker
    fun providesDialogManager() = DialogManager(
        activity
    )


    /**
     * The location client is tied to the module's Activity and is handed to the presenter as
     * locationProvider.
     */
    @Provides
    @ForUpdateTracker
    fun providesLocationProvider(): FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activity)


    /**
     * RxPermissions and PermissionRequestUtils are both built on the same Activity the module
     * holds.
     */
    @Provides
    @ForUpdateTracker
    fun providesRxPermissionUtils(
        prefs: SharedPrefersUtils,
        dialogManager: DialogManager
    ) =
        PermissionRequestUtils(
            activity = activity,
            rxPermission = RxPermissions(activity),
            prefs = prefs,
            dialogManager = dialogManager
        )

    @Provides
    @ForUpdateTracker
    fun providesDarkSkyApi(): DarkSkyApi = DarkSkyRestClient().createService(DarkSkyApi::class.java)

    /**
     * A UserDao is created inline from boxStore and prefs rather than injected, so the presenter's
     * dao and its prefs share one SharedPrefersUtils instance.
     */
    @Provides
    @ForUpdateTracker
    fun providesUpdateTrackerPresenter(
        context: Context,
        pmApi: PmApi,
        commonApi: CommonApi,
        dialogManager: DialogManager,
        boxStore: BoxStore,
        prefs: SharedPrefersUtils,
        darkSkyApi: DarkSkyApi,
        fusedLocationProviderClient: FusedLocationProviderClient,
        rxPermissionsUtils: PermissionRequestUtils

    ) =
       UpdateTrackerPresenter(
            context = context,
            commonApi = commonApi,
            dialogManager = dialogManager,
            dao = UserDao(boxStore, prefs),
            pmApi = pmApi,
            darkSkyApi = darkSkyApi,
            prefs = prefs,
            locationProvider = fusedLocationProviderClient,
            permissionUtils = rxPermissionsUtils
        )
}
