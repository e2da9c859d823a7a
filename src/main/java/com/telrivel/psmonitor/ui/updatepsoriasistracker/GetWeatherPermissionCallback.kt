/*
 * Once permissions are granted, asks the presenter's location provider for the last location and
 * attaches the listeners that request weather. Denial does nothing.
 */
package com.telrivel.psmonitor.ui.updatepsoriasistracker

import com.telrivel.common.utils.PermissionRequestUtils

internal class GetWeatherPermissionCallback(val presenter: UpdateTrackerPresenter) :
        PermissionRequestUtils.OnPermissionsGranted {

    override fun onGranted() {
        presenter.locationProvider.getLastLocation()
                .addOnSuccessListener(GetWeatherLocationSuccessListener(this))
                .addOnFailureListener(GetWeatherFailureListener(this))
    }

    override fun onDenied() {}

}
