/*
 * Supplies the shared news screen with this app's favorite-news fragment class, and injects its
 * presenter through the application component extended with a news module.
 */
package com.telrivel.psmonitor.ui.news

import com.telrivel.common.di.news.NewsModule
import com.telrivel.common.ui.favoritenews.FavoriteNewsFragmentAbs
import com.telrivel.common.ui.news.NewsFragmentAbs
import com.telrivel.psmonitor.app.PmApplication
import com.telrivel.psmonitor.ui.favoritenews.FavoriteNewsFragment

class NewsFragment : NewsFragmentAbs() {
    @Suppress("UNCHECKED_CAST")
    override fun getFavoriteNewsFragmentClass(): Class<FavoriteNewsFragmentAbs> {
        return FavoriteNewsFragment::class.java as Class<FavoriteNewsFragmentAbs>
    }

    override fun injectPresenter() {
        PmApplication.appComponent.plus(NewsModule()).inject(this)
    }
}
