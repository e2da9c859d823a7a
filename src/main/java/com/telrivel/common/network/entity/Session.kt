package com.telrivel.common.network.entity

import com.google.gson.annotations.SerializedName
import com.telrivel.common.model.User

/** What log-in and sign-up send; sign-up adds the profile fields and the e-mail consent (1 = yes). */
class LoginRequest(val email: String, val password: String)

class SignUpRequest(val email: String, val password: String, val firstName: String, val lastName: String, val allowEmails: Int)

class RestorePasswordRequest(val email: String)

/** A session: the access token for later calls and the account it belongs to. */
class LoginResponse(@SerializedName("access_token") val accessToken: String, val user: User)
