package com.telrivel.common.utils

import android.Manifest
import android.app.Activity
import com.tbruyelle.rxpermissions2.RxPermissions
import com.telrivel.common.R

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

    private fun request(listener: OnPermissionsGranted, vararg permissions: String) {
        rxPermission.request(*permissions).subscribe { granted ->
            if (granted) listener.onGranted() else listener.onDenied()
        }
    }
}
