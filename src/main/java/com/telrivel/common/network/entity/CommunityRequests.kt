package com.telrivel.common.network.entity

import com.telrivel.common.model.File

/** A new conversation; image: an uploaded photo, or none. */
class PostRequest(val text: String, val image: File?)

class ReplyRequest(val text: String)

class ReportRequest(val reason: String)
