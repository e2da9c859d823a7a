/*
 * Stores a provider request's id as its own ObjectBox entity.
 */
package com.telrivel.common.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class PendingDoctorProfile {
    @Id(assignable = true)
    var id: Long = 0
}
