/*
 * Builds the invite-doctor presenter from CommonApi alone; ForInviteDoctor makes one component
 * reuse that presenter for each injection.
 */
package com.telrivel.common.di.invitedoctor

import com.telrivel.common.network.CommonApi
import com.telrivel.common.ui.intivedoctor.InviteDoctorPresenter
import dagger.Module
import dagger.Provides
import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ForInviteDoctor

@Module
class InviteDoctorModule {

    @ForInviteDoctor
    @Provides
    fun providesInviteDoctorPresenter(api: CommonApi) = InviteDoctorPresenter(api)
}
