/*
 * Sets up the rash details screen around the given Activity: one DialogManager per component is
 * shared by the permission helper and the presenter, which also receives both APIs.
 */
package com.telrivel.psmonitor.di.rashdetails

import android.app.Activity
import com.telrivel.common.network.CommonApi
import com.telrivel.common.utils.DialogManager
import com.telrivel.common.utils.PermissionRequestUtils
import com.telrivel.common.utils.SharedPrefersUtils
import com.telrivel.psmonitor.network.PmApi
import com.telrivel.psmonitor.ui.rashdetails.RashDetailsPresenter
import com.tbruyelle.rxpermissions2.RxPermissions
import dagger.Module
import dagger.Provides

@Module
class RashDetailsModule(private val activity: Activity) {

    @ForRashDetails
    @Provides
    fun providesDialogManager(): DialogManager = DialogManager(activity)

    /**
     * A new RxPermissions wraps the same Activity; prefs come from the parent graph.
     */
    @ForRashDetails
    @Provides
    fun providesRxPermissionUtils(
        prefs: SharedPrefersUtils,
        dialogManager: DialogManager
    ): PermissionRequestUtils = PermissionRequestUtils(activity, RxPermissions(activity), prefs, dialogManager)

    /**
     * This method and PermissionRequestUtils receive the same scoped DialogManager, so dialogs
     * from permissions and from the presenter go through one manager.
     */
    @ForRashDetails
    @Provides
    fun providesRashDetailsPresenter(
        pmApi: PmApi,
        commonApi: CommonApi,
        dialogManager: DialogManager,
        permissionRequestUtils: PermissionRequestUtils
    ): RashDetailsPresenter = RashDetailsPresenter(pmApi, commonApi, dialogManager, permissionRequestUtils)

}
