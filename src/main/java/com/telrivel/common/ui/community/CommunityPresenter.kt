package com.telrivel.common.ui.community

import com.telrivel.common.base.BaseRxPresenter
import com.telrivel.common.base.BaseView
import com.telrivel.common.model.Post
import com.telrivel.common.network.CommonApi
import com.telrivel.common.utils.Constants
import com.telrivel.common.utils.runFor
import io.reactivex.Observable

interface CommunityView : BaseView {
    fun showPosts(posts: List<Post>)
}

/** Unlikes a post the user liked, likes it otherwise; the answer is the post as it now stands. */
fun CommonApi.toggleLike(post: Post): Observable<Post> =
    if (post.isLiked == Constants.IS_LIKED) unlikePost(post.id) else likePost(post.id)

class CommunityPresenter(private val api: CommonApi) : BaseRxPresenter<CommunityView>() {

    /** The conversations, the last updated first, with their authors and the user's likes. */
    fun loadPosts() {
        mDisposable?.add(api.getPosts().runFor(this) { view, posts -> view.showPosts(posts) })
    }

    fun toggleLike(post: Post) {
        mDisposable?.add(api.toggleLike(post).runFor(this) { _, _ -> loadPosts() })
    }
}
