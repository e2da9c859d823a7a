/*
 * Holds a user's profile details as a mutable value that can be passed between Android components
 * inside a Parcel, and builds that value from a UserProfile. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order with matching calls, so adding
 * or reordering a property means changing both. Dates travel as Serializable objects and
 * allowEmail as a presence flag plus value. fromUserProfile parses the date strings through
 * BaseUtils and takes the email and OAuth fields from the nested user target.
 */
package com.telrivel.common.model

import android.os.Parcel
import android.os.Parcelable
import com.telrivel.common.utils.BaseUtils
import org.joda.time.DateTime

/**
 * Every property has a default, so an instance can be built empty; allowEmail starts at 0 rather
 * than null.
 */
data class UserProfileState(
        var firstName: String? = null,
        var lastName: String? = null,
        var gender: String? = null,
        var dateOfBirth: DateTime? = null,
        var avatarPath: String? = null,
        var avatarBaseUrl: String? = null,
        var defaultName: String? = null,
        var defaultImagePath: String? = null,
        var defaultImageUrl: String? = null,
        var nextAppointment: DateTime? = null,
        var email: String? = null,
        var allowEmail: Int? = 0,
        var oauthClient: String? = null,
        var oauthClientId: String? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(gender)
        // DateTime is written with writeSerializable, and a null date comes back as null from
        // readSerializable.
        parcel.writeSerializable(dateOfBirth)
        parcel.writeString(avatarPath)
        parcel.writeString(avatarBaseUrl)
        parcel.writeString(defaultName)
        parcel.writeString(defaultImagePath)
        parcel.writeString(defaultImageUrl)
        parcel.writeSerializable(nextAppointment)
        parcel.writeString(email)
        // Presence flag, followed by the value only when it is set
        parcel.writeInt(allowEmail?.let { 1 } ?: 0)
        allowEmail?.let { parcel.writeInt(it) }
        parcel.writeString(oauthClient)
        parcel.writeString(oauthClientId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserProfileState> = object : Parcelable.Creator<UserProfileState> {
            override fun createFromParcel(parcel: Parcel): UserProfileState {
                return UserProfileState(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readSerializable() as DateTime?,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readSerializable() as DateTime?,
                        parcel.readString(),
                        if (parcel.readInt() != 0) {
                            // The second int is read only when the flag is nonzero, mirroring the
                            // writer: allowEmail = 1 writes 1 then 1 and reads back 1, while null
                            // writes only 0 and reads back null.
                            parcel.readInt()
                        } else null,
                        parcel.readString(),
                        parcel.readString()
                )
            }

            // Returns an array of nulls, which the framework fills when reading arrays of this
            // type.
            override fun newArray(size: Int): Array<UserProfileState?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun fromUserProfile(userProfile: UserProfile): UserProfileState {
            return UserProfileState(
                    firstName = userProfile.firstName,
                    lastName = userProfile.lastName,
                    gender = userProfile.gender,
                    dateOfBirth = BaseUtils.getDateFromStringDateResponse(userProfile.dateOfBirth),
                    avatarPath = userProfile.avatarPath,
                    avatarBaseUrl = userProfile.avatarBaseUrl,
                    defaultName = userProfile.defaultName,
                    defaultImagePath = userProfile.defaultImagePath,
                    defaultImageUrl = userProfile.defaultImageUrl,
                    nextAppointment = BaseUtils.getDateFromStringDateResponse(userProfile.nextAppointment),
                    email = userProfile.user?.target?.email,
                    allowEmail = userProfile.allowEmails,
                    oauthClient = userProfile.user?.target?.oauthClient,
                    oauthClientId = userProfile.user?.target?.oauthClientId
            )
        }
    }
}
