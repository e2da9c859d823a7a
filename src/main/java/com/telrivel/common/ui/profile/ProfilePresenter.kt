/*
 * Loads the user's profile, provider status and medications for ProfileView, and updates the daily
 * reminder time. Stored data is shown first. Then the three server calls are joined with zip, so
 * the view gets them together only once all three succeed. Each profile the server returns is
 * saved through dao.saveProfile before it is shown.
 */
package com.telrivel.common.ui.profile

import com.telrivel.common.base.BaseRxPresenter
import com.telrivel.common.base.BaseView
import com.telrivel.common.db.UserDao
import com.telrivel.common.model.Medication
import com.telrivel.common.model.UserProfile
import com.telrivel.common.network.CommonApi
import com.telrivel.common.network.entity.DoctorStatus
import com.telrivel.common.network.entity.ProfileRequest
import com.telrivel.common.ui.editprofile.saveProfile
import com.telrivel.common.utils.runFor
import io.reactivex.Observable
import io.reactivex.functions.Function3

interface ProfileView : BaseView {
    fun showProfile(profile: UserProfile)
    fun showDoctorStatus(status: DoctorStatus)
    /**
     * Gets a mutable copy of the loaded medications.
     */
    fun initMedicationsView(medications: MutableList<Medication>?)
}

class ProfilePresenter(private val api: CommonApi, private val dao: UserDao) : BaseRxPresenter<ProfileView>() {

    /**
     * Holds the three zipped replies together.
     */
    private class Profile(val profile: UserProfile, val status: DoctorStatus, val medications: List<Medication>)

    /** The stored profile at once, then the server's profile (stored in turn), provider and medications. */
    fun loadProfile() {
        /**
         * The stored user is shown at once, if dao returns one.
         */
        dao.getCurrentUser()?.let { profile -> ifViewAttached { it.showProfile(profile) } }
        /**
         * zip waits for one item from each source; an error in any of them fails the whole load.
         */
        val all = Observable.zip(api.getProfile(), api.getDoctorStatus(), api.getMedications(), Function3(::Profile))
        mDisposable?.add(all.runFor(this) { view, it ->
            view.showProfile(dao.saveProfile(it.profile))
            // Doctor status and medications are shown only from the server result.
            view.showDoctorStatus(it.status)
            // A fresh mutable copy is handed over, so the view may change it.
            view.initMedicationsView(it.medications.toMutableList())
        })
    }

    /** [time]: "HH:mm", when the daily reminder comes. */
    fun setNotificationTime(time: String) {
        // Only notificationTime is set in the request. The returned profile is stored and shown,
        // which updates the label.
        mDisposable?.add(api.updateProfile(ProfileRequest(notificationTime = time)).runFor(this) { view, profile ->
            view.showProfile(dao.saveProfile(profile))
        })
    }
}
