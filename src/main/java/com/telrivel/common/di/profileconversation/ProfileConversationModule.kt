/*
 * Wires the profile-conversation screen: a UserDao over the enclosing graph's BoxStore and
 * preferences, and a presenter taking CommonApi with that UserDao. Both are scoped
 * ForProfileConversation, so one component creates each once; the screen constructs the module
 * with its hosting activity.
 */
package com.telrivel.common.di.profileconversation

import android.app.Activity
import com.telrivel.common.db.UserDao
import com.telrivel.common.network.CommonApi
import com.telrivel.common.ui.profileconversation.ProfileConversationPresenter
import com.telrivel.common.utils.SharedPrefersUtils
import dagger.Module
import dagger.Provides
import io.objectbox.BoxStore
import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ForProfileConversation

@Module
class ProfileConversationModule(val activity: Activity) {

    @ForProfileConversation
    @Provides
    fun providesUserDao(boxStore: BoxStore, prefs: SharedPrefersUtils) = UserDao(boxStore, prefs)

    @ForProfileConversation
    @Provides
    fun providesProfileConversationPresenter(api: CommonApi, userDao: UserDao) = ProfileConversationPresenter(api, userDao)
}
