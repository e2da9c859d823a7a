/*
 * Builds the change-password presenter from CommonApi alone; the ForChangePassword scope makes
 * each ChangePasswordComponent return the same presenter on every injection.
 */
package com.telrivel.common.di.changepassword

import com.telrivel.common.network.CommonApi
import com.telrivel.common.ui.changepassword.ChangePasswordPresenter
import dagger.Module
import dagger.Provides
import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ForChangePassword

@Module
class ChangePasswordModule {

    @ForChangePassword
    @Provides
    fun providesChangePasswordPresenter(api: CommonApi) = ChangePasswordPresenter(api)
}
