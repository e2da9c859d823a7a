/*
 * Member page: shows one patient's profile and posts, loaded by ProfileConversationPresenter for
 * argumentId. showPatient's isMine flag decides whether the edit-profile and new-post actions
 * appear. Posts are drawn by the shared showPostRows, and this fragment receives the row taps as
 * PostActions.
 */
package com.telrivel.common.ui.profileconversation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.telrivel.common.R
import com.telrivel.common.base.BaseMvpFragment
import com.telrivel.common.model.Post
import com.telrivel.common.model.UserProfile
import com.telrivel.common.ui.community.CommunityFragmentAbs
import com.telrivel.common.ui.community.PostActions
import com.telrivel.common.ui.community.argumentId
import com.telrivel.common.ui.community.displayName
import com.telrivel.common.ui.community.showPostRows
import com.telrivel.common.ui.community.withId
import com.telrivel.common.ui.conversation.ConversationFragmentAbs
import com.telrivel.common.ui.editprofile.EditProfileFragmentAbs
import com.telrivel.common.ui.editprofile.pictureUrl
import com.telrivel.common.ui.postconversation.PostConversationFragmentAbs
import com.telrivel.common.ui.reply.ReplyFragmentAbs
import javax.inject.Inject

/** A member (Class.withId) and their conversations; on the user's own page, editing the profile and a new post. */
abstract class ProfileConversationFragmentAbs : BaseMvpFragment<ProfileConversationView, ProfileConversationPresenter>(),
    ProfileConversationView, PostActions {

    /**
     * Injected before createPresenter hands it to the MVP base.
     */
    @Inject
    lateinit var mPresenter: ProfileConversationPresenter

    abstract fun getCommunityFragmentClass(): Class<CommunityFragmentAbs>
    abstract fun getEditProfileFragmentClass(): Class<EditProfileFragmentAbs>
    /**
     * Post taps open this screen with the post's id through withId.
     */
    abstract fun getConversationFragmentClass(): Class<ConversationFragmentAbs>
    abstract fun getReplyFragmentClass(): Class<ReplyFragmentAbs>
    abstract fun getPostConversationFragmentClass(): Class<PostConversationFragmentAbs>

    override fun createPresenter() = mPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_profile_conversation, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both buttons sit inside ll_my_actions, which is hidden unless the page is the user's
        // own.
        view.findViewById<View>(R.id.btn_edit_profile).setOnClickListener { mAppActivity.mBackstack.push(getEditProfileFragmentClass().newInstance()) }
        view.findViewById<View>(R.id.btn_new_post).setOnClickListener { mAppActivity.mBackstack.push(getPostConversationFragmentClass().newInstance()) }
        // argumentId selects the member whose profile and posts are loaded.
        mPresenter.loadPatient(argumentId)
    }

    override fun onResume() {
        super.onResume()
        mAppActivity.setTitle(R.string.member_title)
    }

    override fun showPatient(patient: UserProfile, isMine: Boolean) {
        val view = requireView()
        view.findViewById<TextView>(R.id.tv_name).text = patient.displayName()
        // member_stats takes likes, then replies.
        view.findViewById<TextView>(R.id.tv_member_stats).text = getString(R.string.member_stats, patient.likes, patient.replies)
        Glide.with(this).load(patient.pictureUrl()).placeholder(R.drawable.ic_profile_picture).into(view.findViewById<ImageView>(R.id.iv_avatar))
        // The own-actions row is shown only when the presenter reports that the page is the
        // user's.
        view.findViewById<View>(R.id.ll_my_actions).visibility = if (isMine) View.VISIBLE else View.GONE
    }

    override fun showPosts(posts: List<Post>) {
        requireView().findViewById<View>(R.id.tv_no_posts).visibility = if (posts.isEmpty()) View.VISIBLE else View.GONE
        // Rows are built by the shared helper, and taps come back to the PostActions methods
        // below.
        showPostRows(requireView().findViewById<LinearLayout>(R.id.ll_posts), posts, this)
    }

    /**
     * Author taps do nothing on this screen.
     */
    override fun onAuthorClicked(patientId: Long) {}

    /**
     * Opens the conversation screen for the tapped post's id.
     */
    override fun onPostClicked(post: Post) = mAppActivity.mBackstack.push(getConversationFragmentClass().withId(post.id))

    /**
     * Opens the reply screen for the tapped post's id.
     */
    override fun onReplyClicked(post: Post) = mAppActivity.mBackstack.push(getReplyFragmentClass().withId(post.id))

    /**
     * Like taps do nothing on this screen.
     */
    override fun onLikeClicked(post: Post) {}
}
