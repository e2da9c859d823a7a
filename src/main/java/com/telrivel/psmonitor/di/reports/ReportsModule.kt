/*
 * Builds the reports presenter from a DAO, the PmApi client and a dialog manager tied to the host
 * Activity. PmApi, BoxStore and SharedPrefersUtils must come from the parent graph.
 */
package com.telrivel.psmonitor.di.reports

import android.app.Activity

import com.telrivel.common.db.UserDao
import com.telrivel.common.utils.DialogManager
import com.telrivel.common.utils.SharedPrefersUtils
import com.telrivel.psmonitor.network.PmApi
import com.telrivel.psmonitor.ui.reports.ReportsPresenter

import dagger.Module
import dagger.Provides

import io.objectbox.BoxStore

@Module
class ReportsModule(val activity: Activity) {

    @ForReports
    @Provides
    fun providesDialogManager() = DialogManager(activity)

    @ForReports
    @Provides
    fun providesUserDao(boxStore: BoxStore, prefs: SharedPrefersUtils) = UserDao(boxStore, prefs)

    /**
     * Each scoped binding yields one instance per ReportsComponent.
     */
    @ForReports
    @Provides
    fun providesReportsPresenter(userDao: UserDao, api: PmApi, dialogManager: DialogManager)
            = ReportsPresenter(userDao, api, dialogManager)
}
