package com.telrivel.common.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/** The account behind a profile: its e-mail and, for social sign-in, the OAuth client. */
@Entity
class User {
    @Id(assignable = true)
    var id: Long = 0
    var email: String? = null
    var oauthClient: String? = null
    var oauthClientId: String? = null
}
