/*
 * Keeps the chosen photo and publishes a conversation post for PostConversationView. setPhoto
 * stores the cropped URI that publish later reads. With a photo, the upload and the post creation
 * are chained in one stream, so onPosted runs only after both succeed.
 */
package com.telrivel.common.ui.postconversation

import android.net.Uri
import com.telrivel.common.R
import com.telrivel.common.base.BaseRxPresenter
import com.telrivel.common.base.BaseView
import com.telrivel.common.network.CommonApi
import com.telrivel.common.network.entity.PostRequest
import com.telrivel.common.utils.BaseUtils
import com.telrivel.common.utils.PermissionRequestUtils
import com.telrivel.common.utils.runFor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

interface PostConversationView : BaseView {
    /**
     * Path handed to the photo dialog for camera output.
     */
    fun getFileProviderPath(): String
    fun showPhoto(photo: Uri)
    fun onPosted()
}

class PostConversationPresenter(private val api: CommonApi, private val permissionUtils: PermissionRequestUtils) :
    BaseRxPresenter<PostConversationView>() {

    /**
     * Null until setPhoto; it stays set after publishing.
     */
    private var photo: Uri? = null

    /**
     * Does nothing when no view is attached.
     */
    fun onPhotoClicked() = ifViewAttached { permissionUtils.showPhotoDialog(it.getFileProviderPath()) }

    /** The cropped photo the post will carry. */
    fun setPhoto(uri: Uri) {
        photo = uri
        ifViewAttached { it.showPhoto(uri) }
    }

    /** Uploads the photo, if any, then publishes the post. */
    fun publish(text: String) {
        // Blank text, such as only spaces, stops with a toast before any request; otherwise the
        // text is sent trimmed.
        if (text.isBlank()) {
            ifViewAttached { it.toast(R.string.post_empty) }
            return
        }
        // If the URI yields no crop path, the post goes out without a photo.
        val file = photo?.let { BaseUtils.getCropPathFromUri(it) }?.let(::File)
        val post = if (file == null) api.createPost(PostRequest(text.trim(), null)) else {
            // The file goes in the form field "image" under its own file name.
            val part = MultipartBody.Part.createFormData("image", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
            // The post carries the first entry of the upload reply's files list.
            api.uploadPhoto("post photo".toRequestBody(MultipartBody.FORM), part)
                .flatMap { api.createPost(PostRequest(text.trim(), it.files[0])) }
        }
        // Both branches end here, so the view hears only about the final post.
        mDisposable?.add(post.runFor(this) { view, _ -> view.onPosted() })
    }
}
