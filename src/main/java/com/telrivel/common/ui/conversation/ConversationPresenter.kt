/*
 * Requests a post and its replies together and delivers them to the view as one pair. A like
 * toggle redraws just the post, using the server's answer.
 */
package com.telrivel.common.ui.conversation

import com.telrivel.common.base.BaseRxPresenter
import com.telrivel.common.base.BaseView
import com.telrivel.common.model.Post
import com.telrivel.common.model.Reply
import com.telrivel.common.network.CommonApi
import com.telrivel.common.ui.community.toggleLike
import com.telrivel.common.utils.runFor
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

interface ConversationView : BaseView {
    fun showConversation(post: Post, replies: List<Reply>)
    fun showPost(post: Post)
}

class ConversationPresenter(private val api: CommonApi) : BaseRxPresenter<ConversationView>() {

    /** The post with its author and the user's like, and its replies. */
    fun loadConversation(postId: Long) {
        // zip emits only once both requests have answered, pairing the first post with the first
        // reply list. If either request fails, the pair fails.
        val both = Observable.zip(api.getPost(postId), api.getReplies(postId), BiFunction { post: Post, replies: List<Reply> -> post to replies })
        mDisposable?.add(both.runFor(this) { view, (post, replies) -> view.showConversation(post, replies) })
    }

    fun toggleLike(post: Post) {
        mDisposable?.add(api.toggleLike(post).runFor(this) { view, updated -> view.showPost(updated) })
    }
}
