/*
 * Fills in the shared post-conversation screen for this app: where its dependencies come from,
 * which community screen class to open, and which file-provider authority to use.
 */
package com.telrivel.psmonitor.ui.postconversation

import android.app.Activity
import com.telrivel.common.di.postconversation.PostConversationModule
import com.telrivel.common.ui.community.CommunityFragmentAbs
import com.telrivel.common.ui.postconversation.PostConversationFragmentAbs
import com.telrivel.psmonitor.app.PmApplication
import com.telrivel.psmonitor.ui.community.CommunityFragment

class PostConversationFragment : PostConversationFragmentAbs() {

    override fun injectPresenter() {
        // Casting activity to a non-null Activity throws if the fragment is not attached, so
        // injection must run while it is attached.
        PmApplication.appComponent.plus(PostConversationModule(activity as Activity)).inject(this)
    }

    override fun getCommunityFragmentClass(): Class<CommunityFragmentAbs> {
        return CommunityFragment::class.java as Class<CommunityFragmentAbs>
    }

    override fun getFileProviderPath(): String {
        return "com.telrivel.psmonitor.fileprovider"
    }
}
