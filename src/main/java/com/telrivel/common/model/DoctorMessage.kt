package com.telrivel.common.model

/** A message from the user's provider; a question (Constants.DR_MESSAGE_QUESTION) takes the user's answer. */
class DoctorMessage {
    var id: Long = 0
    var type: String? = null
    var text: String? = null
    var createdAt: String? = null
    var isRead: Boolean = false
    var myAnswer: String? = null
}
