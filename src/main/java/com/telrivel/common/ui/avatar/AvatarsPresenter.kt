/*
 * Loads the avatar list for AvatarsView. On a choice, it sends a profile update that sets the
 * default image, stores the returned profile through the DAO and only then tells the view to
 * close.
 */
package com.telrivel.common.ui.avatar

import com.telrivel.common.base.BaseRxPresenter
import com.telrivel.common.base.BaseView
import com.telrivel.common.db.UserDao
import com.telrivel.common.model.File
import com.telrivel.common.network.CommonApi
import com.telrivel.common.network.entity.ProfileRequest
import com.telrivel.common.ui.editprofile.saveProfile
import com.telrivel.common.utils.runFor

interface AvatarsView : BaseView {
    fun showAvatars(avatars: List<File>)
    fun onAvatarChosen()
}

class AvatarsPresenter(private val api: CommonApi, private val dao: UserDao) : BaseRxPresenter<AvatarsView>() {

    fun loadAvatars() {
        mDisposable?.add(api.getAvatars().runFor(this) { view, avatars -> view.showAvatars(avatars) })
    }

    /** The avatar becomes the profile's picture in place of an uploaded photo. */
    fun chooseAvatar(avatar: File) {
        // avatarBaseUrl and avatarPath are blank rather than null, so they are sent and clear any
        // uploaded photo, because null fields are left out and keep their value.
        val request = ProfileRequest(defaultImageUrl = avatar.baseUrl, defaultImagePath = avatar.path, avatarBaseUrl = "", avatarPath = "")
        mDisposable?.add(api.updateProfile(request).runFor(this) { view, profile ->
            dao.saveProfile(profile)
            view.onAvatarChosen()
        })
    }
}
