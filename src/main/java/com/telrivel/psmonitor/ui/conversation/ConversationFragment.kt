/*
 * Conversation screen that injects itself through the app component extended with a conversation
 * module and gives its base class the concrete community, reply, profile conversation and report
 * post fragment classes.
 */
package com.telrivel.psmonitor.ui.conversation

import android.app.Activity

import com.telrivel.common.di.conversation.ConversationModule
import com.telrivel.common.ui.community.CommunityFragmentAbs
import com.telrivel.common.ui.conversation.ConversationFragmentAbs
import com.telrivel.common.ui.profileconversation.ProfileConversationFragmentAbs
import com.telrivel.common.ui.reply.ReplyFragmentAbs
import com.telrivel.common.ui.reportpost.ReportPostFragmentAbs
import com.telrivel.psmonitor.app.PmApplication
import com.telrivel.psmonitor.ui.community.CommunityFragment
import com.telrivel.psmonitor.ui.profileconversaiton.ProfileConversationFragment
import com.telrivel.psmonitor.ui.reply.ReplyFragment
import com.telrivel.psmonitor.ui.reportpost.ReportPostFragment

class ConversationFragment: ConversationFragmentAbs() {

    override fun injectPresenter() {
        // Needs an attached fragment, because if activity is null the cast to Activity throws.
        PmApplication.appComponent.plus(ConversationModule(activity as Activity)).inject(this)
    }

    /**
     * Each getter casts a concrete class object to the base's Class type. The cast is unchecked at
     * run time, so the returned class must really extend that base.
     */
    override fun getCommunityFragmentClass(): Class<CommunityFragmentAbs> {
        return CommunityFragment::class.java as Class<CommunityFragmentAbs>
    }

    override fun getReplyFragmentClass(): Class<ReplyFragmentAbs> {
        return ReplyFragment::class.java as Class<ReplyFragmentAbs>
    }

    override fun getProfileConversationFragmentClass(): Class<ProfileConversationFragmentAbs> {
        return ProfileConversationFragment::class.java as Class<ProfileConversationFragmentAbs>
    }

    override fun getReportPostFragmentClass(): Class<ReportPostFragmentAbs> {
        return ReportPostFragment::class.java as Class<ReportPostFragmentAbs>
    }
}
