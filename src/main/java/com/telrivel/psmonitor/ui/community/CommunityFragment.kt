/*
 * Community screen that performs dependency injection and gives its base class the app's concrete
 * reply, profile conversation, conversation, post conversation and community fragment classes.
 * Each getter casts a subclass's class object to the base type, since Class is invariant in its
 * type parameter.
 */
package com.telrivel.psmonitor.ui.community

import android.app.Activity

import com.telrivel.common.di.community.CommunityModule
import com.telrivel.common.ui.community.CommunityFragmentAbs
import com.telrivel.common.ui.conversation.ConversationFragmentAbs
import com.telrivel.common.ui.postconversation.PostConversationFragmentAbs
import com.telrivel.common.ui.profileconversation.ProfileConversationFragmentAbs
import com.telrivel.common.ui.reply.ReplyFragmentAbs
import com.telrivel.psmonitor.app.PmApplication
import com.telrivel.psmonitor.ui.conversation.ConversationFragment
import com.telrivel.psmonitor.ui.postconversation.PostConversationFragment
import com.telrivel.psmonitor.ui.profileconversaiton.ProfileConversationFragment
import com.telrivel.psmonitor.ui.reply.ReplyFragment

class CommunityFragment : CommunityFragmentAbs() {
    override fun getReplyFragmentClass(): Class<ReplyFragmentAbs> {
        return ReplyFragment::class.java as Class<ReplyFragmentAbs>
    }

    override fun getProfileConversationFragmentClass(): Class<ProfileConversationFragmentAbs> {
        return ProfileConversationFragment::class.java as Class<ProfileConversationFragmentAbs>
    }

    override fun getConversationFragmentClass(): Class<ConversationFragmentAbs> {
        return ConversationFragment::class.java as Class<ConversationFragmentAbs>
    }

    /**
     * Returns its own class, so base code asking for the community screen gets this concrete type.
     */
    override fun getCommunityFragmentClass(): Class<CommunityFragmentAbs> {
        return CommunityFragment::class.java as Class<CommunityFragmentAbs>
    }

    override fun getPostConversationFragmentClass(): Class<PostConversationFragmentAbs> {
        return PostConversationFragment::class.java as Class<PostConversationFragmentAbs>
    }


    override fun injectPresenter() {
        // The module takes the host activity, and the non-null cast throws if the fragment is not
        // attached, so this must run while attached.
        PmApplication.appComponent.plus(CommunityModule(activity as Activity)).inject(this)
    }

}
