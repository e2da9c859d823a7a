/*
 * Builds the reset-password presenter from CommonApi alone; ForResetPassword makes one component
 * reuse that presenter for each injection.
 */
package com.telrivel.common.di.resetpassword

import com.telrivel.common.network.CommonApi
import com.telrivel.common.ui.resetpassword.ResetPasswordPresenter
import dagger.Module
import dagger.Provides
import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ForResetPassword

@Module
class ResetPasswordModule {

    @ForResetPassword
    @Provides
    fun providesResetPasswordPresenter(api: CommonApi) = ResetPasswordPresenter(api)
}
