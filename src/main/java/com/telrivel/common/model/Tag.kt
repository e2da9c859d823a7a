/*
 * Stores a label linked to one UserProfile; that profile's tags list is filled from these links.
 */
package com.telrivel.common.model

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

@Entity
class Tag {
    @Id(assignable = true)
    var id: Long = 0

    val userProfile: ToOne<UserProfile> = ToOne(this, Tag_.userProfile)

    @JvmField
    @Transient
    var __boxStore: BoxStore? = null
}
