package com.telrivel.common.utils

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.tbruyelle.rxpermissions2.RxPermissions
import com.telrivel.common.R
import java.io.File

class PermissionRequestUtils(
    private val activity: Activity,
    private val rxPermission: RxPermissions,
    private val prefs: SharedPrefersUtils,
    private val dialogManager: DialogManager
) {

    fun interface OnPermissionsGranted {
        fun onGranted()
        fun onDenied() {}
    }

    /** Asks for the location permissions if not held yet; the listener hears the outcome. */
    fun locationPermissionsGranted(listener: OnPermissionsGranted) =
        request(listener, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /** Storage permission for writing the shared image; a denial is explained by a dialog. */
    fun shareImage(listener: OnPermissionsGranted) =
        request(object : OnPermissionsGranted {
            override fun onGranted() = listener.onGranted()
            override fun onDenied() {
                dialogManager.showPermissionsDialog(R.string.permissions_storage_message)
                listener.onDenied()
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * Offers the camera (request 10001, writing to a file whose uri is kept in prefs.photoUri, shared through
     * the FileProvider of [authority]) or the gallery (request 10002). The results reach the activity.
     */
    fun showPhotoDialog(authority: String) {
        AlertDialog.Builder(activity)
            .setItems(arrayOf(activity.getString(R.string.take_photo), activity.getString(R.string.choose_from_gallery))) { _, which ->
                if (which == 0) request(object : OnPermissionsGranted {
                    override fun onGranted() = takePhoto(authority)
                    override fun onDenied() = dialogManager.showPermissionsDialog(R.string.permissions_camera_message)
                }, Manifest.permission.CAMERA)
                else activity.startActivityForResult(Intent(Intent.ACTION_PICK).setType("image/*"), 10002)
            }
            .show()
    }

    private fun takePhoto(authority: String) {
        val file = File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "photo_${System.currentTimeMillis()}.jpg")
        val uri = FileProvider.getUriForFile(activity, authority, file)
        prefs.photoUri = uri
        activity.startActivityForResult(
            Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri).addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION),
            10001
        )
    }

    private fun request(listener: OnPermissionsGranted, vararg permissions: String) {
        rxPermission.request(*permissions).subscribe { granted ->
            if (granted) listener.onGranted() else listener.onDenied()
        }
    }
}
