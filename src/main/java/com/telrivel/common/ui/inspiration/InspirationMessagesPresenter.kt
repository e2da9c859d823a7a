/*
 * Presenter for the inspiration screen: loadMessages fetches the messages from CommonApi and,
 * through runFor, passes them to the attached view's showMessages, keeping the subscription in
 * mDisposable.
 */
package com.telrivel.common.ui.inspiration

import com.telrivel.common.base.BaseRxPresenter
import com.telrivel.common.base.BaseView
import com.telrivel.common.model.InspirationMessage
import com.telrivel.common.network.CommonApi
import com.telrivel.common.utils.runFor

interface InspirationMessagesView : BaseView {
    fun showMessages(messages: List<InspirationMessage>)
}

class InspirationMessagesPresenter(private val api: CommonApi) : BaseRxPresenter<InspirationMessagesView>() {

    fun loadMessages() {
        mDisposable?.add(api.getInspirationMessages().runFor(this) { view, messages -> view.showMessages(messages) })
    }
}
