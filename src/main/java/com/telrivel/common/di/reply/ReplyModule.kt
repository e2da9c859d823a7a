/*
 * Builds the reply presenter from CommonApi; ForReply keeps one per ReplyComponent.
 */
package com.telrivel.common.di.reply

import com.telrivel.common.network.CommonApi
import com.telrivel.common.ui.reply.ReplyPresenter
import dagger.Module
import dagger.Provides
import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ForReply

@Module
class ReplyModule {

    @ForReply
    @Provides
    fun providesReplyPresenter(api: CommonApi) = ReplyPresenter(api)
}
