/*
 * An inspiration message as getInspirationMessages returns it, in a newest-first list.
 */
package com.telrivel.common.model

class InspirationMessage {
    var id: Long = 0
    var text: String? = null
    var createdAt: String? = null
}
