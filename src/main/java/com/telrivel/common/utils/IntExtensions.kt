package com.telrivel.common.utils

/** The server's 0/1 flags: any value but 0 or null is true. */
fun Int?.toBoolean(): Boolean = this != null && this != 0
