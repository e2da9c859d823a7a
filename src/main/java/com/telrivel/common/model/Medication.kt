/*
 * Medication entity that ObjectBox stores and that screens pass to each other as a Parcelable; the
 * private parcel constructor reads the fields in exactly the order writeToParcel writes them.
 */
package com.telrivel.common.model

import android.os.Parcel
import android.os.Parcelable
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.io.Serializable

/**
 * A treatment. Stored ones are the catalogue under the server's id; a tracker's entries point at
 * them through medicationId and carry the count taken that day.
 */
@Entity
class Medication() : Parcelable, Serializable {
    /**
     * Assignable: a put keeps a nonzero id as given, and an id of 0 gets a new one from the store.
     */
    @Id(assignable = true)
    var id: Long = 0
    var name: String? = null
    var medicationId: Long? = null
    var count: Int? = null
    var mine: Boolean = false
    var preventive: Int? = null

    private constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        name = parcel.readString()
        // readValue gives back null for a null that was written, so the nullable fields keep their
        // null; a null class loader is enough for boxed numbers.
        medicationId = parcel.readValue(null) as Long?
        count = parcel.readValue(null) as Int?
        mine = parcel.readInt() != 0
        preventive = parcel.readValue(null) as Int?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeValue(medicationId)
        parcel.writeValue(count)
        parcel.writeInt(if (mine) 1 else 0)
        parcel.writeValue(preventive)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Medication> = object : Parcelable.Creator<Medication> {
            override fun createFromParcel(parcel: Parcel) = Medication(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Medication>(size)
        }
    }
}
