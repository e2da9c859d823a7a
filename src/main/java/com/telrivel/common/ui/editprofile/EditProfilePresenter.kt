package com.telrivel.common.ui.editprofile

import android.net.Uri
import com.telrivel.common.R
import com.telrivel.common.base.BaseRxPresenter
import com.telrivel.common.base.BaseView
import com.telrivel.common.db.UserDao
import com.telrivel.common.model.UserProfile
import com.telrivel.common.model.UserProfileState
import com.telrivel.common.network.CommonApi
import com.telrivel.common.network.entity.ProfileRequest
import com.telrivel.common.utils.BaseUtils
import com.telrivel.common.utils.Constants
import com.telrivel.common.utils.DialogManager
import com.telrivel.common.utils.PermissionRequestUtils
import com.telrivel.common.utils.runFor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.joda.time.DateTime
import retrofit2.HttpException
import java.io.File
import javax.inject.Inject

interface EditProfileView : BaseView {
    fun showProfile(state: UserProfileState)
    fun showDateOfBirth(date: DateTime)
    fun showPicture(url: String?)
    fun getFileProviderPath(): String
    fun onProfileSaved()
}

/** The picture the profile shows: the uploaded photo, else the chosen avatar; null for none. */
fun UserProfile.pictureUrl(): String? = when {
    !avatarPath.isNullOrEmpty() -> "$avatarBaseUrl/$avatarPath"
    !defaultImagePath.isNullOrEmpty() -> "$defaultImageUrl/$defaultImagePath"
    else -> null
}

/** Stores the profile the server sent back as the current user, keeping the account it signed in with. */
fun UserDao.saveProfile(profile: UserProfile): UserProfile {
    profile.user.target = getCurrentUser()?.user?.target
    saveCurrentUser(profile)
    return profile
}

class EditProfilePresenter @Inject constructor(
    private val dao: UserDao,
    private val dialogManager: DialogManager,
    private val permissionUtils: PermissionRequestUtils,
    private val api: CommonApi
) : BaseRxPresenter<EditProfileView>() {

    private var dateOfBirth: DateTime? = null

    fun loadProfile() {
        val profile = dao.getCurrentUser() ?: return
        val state = UserProfileState.fromUserProfile(profile)
        state.email = profile.email ?: state.email
        dateOfBirth = state.dateOfBirth
        ifViewAttached { it.showProfile(state); it.showPicture(profile.pictureUrl()) }
    }

    fun onDateOfBirthClicked() {
        dialogManager.showDatePicker(dateOfBirth ?: DateTime.now().minusYears(30), object : DialogManager.OnDateSelectedListener {
            override fun onDateSelected(dateTime: DateTime) {
                dateOfBirth = dateTime
                ifViewAttached { it.showDateOfBirth(dateTime) }
            }
        })
    }

    fun save(firstName: String, lastName: String, gender: String?, email: String, allowEmails: Boolean) {
        val request = ProfileRequest(
            firstName.trim(), lastName.trim(), gender, dateOfBirth?.let { BaseUtils.getStringDateResponse(it) }, email.trim(),
            if (allowEmails) 1 else 0
        )
        mDisposable?.add(api.updateProfile(request).runFor(this, {
            if ((it as? HttpException)?.code() == Constants.ERROR_CODE_422) R.string.profile_email_refused else R.string.request_failed
        }) { view, profile ->
            dao.saveProfile(profile)
            view.onProfileSaved()
        })
    }

    fun onPhotoClicked() = ifViewAttached { permissionUtils.showPhotoDialog(it.getFileProviderPath()) }

    /** Uploads the cropped photo and makes it the profile's picture. */
    fun uploadPhoto(photoUri: Uri) {
        val file = File(BaseUtils.getCropPathFromUri(photoUri) ?: return)
        val part = MultipartBody.Part.createFormData("avatar", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
        mDisposable?.add(api.uploadPhoto("profile photo".toRequestBody(MultipartBody.FORM), part)
            .flatMap { api.updateProfile(ProfileRequest(avatarBaseUrl = it.files[0].baseUrl, avatarPath = it.files[0].path)) }
            .runFor(this) { view, profile -> view.showPicture(dao.saveProfile(profile).pictureUrl()) })
    }
}
