/*
 * Shows a list of news rows and passes taps to NewsPresenter, which calls back showNews and
 * showArticle. A subclass sets favorites to show only the liked rows. onViewCreated wires the
 * favorites button and asks for the first load. Each later reload comes from the presenter after a
 * read or like change, and showNews rebuilds every row from scratch each time.
 */
package com.telrivel.common.ui.news

import android.app.AlertDialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.telrivel.common.R
import com.telrivel.common.base.BaseMvpFragment
import com.telrivel.common.model.News
import com.telrivel.common.ui.favoritenews.FavoriteNewsFragmentAbs
import com.telrivel.common.utils.Constants
import javax.inject.Inject

/** The news, unread ones in bold: opening one shows it and marks it read; each can be liked; the liked ones are the favorites. */
abstract class NewsFragmentAbs : BaseMvpFragment<NewsView, NewsPresenter>(), NewsView {

    @Inject
    lateinit var mPresenter: NewsPresenter

    /** Only the liked news. */
    protected open val favorites = false

    /**
     * Instantiated by reflection with newInstance, so the returned class needs a public
     * no-argument constructor.
     */
    abstract fun getFavoriteNewsFragmentClass(): Class<FavoriteNewsFragmentAbs>

    override fun createPresenter() = mPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_news, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.btn_favorite_news).apply {
            // On the favorites list, the button that would open the favorites list again is
            // hidden.
            visibility = if (favorites) View.GONE else View.VISIBLE
            setOnClickListener { mAppActivity.mBackstack.push(getFavoriteNewsFragmentClass().newInstance()) }
        }
        // The same flag goes to every presenter call, so reloads after a change fetch the same
        // list this screen shows.
        mPresenter.loadNews(favorites)
    }

    override fun onResume() {
        super.onResume()
        mAppActivity.setTitle(if (favorites) R.string.favorite_news_title else R.string.news_title)
    }

    override fun showNews(news: List<News>) {
        val list = requireView().findViewById<LinearLayout>(R.id.ll_news_list)
        // Old rows are cleared first; without this, every reload would append a second copy of the
        // list.
        list.removeAllViews()
        requireView().findViewById<View>(R.id.tv_no_news).visibility = if (news.isEmpty()) View.VISIBLE else View.GONE
        news.forEach { item ->
            val row = layoutInflater.inflate(R.layout.item_news, list, false)
            row.findViewById<TextView>(R.id.tv_news_title).apply {
                text = item.title
                // Any isRead value other than Constants.IS_READ is drawn bold.
                setTypeface(null, if (item.isRead == Constants.IS_READ) Typeface.NORMAL else Typeface.BOLD)
            }
            row.findViewById<TextView>(R.id.tv_news_date).text = item.createdAt
            row.findViewById<TextView>(R.id.btn_like_news).apply {
                // The selected state drives both the label and the look. The presenter reads
                // item.isLiked, not this state, to choose between like and unlike.
                isSelected = item.isLiked == Constants.IS_LIKED
                setText(if (isSelected) R.string.news_liked else R.string.news_like)
                setOnClickListener { mPresenter.toggleLike(item, favorites) }
            }
            // A tap anywhere else on the row opens the article; an unread one is marked read
            // first.
            row.setOnClickListener { mPresenter.open(item, favorites) }
            list.addView(row)
        }
    }

    override fun showArticle(news: News) {
        // The OK button has a null listener, so it only dismisses the dialog.
        AlertDialog.Builder(requireContext()).setTitle(news.title).setMessage(news.text).setPositiveButton(android.R.string.ok, null).show()
    }
}
