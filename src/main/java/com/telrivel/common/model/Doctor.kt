package com.telrivel.common.model

/** A provider the user can link to. */
class Doctor {
    var id: Long = 0
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null

    val fullName: String get() = listOfNotNull(firstName, lastName).joinToString(" ")
}
