package com.telrivel.common.model

/**
 * A community conversation. patient (the author) and isLiked (Constants.IS_LIKED / IS_UNLIKED for the user) come
 * when the request's expand names them; likes and replies are counts.
 */
class Post {
    var id: Long = 0
    var patientId: Long = 0
    var text: String? = null
    var image: File? = null
    var createdAt: String? = null
    var updatedAt: String? = null
    var likes: Int = 0
    var replies: Int = 0
    var patient: UserProfile? = null
    var isLiked: String? = null
}
