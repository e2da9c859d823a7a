/*
 * Connects the shared favorite-news screen to this app by injecting its presenter through a
 * subcomponent built with NewsModule.
 */
package com.telrivel.psmonitor.ui.favoritenews

import com.telrivel.common.di.news.NewsModule
import com.telrivel.common.ui.favoritenews.FavoriteNewsFragmentAbs
import com.telrivel.psmonitor.app.PmApplication

class FavoriteNewsFragment : FavoriteNewsFragmentAbs(){

    override fun injectPresenter() {
        PmApplication.appComponent.plus(NewsModule()).inject(this)
    }
}
