/*
 * Builds the community screen's presenter from CommonApi, one per CommunityComponent under
 * ForCommunity; the screen constructs the module with its hosting activity.
 */
package com.telrivel.common.di.community

import android.app.Activity
import com.telrivel.common.network.CommonApi
import com.telrivel.common.ui.community.CommunityPresenter
import dagger.Module
import dagger.Provides
import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ForCommunity

@Module
class CommunityModule(val activity: Activity) {

    @ForCommunity
    @Provides
    fun providesCommunityPresenter(api: CommonApi) = CommunityPresenter(api)
}
