/*
 * Reads the post id from its arguments, loads that post and its replies through the presenter, and
 * draws the post with the shared community row above a list of reply rows. As the post row's
 * PostActions target, it opens the reply and author screens and sends likes to the presenter. It
 * ignores taps on the post itself, since the post is already open. The report button opens the
 * report screen for the same id.
 */
package com.telrivel.common.ui.conversation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.telrivel.common.R
import com.telrivel.common.base.BaseMvpFragment
import com.telrivel.common.model.Post
import com.telrivel.common.model.Reply
import com.telrivel.common.ui.community.CommunityFragmentAbs
import com.telrivel.common.ui.community.PostActions
import com.telrivel.common.ui.community.argumentId
import com.telrivel.common.ui.community.displayName
import com.telrivel.common.ui.community.postRow
import com.telrivel.common.ui.community.withId
import com.telrivel.common.ui.profileconversation.ProfileConversationFragmentAbs
import com.telrivel.common.ui.reply.ReplyFragmentAbs
import com.telrivel.common.ui.reportpost.ReportPostFragmentAbs
import javax.inject.Inject

/** One conversation (the post of Class.withId): the post, its replies; reply, report the post, visit an author. */
abstract class ConversationFragmentAbs : BaseMvpFragment<ConversationView, ConversationPresenter>(), ConversationView, PostActions {

    @Inject
    lateinit var mPresenter: ConversationPresenter

    abstract fun getCommunityFragmentClass(): Class<CommunityFragmentAbs>
    abstract fun getReplyFragmentClass(): Class<ReplyFragmentAbs>
    abstract fun getProfileConversationFragmentClass(): Class<ProfileConversationFragmentAbs>
    abstract fun getReportPostFragmentClass(): Class<ReportPostFragmentAbs>

    override fun createPresenter() = mPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_conversation, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.btn_report_post).setOnClickListener {
            // The report screen gets the same id this screen was opened with, which is the post's
            // id.
            mAppActivity.mBackstack.push(getReportPostFragmentClass().withId(argumentId))
        }
        mPresenter.loadConversation(argumentId)
    }

    override fun onResume() {
        super.onResume()
        mAppActivity.setTitle(R.string.conversation_title)
    }

    override fun showConversation(post: Post, replies: List<Reply>) {
        // The post and its replies arrive together from the presenter's zip, so both are redrawn
        // in one pass.
        showPost(post)
        val list = requireView().findViewById<LinearLayout>(R.id.ll_replies)
        // Old reply rows are removed first, so a reload does not duplicate them.
        list.removeAllViews()
        requireView().findViewById<View>(R.id.tv_no_replies).visibility = if (replies.isEmpty()) View.VISIBLE else View.GONE
        replies.forEach { reply ->
            val row = layoutInflater.inflate(R.layout.item_reply, list, false)
            row.findViewById<TextView>(R.id.tv_reply_author).apply {
                text = reply.patient?.displayName()
                // A reply with no author shows no name, and tapping it does nothing.
                setOnClickListener { reply.patient?.let { onAuthorClicked(it.id) } }
            }
            row.findViewById<TextView>(R.id.tv_reply_text).text = reply.text
            row.findViewById<TextView>(R.id.tv_reply_date).text = reply.createdAt
            list.addView(row)
        }
    }

    /**
     * This is also called on its own after a like, so only the post row is replaced and the
     * replies stay as drawn.
     */
    override fun showPost(post: Post) {
        val holder = requireView().findViewById<LinearLayout>(R.id.ll_post)
        holder.removeAllViews()
        holder.addView(postRow(holder, post, this))
    }

    override fun onAuthorClicked(patientId: Long) = mAppActivity.mBackstack.push(getProfileConversationFragmentClass().withId(patientId))

    /**
     * Left empty because the post is already open here, so tapping its row does nothing.
     */
    override fun onPostClicked(post: Post) {}

    override fun onReplyClicked(post: Post) = mAppActivity.mBackstack.push(getReplyFragmentClass().withId(post.id))

    override fun onLikeClicked(post: Post) = mPresenter.toggleLike(post)
}
