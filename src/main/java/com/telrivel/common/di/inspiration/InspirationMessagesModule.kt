/*
 * Builds the inspiration-messages presenter from CommonApi; under ForInspirationMessages one
 * InspirationMessagesComponent creates it once and reuses it for every injection.
 */
package com.telrivel.common.di.inspiration

import com.telrivel.common.network.CommonApi
import com.telrivel.common.ui.inspiration.InspirationMessagesPresenter
import dagger.Module
import dagger.Provides
import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ForInspirationMessages

@Module
class InspirationMessagesModule {

    @ForInspirationMessages
    @Provides
    fun providesInspirationMessagesPresenter(api: CommonApi) = InspirationMessagesPresenter(api)
}
