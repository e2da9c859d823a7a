/*
 * Injects ReplyFragmentAbs with ReplyModule's presenter, scoped ForReply.
 */
package com.telrivel.common.di.reply

import com.telrivel.common.ui.reply.ReplyFragmentAbs
import dagger.Subcomponent

@ForReply
@Subcomponent(modules = [ReplyModule::class])
interface ReplyComponent {
    fun inject(fragment: ReplyFragmentAbs)
}
