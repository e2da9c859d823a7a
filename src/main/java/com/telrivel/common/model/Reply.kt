package com.telrivel.common.model

/** An answer in a conversation (the post postId), with its author. */
class Reply {
    var id: Long = 0
    var postId: Long = 0
    var text: String? = null
    var createdAt: String? = null
    var patient: UserProfile? = null
}
