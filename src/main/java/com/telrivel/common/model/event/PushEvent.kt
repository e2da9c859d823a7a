package com.telrivel.common.model.event

import com.telrivel.common.model.NotificationExtras

/** A push message sent to the screens over RxBus: its text, its category (Constants.PUSH_*) and the inspiration payload. */
data class PushEvent(val message: String, val category: String, val extras: NotificationExtras?)
