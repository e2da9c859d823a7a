package com.telrivel.common.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/** A file stored on the server: its address is baseUrl + "/" + path. */
@Entity
class File {
    @Id(assignable = true)
    var id: Long = 0
    var baseUrl: String? = null
    var path: String? = null
}
