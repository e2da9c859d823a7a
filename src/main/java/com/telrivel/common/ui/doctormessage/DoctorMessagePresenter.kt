package com.telrivel.common.ui.doctormessage

import com.telrivel.common.R
import com.telrivel.common.base.BaseRxPresenter
import com.telrivel.common.base.BaseView
import com.telrivel.common.model.DoctorMessage
import com.telrivel.common.network.CommonApi
import com.telrivel.common.network.entity.MessageAnswerRequest
import com.telrivel.common.utils.BaseObserver
import com.telrivel.common.utils.onBackground
import com.telrivel.common.utils.runFor

interface DoctorMessageView : BaseView {
    fun showMessages(messages: List<DoctorMessage>)
}

class DoctorMessagePresenter(private val api: CommonApi) : BaseRxPresenter<DoctorMessageView>() {

    /** Shows the provider's messages; the unread ones are then marked read. */
    fun loadMessages() {
        mDisposable?.add(api.getDoctorMessages().runFor(this) { view, messages ->
            view.showMessages(messages)
            messages.filter { !it.isRead }.forEach {
                mDisposable?.add(api.readDoctorMessage(it.id).onBackground().subscribeWith(BaseObserver<DoctorMessage>()))
            }
        })
    }

    fun answer(message: DoctorMessage, text: String) {
        if (text.isBlank()) {
            ifViewAttached { it.toast(R.string.answer_empty) }
            return
        }
        mDisposable?.add(api.answerDoctorMessage(message.id, MessageAnswerRequest(text.trim())).runFor(this) { _, _ -> loadMessages() })
    }
}
