package com.telrivel.common.di.postconversation

import com.telrivel.common.ui.postconversation.PostConversationFragmentAbs
import dagger.Subcomponent

@ForPostConversation
@Subcomponent(modules = [PostConversationModule::class])
interface PostConversationComponent {
    /** Also sets mPrefs, from the parent graph. */
    fun inject(fragment: PostConversationFragmentAbs)
}
