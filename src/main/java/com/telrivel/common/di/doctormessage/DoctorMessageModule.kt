/*
 * Builds the doctor-message presenter from CommonApi alone; ForDoctorMessage makes repeated
 * injections from one component share that presenter.
 */
package com.telrivel.common.di.doctormessage

import com.telrivel.common.network.CommonApi
import com.telrivel.common.ui.doctormessage.DoctorMessagePresenter
import dagger.Module
import dagger.Provides
import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ForDoctorMessage

@Module
class DoctorMessageModule {

    @ForDoctorMessage
    @Provides
    fun providesDoctorMessagePresenter(api: CommonApi) = DoctorMessagePresenter(api)
}
