/*
 * Supplies both profile screens: the profile presenter gets CommonApi and the UserDao, while the
 * edit screen's presenter is assembled by Dagger from this module's other bindings. Every binding
 * is ForProfile, so within one component both presenters and the permission helper share one
 * UserDao and one DialogManager, the latter tied to the activity the module is built with.
 */
package com.telrivel.common.di.profile

import android.app.Activity
import com.tbruyelle.rxpermissions2.RxPermissions
import com.telrivel.common.db.UserDao
import com.telrivel.common.network.CommonApi
import com.telrivel.common.ui.profile.ProfilePresenter
import com.telrivel.common.utils.DialogManager
import com.telrivel.common.utils.PermissionRequestUtils
import com.telrivel.common.utils.SharedPrefersUtils
import io.objectbox.BoxStore
import dagger.Module
import dagger.Provides
import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ForProfile

@Module
class ProfileModule(val activity: Activity) {

    @ForProfile
    @Provides
    fun providesDialogManager() = DialogManager(activity)

    /**
     * Built over the enclosing graph's BoxStore and preferences; the same preferences also reach
     * the permission helper.
     */
    @ForProfile
    @Provides
    fun providesUserDao(boxStore: BoxStore, prefs: SharedPrefersUtils) = UserDao(boxStore, prefs)

    /** For EditProfilePresenter, which also takes the UserDao, the DialogManager and CommonApi. */
    @ForProfile
    @Provides
    fun providesRxPermissionUtils(prefs: SharedPrefersUtils, dialogManager: DialogManager) =
        PermissionRequestUtils(activity, RxPermissions(activity), prefs, dialogManager)

    @ForProfile
    @Provides
    fun providesProfilePresenter(api: CommonApi, userDao: UserDao) = ProfilePresenter(api, userDao)
}
