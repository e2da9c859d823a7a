/*
 * Declares the ForSplash scope and provides a UserDao built over the object store and the shared
 * preferences.
 */
package com.telrivel.common.di.splash

import com.telrivel.common.db.UserDao
import com.telrivel.common.utils.SharedPrefersUtils
import dagger.Module
import dagger.Provides
import io.objectbox.BoxStore
import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ForSplash

@Module
class SplashModule {

    /**
     * Scoped, so each splash subcomponent has a single UserDao.
     */
    @ForSplash
    @Provides
    fun providesUserDao(boxStore: BoxStore, prefs: SharedPrefersUtils) = UserDao(boxStore, prefs)
}
