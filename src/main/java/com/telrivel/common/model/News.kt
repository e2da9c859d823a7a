package com.telrivel.common.model

/** An article; isLiked and isRead (Constants.IS_LIKED, IS_READ...) are the user's marks, when expanded. */
class News {
    var id: Long = 0
    var title: String? = null
    var text: String? = null
    var createdAt: String? = null
    var isLiked: String? = null
    var isRead: String? = null
}
