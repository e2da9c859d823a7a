/*
 * Builds the news presenter from CommonApi; ForNews keeps it once per NewsComponent, shared by
 * both screens it injects.
 */
package com.telrivel.common.di.news

import com.telrivel.common.network.CommonApi
import com.telrivel.common.ui.news.NewsPresenter
import dagger.Module
import dagger.Provides
import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ForNews

@Module
class NewsModule {

    @ForNews
    @Provides
    fun providesNewsPresenter(api: CommonApi) = NewsPresenter(api)
}
