package com.telrivel.common.ui.favoritenews

import com.telrivel.common.ui.news.NewsFragmentAbs

/** The news the user liked; unliking one takes it off. */
abstract class FavoriteNewsFragmentAbs : NewsFragmentAbs() {

    override val favorites = true

    /** Not offered here: this is the favorites list. */
    override fun getFavoriteNewsFragmentClass(): Class<FavoriteNewsFragmentAbs> = FavoriteNewsFragmentAbs::class.java
}
