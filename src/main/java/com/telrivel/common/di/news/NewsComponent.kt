/*
 * Injects both the news and favourite-news screens; when one component injects both, they share
 * the ForNews-scoped presenter.
 */
package com.telrivel.common.di.news

import com.telrivel.common.ui.favoritenews.FavoriteNewsFragmentAbs
import com.telrivel.common.ui.news.NewsFragmentAbs
import dagger.Subcomponent

@ForNews
@Subcomponent(modules = [NewsModule::class])
interface NewsComponent {
    fun inject(fragment: NewsFragmentAbs)
    fun inject(fragment: FavoriteNewsFragmentAbs)
}
