/*
 * Wires the post screen: one DialogManager, a PermissionRequestUtils built on it and on the
 * preferences, and the presenter that takes CommonApi with that permission helper. All three are
 * scoped ForPostConversation, so one component creates each once and the permission helper and
 * presenter share them.
 */
package com.telrivel.common.di.postconversation

import android.app.Activity
import com.tbruyelle.rxpermissions2.RxPermissions
import com.telrivel.common.network.CommonApi
import com.telrivel.common.ui.postconversation.PostConversationPresenter
import com.telrivel.common.utils.DialogManager
import com.telrivel.common.utils.PermissionRequestUtils
import com.telrivel.common.utils.SharedPrefersUtils
import dagger.Module
import dagger.Provides
import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ForPostConversation

/** The activity hosts the photo dialog and the permission requests. */
@Module
class PostConversationModule(val activity: Activity) {

    @ForPostConversation
    @Provides
    fun providesDialogManager() = DialogManager(activity)

    /**
     * Each call makes a new RxPermissions on the activity; the scope means Dagger calls this only
     * once per component.
     */
    @ForPostConversation
    @Provides
    fun providesRxPermissionUtils(prefs: SharedPrefersUtils, dialogManager: DialogManager) =
        PermissionRequestUtils(activity, RxPermissions(activity), prefs, dialogManager)

    @ForPostConversation
    @Provides
    fun providesPostConversationPresenter(api: CommonApi, permissionUtils: PermissionRequestUtils) =
        PostConversationPresenter(api, permissionUtils)
}
