/*
 * Builds the restore-password presenter from CommonApi alone; the ForRestorePassword scope makes
 * each RestorePasswordComponent hand out the same presenter.
 */
package com.telrivel.common.di.restorepassword

import com.telrivel.common.network.CommonApi
import com.telrivel.common.ui.restorepassword.RestorePasswordPresenter
import dagger.Module
import dagger.Provides
import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ForRestorePassword

@Module
class RestorePasswordModule {

    @ForRestorePassword
    @Provides
    fun providesRestorePasswordPresenter(api: CommonApi) = RestorePasswordPresenter(api)
}
