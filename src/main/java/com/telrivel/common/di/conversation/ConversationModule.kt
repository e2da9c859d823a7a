/*
 * Supplies the conversation presenter, built from CommonApi and held once per
 * ConversationComponent by ForConversation; the screen constructs the module with its hosting
 * activity.
 */
package com.telrivel.common.di.conversation

import android.app.Activity
import com.telrivel.common.network.CommonApi
import com.telrivel.common.ui.conversation.ConversationPresenter
import dagger.Module
import dagger.Provides
import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ForConversation

@Module
class ConversationModule(val activity: Activity) {

    @ForConversation
    @Provides
    fun providesConversationPresenter(api: CommonApi) = ConversationPresenter(api)
}
