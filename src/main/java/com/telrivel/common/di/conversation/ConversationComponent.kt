/*
 * Injects ConversationFragmentAbs; ConversationModule's presenter is created once per instance of
 * this component.
 */
package com.telrivel.common.di.conversation

import com.telrivel.common.ui.conversation.ConversationFragmentAbs
import dagger.Subcomponent

@ForConversation
@Subcomponent(modules = [ConversationModule::class])
interface ConversationComponent {
    fun inject(fragment: ConversationFragmentAbs)
}
