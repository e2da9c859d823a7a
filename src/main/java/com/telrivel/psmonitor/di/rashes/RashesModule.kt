/*
 * Supplies the rashes screen's collaborators from the host Activity, one instance each per
 * RashesComponent. Dagger builds the dialog manager, feeds it with the shared preferences into the
 * permission helper, and combines the DAO, weather API, location client and permission helper into
 * the presenter. BoxStore, SharedPrefersUtils and Context are not bound here, so the parent graph
 * must supply them.
 */
package com.telrivel.psmonitor.di.rashes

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
import com.telrivel.psmonitor.ui.rashes.RashesPresenter
import com.tbruyelle.rxpermissions2.RxPermissions

import dagger.Module
import dagger.Provides

import io.objectbox.BoxStore

@Module
class RashesModule(val activity: Activity) {

    @ForRashes
    @Provides
    fun providesDialogManager() = DialogManager(activity)

    @ForRashes
    @Provides
    fun providesLocationProvider(): FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activity)

    @ForRashes
    @Provides
    fun providesRxPermissionUtils(prefs: SharedPrefersUtils, dialogManager: DialogManager)
            = PermissionRequestUtils(activity, RxPermissions(activity), prefs, dialogManager)

    @ForRashes
    @Provides
    fun providesDarkSkyApi(): DarkSkyApi
            = DarkSkyRestClient().createService(DarkSkyApi::class.java)

    @ForRashes
    @Provides
    fun providesUserDao(boxStore: BoxStore, prefs: SharedPrefersUtils) = UserDao(boxStore, prefs)

    /**
     * Scoped, so fragment injection and presenterRashes() get the same presenter within one
     * component.
     */
    @ForRashes
    @Provides
    fun providesRashesPresenter(
            userDao: UserDao,
            darkSkyApi: DarkSkyApi,
            locationProvider: FusedLocationProviderClient,
            permissionRequestUtils: PermissionRequestUtils,
            prefs: SharedPrefersUtils,
            context: Context)
            = RashesPresenter(userDao, darkSkyApi, locationProvider, permissionRequestUtils, prefs, context)
}
