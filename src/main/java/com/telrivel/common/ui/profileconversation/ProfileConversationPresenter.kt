/*
 * Fetches a member's profile and posts together and gives both to a ProfileConversationView, with
 * a flag telling whether the member is the signed-in user.
 */
package com.telrivel.common.ui.profileconversation

import com.telrivel.common.base.BaseRxPresenter
import com.telrivel.common.base.BaseView
import com.telrivel.common.db.UserDao
import com.telrivel.common.model.Post
import com.telrivel.common.model.UserProfile
import com.telrivel.common.network.CommonApi
import com.telrivel.common.utils.runFor
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

interface ProfileConversationView : BaseView {
    /** [isMine]: the member is the signed-in user. */
    fun showPatient(patient: UserProfile, isMine: Boolean)
    fun showPosts(posts: List<Post>)
}

class ProfileConversationPresenter(private val api: CommonApi, private val dao: UserDao) : BaseRxPresenter<ProfileConversationView>() {

    fun loadPatient(patientId: Long) {
        // zip waits until both requests have emitted and pairs their results; if either request
        // fails, the combined stream fails and nothing is shown.
        val both = Observable.zip(api.getPatient(patientId), api.getPatientPosts(patientId), BiFunction { patient: UserProfile, posts: List<Post> -> patient to posts })
        mDisposable?.add(both.runFor(this) { view, (patient, posts) ->
            view.showPatient(patient, patient.id == dao.getCurrentUser()?.id)
            view.showPosts(posts)
        })
    }
}
