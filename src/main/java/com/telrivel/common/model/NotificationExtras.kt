package com.telrivel.common.model

/** The payloadData of an inspiration push (JSON): the inspiration message it announces. */
class NotificationExtras {
    var id: Long = 0
    var text: String? = null
}
