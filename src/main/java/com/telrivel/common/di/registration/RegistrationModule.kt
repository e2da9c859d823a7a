/*
 * Wires registration: a DialogManager on the activity the module is given, a UserDao over the
 * enclosing graph's BoxStore and preferences, and a presenter receiving CommonApi, the
 * preferences, the UserDao and the DialogManager. Every binding is ForRegistration, so the
 * presenter gets the one UserDao and DialogManager this component creates.
 */
package com.telrivel.common.di.registration

import android.app.Activity
import com.telrivel.common.db.UserDao
import com.telrivel.common.network.CommonApi
import com.telrivel.common.ui.registration.RegistrationPresenter
import com.telrivel.common.utils.DialogManager
import com.telrivel.common.utils.SharedPrefersUtils
import dagger.Module
import dagger.Provides
import io.objectbox.BoxStore
import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ForRegistration

@Module
class RegistrationModule(val activity: Activity) {

    @ForRegistration
    @Provides
    fun providesDialogManager() = DialogManager(activity)

    @ForRegistration
    @Provides
    fun providesUserDao(boxStore: BoxStore, prefs: SharedPrefersUtils) = UserDao(boxStore, prefs)

    @ForRegistration
    @Provides
    fun providesRegistrationPresenter(api: CommonApi, prefs: SharedPrefersUtils, userDao: UserDao, dialogManager: DialogManager) =
        RegistrationPresenter(api, prefs, userDao, dialogManager)
}
