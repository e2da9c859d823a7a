/*
 * Supplies the avatar screen's presenter with CommonApi and a UserDao built on the enclosing
 * graph's BoxStore and preferences. Both bindings are scoped ForAvatar, so one AvatarComponent
 * creates each once and the presenter gets that same UserDao.
 */
package com.telrivel.common.di.avatar

import com.telrivel.common.db.UserDao
import com.telrivel.common.network.CommonApi
import com.telrivel.common.ui.avatar.AvatarsPresenter
import com.telrivel.common.utils.SharedPrefersUtils
import io.objectbox.BoxStore
import dagger.Module
import dagger.Provides
import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ForAvatar

@Module
class AvatarModule {

    @ForAvatar
    @Provides
    fun providesUserDao(boxStore: BoxStore, prefs: SharedPrefersUtils) = UserDao(boxStore, prefs)

    @ForAvatar
    @Provides
    fun providesAvatarsPresenter(api: CommonApi, userDao: UserDao) = AvatarsPresenter(api, userDao)
}
