/*
 * Sends a reply to a post and calls onReplySent on the view once it succeeds; blank text only
 * shows a toast, and other text is sent trimmed.
 */
package com.telrivel.common.ui.reply

import com.telrivel.common.R
import com.telrivel.common.base.BaseRxPresenter
import com.telrivel.common.base.BaseView
import com.telrivel.common.network.CommonApi
import com.telrivel.common.network.entity.ReplyRequest
import com.telrivel.common.utils.runFor

interface ReplyView : BaseView {
    fun onReplySent()
}

class ReplyPresenter(private val api: CommonApi) : BaseRxPresenter<ReplyView>() {

    fun sendReply(postId: Long, text: String) {
        if (text.isBlank()) {
            ifViewAttached { it.toast(R.string.reply_empty) }
            return
        }
        mDisposable?.add(api.replyToPost(postId, ReplyRequest(text.trim())).runFor(this) { view, _ -> view.onReplySent() })
    }
}
