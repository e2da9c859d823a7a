/*
 * Fetches news for NewsView and changes its read and liked state on the server. After a read is
 * recorded or a like changes, the same list (all or favorites) is fetched again, so the view shows
 * what the server now holds. runFor is given this presenter and a callback that receives the view
 * and the result.
 */
package com.telrivel.common.ui.news

import com.telrivel.common.base.BaseRxPresenter
import com.telrivel.common.base.BaseView
import com.telrivel.common.model.News
import com.telrivel.common.network.CommonApi
import com.telrivel.common.utils.Constants
import com.telrivel.common.utils.runFor

interface NewsView : BaseView {
    fun showNews(news: List<News>)
    fun showArticle(news: News)
}

class NewsPresenter(private val api: CommonApi) : BaseRxPresenter<NewsView>() {

    /** All the news, or only the liked ones ([favorites]). */
    fun loadNews(favorites: Boolean) {
        // The flag picks the endpoint; each result replaces the whole list on screen.
        mDisposable?.add((if (favorites) api.getFavoriteNews() else api.getNews()).runFor(this) { view, news -> view.showNews(news) })
    }

    /** Shows the article; one not read yet is marked read first. */
    fun open(news: News, favorites: Boolean) {
        // An already read item opens at once with no request. Otherwise the article comes from the
        // server's reply to readNews, and the list is reloaded so the row loses its bold.
        if (news.isRead == Constants.IS_READ) ifViewAttached { it.showArticle(news) }
        else mDisposable?.add(api.readNews(news.id).runFor(this) { view, read ->
            view.showArticle(read)
            loadNews(favorites)
        })
    }

    fun toggleLike(news: News, favorites: Boolean) {
        val request = if (news.isLiked == Constants.IS_LIKED) api.unlikeNews(news.id) else api.likeNews(news.id)
        // The like or unlike reply is ignored; the list is simply reloaded.
        mDisposable?.add(request.runFor(this) { _, _ -> loadNews(favorites) })
    }
}
