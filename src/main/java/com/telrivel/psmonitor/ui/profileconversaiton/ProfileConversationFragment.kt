/*
 * Adapts the shared profile-conversation screen to this app. It supplies the community,
 * edit-profile, conversation, reply and post-conversation screen classes that the base class
 * navigates to. It also injects its dependencies from the app-wide component, using a module built
 * on the host activity.
 */
package com.telrivel.psmonitor.ui.profileconversaiton

import android.app.Activity
import com.telrivel.common.di.profileconversation.ProfileConversationModule
import com.telrivel.common.ui.community.CommunityFragmentAbs
import com.telrivel.common.ui.conversation.ConversationFragmentAbs
import com.telrivel.common.ui.editprofile.EditProfileFragmentAbs
import com.telrivel.common.ui.postconversation.PostConversationFragmentAbs
import com.telrivel.common.ui.profileconversation.ProfileConversationFragmentAbs
import com.telrivel.common.ui.reply.ReplyFragmentAbs
import com.telrivel.psmonitor.app.PmApplication
import com.telrivel.psmonitor.ui.community.CommunityFragment
import com.telrivel.psmonitor.ui.conversation.ConversationFragment
import com.telrivel.psmonitor.ui.editprofile.EditProfileFragment
import com.telrivel.psmonitor.ui.postconversation.PostConversationFragment
import com.telrivel.psmonitor.ui.reply.ReplyFragment

class ProfileConversationFragment : ProfileConversationFragmentAbs() {

    override fun getCommunityFragmentClass(): Class<CommunityFragmentAbs> {
        // Generics are erased at runtime, so each of these unchecked casts only retypes the class
        // object and does not check it.
        return CommunityFragment::class.java as Class<CommunityFragmentAbs>
    }

    override fun getEditProfileFragmentClass(): Class<EditProfileFragmentAbs> {
        return EditProfileFragment::class.java as Class<EditProfileFragmentAbs>
    }

    override fun getConversationFragmentClass(): Class<ConversationFragmentAbs> {
        return ConversationFragment::class.java as Class<ConversationFragmentAbs>
    }

    override fun getReplyFragmentClass(): Class<ReplyFragmentAbs> {
        return ReplyFragment::class.java as Class<ReplyFragmentAbs>
    }

    override fun injectPresenter() {
        // Casting activity to a non-null Activity throws when the fragment is detached, so
        // injection must happen while it is attached.
        PmApplication.appComponent.plus(ProfileConversationModule(activity as Activity)).inject(this)
    }

    override fun getPostConversationFragmentClass(): Class<PostConversationFragmentAbs> {
        return PostConversationFragment::class.java as Class<PostConversationFragmentAbs>
    }
}
