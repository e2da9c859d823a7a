/*
 * Wires login: a UserDao over the enclosing graph's BoxStore and preferences, and a presenter
 * taking CommonApi, those same preferences and that UserDao. Both are scoped ForLogin, so within
 * one component the presenter and any other injection share a single UserDao.
 */
package com.telrivel.common.di.login

import com.telrivel.common.db.UserDao
import com.telrivel.common.network.CommonApi
import com.telrivel.common.ui.login.LoginPresenter
import com.telrivel.common.utils.SharedPrefersUtils
import dagger.Module
import dagger.Provides
import io.objectbox.BoxStore
import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ForLogin

@Module
class LoginModule {

    @ForLogin
    @Provides
    fun providesUserDao(boxStore: BoxStore, prefs: SharedPrefersUtils) = UserDao(boxStore, prefs)

    @ForLogin
    @Provides
    fun providesLoginPresenter(api: CommonApi, prefs: SharedPrefersUtils, userDao: UserDao) = LoginPresenter(api, prefs, userDao)
}
