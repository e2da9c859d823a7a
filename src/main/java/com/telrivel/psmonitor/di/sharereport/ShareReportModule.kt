/*
 * Provides the share-report screen's dependencies from the host Activity and system services, one
 * instance each per ShareReportComponent. The presenter receives the PmApi client, the scoped
 * dialog manager, the scoped RxPermissions, the shared preferences and the system DownloadManager;
 * the parent graph must bind PmApi, Context and SharedPrefersUtils.
 */
package com.telrivel.psmonitor.di.sharereport

import android.app.Activity
import android.app.DownloadManager
import android.content.Context

import com.telrivel.common.utils.DialogManager
import com.telrivel.common.utils.PermissionRequestUtils
import com.telrivel.common.utils.SharedPrefersUtils
import com.telrivel.psmonitor.network.PmApi
import com.telrivel.psmonitor.ui.sharereport.ShareReportPresenter
import com.tbruyelle.rxpermissions2.RxPermissions

import dagger.Module
import dagger.Provides

@Module
class ShareReportModule(val activity: Activity) {

    @ForShareReport
    @Provides
    fun providesDialogManager() = DialogManager(activity)

    @ForShareReport
    @Provides
    fun providesRxPermission() = RxPermissions(activity)

    @ForShareReport
    @Provides
    fun providesRxPermissionUtils(prefs: SharedPrefersUtils, dialogManager: DialogManager)
            = PermissionRequestUtils(activity, RxPermissions(activity), prefs, dialogManager)

    /**
     * The cast throws if getSystemService returns null, which it does when the service is
     * unavailable.
     */
    @ForShareReport
    @Provides
    fun providesDownloadManager(context: Context) =
            context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager


    @ForShareReport
    @Provides
    fun providesShareReportsPresenter(api: PmApi, dialogManager: DialogManager,
                                      permissions: RxPermissions, downloadManager: DownloadManager,
                                      prefs: SharedPrefersUtils)
            = ShareReportPresenter(api, dialogManager, prefs, permissions, downloadManager)
}
