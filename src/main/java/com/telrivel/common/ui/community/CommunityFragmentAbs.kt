/*
 * Shows the community feed. onViewCreated wires the new-post button and asks the presenter for
 * posts, and showPosts draws them through the shared row builder. Each PostActions callback pushes
 * the matching screen with the post or author id, except likes, which go to the presenter.
 */
package com.telrivel.common.ui.community

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telrivel.common.R
import com.telrivel.common.base.BaseMvpFragment
import com.telrivel.common.model.Post
import com.telrivel.common.ui.conversation.ConversationFragmentAbs
import com.telrivel.common.ui.postconversation.PostConversationFragmentAbs
import com.telrivel.common.ui.profileconversation.ProfileConversationFragmentAbs
import com.telrivel.common.ui.reply.ReplyFragmentAbs
import javax.inject.Inject

/** The community: every conversation, the last updated first; each can be liked, opened, answered, its author visited. */
abstract class CommunityFragmentAbs : BaseMvpFragment<CommunityView, CommunityPresenter>(), CommunityView, PostActions {

    @Inject
    lateinit var mPresenter: CommunityPresenter

    abstract fun getReplyFragmentClass(): Class<ReplyFragmentAbs>
    abstract fun getProfileConversationFragmentClass(): Class<ProfileConversationFragmentAbs>
    abstract fun getConversationFragmentClass(): Class<ConversationFragmentAbs>
    abstract fun getCommunityFragmentClass(): Class<CommunityFragmentAbs>
    abstract fun getPostConversationFragmentClass(): Class<PostConversationFragmentAbs>

    override fun createPresenter() = mPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_community, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.btn_new_post).setOnClickListener {
            // The new-post screen is created with no arguments, unlike the id-carrying screens
            // below.
            mAppActivity.mBackstack.push(getPostConversationFragmentClass().newInstance())
        }
        // Posts are requested each time the view is created, and the rows appear once the
        // presenter answers.
        mPresenter.loadPosts()
    }

    override fun onResume() {
        super.onResume()
        mAppActivity.setTitle(R.string.community_title)
    }

    override fun showPosts(posts: List<Post>) {
        // The empty-list message shows only for an empty list. The rows are rebuilt either way, so
        // old rows are cleared even when nothing new arrives.
        requireView().findViewById<View>(R.id.tv_no_posts).visibility = if (posts.isEmpty()) View.VISIBLE else View.GONE
        showPostRows(requireView().findViewById<LinearLayout>(R.id.ll_posts), posts, this)
    }

    /**
     * Each screen gets its id through withId, and the opened fragment reads it back as argumentId.
     */
    override fun onAuthorClicked(patientId: Long) = mAppActivity.mBackstack.push(getProfileConversationFragmentClass().withId(patientId))

    override fun onPostClicked(post: Post) = mAppActivity.mBackstack.push(getConversationFragmentClass().withId(post.id))

    override fun onReplyClicked(post: Post) = mAppActivity.mBackstack.push(getReplyFragmentClass().withId(post.id))

    /**
     * A like goes through the presenter, which reloads the whole list afterwards instead of
     * patching one row.
     */
    override fun onLikeClicked(post: Post) = mPresenter.toggleLike(post)
}
