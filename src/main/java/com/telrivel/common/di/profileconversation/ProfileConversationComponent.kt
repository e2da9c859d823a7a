/*
 * Injects ProfileConversationFragmentAbs; its presenter and UserDao are scoped
 * ForProfileConversation, one each per component instance.
 */
package com.telrivel.common.di.profileconversation

import com.telrivel.common.ui.profileconversation.ProfileConversationFragmentAbs
import dagger.Subcomponent

@ForProfileConversation
@Subcomponent(modules = [ProfileConversationModule::class])
interface ProfileConversationComponent {
    fun inject(fragment: ProfileConversationFragmentAbs)
}
