/*
 * Supplies the scoped bindings behind AbilityToFunctionsComponent, building activity-bound helpers
 * from the Activity passed to the constructor. The bindings feed the presenter: the dialog manager
 * feeds permission handling, and the DAO, weather API and location client join PmApi, prefs and
 * Context. BoxStore, SharedPrefersUtils, PmApi and Context are not bound here, so Dagger must find
 * them in the parent graph.
 */
package com.telrivel.psmonitor.di.abilitytofunctions

import android.app.Activity
import android.content.Context

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.telrivel.common.db.UserDao
import com.telrivel.common.network.DarkSkyApi
import com.telrivel.common.network.DarkSkyRestClient
import com.telrivel.common.utils.DialogManager
import com.telrivel.common.utils.PermissionRequestUtils
import com.telrivel.common.utils.SharedPrefersUtils
import com.telrivel.psmonitor.network.PmApi
import com.telrivel.psmonitor.ui.abilitytofunctions.AbilityToFunctionsPresenter
import com.tbruyelle.rxpermissions2.RxPermissions

import dagger.Module
import dagger.Provides

import io.objectbox.BoxStore

@Module
class AbilityToFunctionsModule(val activity: Activity) {

    /**
     * Scoped, so the permission helper and any other consumer in one component share this
     * instance.
     */
    @Provides
    @ForAbilityToFunctions
    fun providesDialogManager(): DialogManager = DialogManager(activity)

    @Provides
    @ForAbilityToFunctions
    fun providesLocationProvider(): FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activity)

    @Provides
    @ForAbilityToFunctions
    fun providesRxPermissionUtils(
            prefs: SharedPrefersUtils,
            dialogManager: DialogManager,
    ): PermissionRequestUtils = PermissionRequestUtils(activity, RxPermissions(activity), prefs, dialogManager)

    @Provides
    @ForAbilityToFunctions
    fun providesDarkSkyApi(): DarkSkyApi = DarkSkyRestClient().createService(DarkSkyApi::class.java)

    @Provides
    @ForAbilityToFunctions
    fun providesUserDao(boxStore: BoxStore, prefs: SharedPrefersUtils) = UserDao(boxStore, prefs)

    @Provides
    @ForAbilityToFunctions
    fun providesAbilityToFunctionsPresenter(
            userDao: UserDao,
            api: PmApi,
            darkSkyApi: DarkSkyApi,
            locationProviderClient: FusedLocationProviderClient,
            permissionRequestUtils: PermissionRequestUtils,
            prefs: SharedPrefersUtils,
            context: Context,
    ) = AbilityToFunctionsPresenter(userDao, api, darkSkyApi, locationProviderClient, permissionRequestUtils, prefs, context)
}
