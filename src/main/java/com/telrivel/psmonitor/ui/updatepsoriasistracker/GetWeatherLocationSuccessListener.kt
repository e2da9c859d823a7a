/*
 * A found location is saved to prefs and then used to request weather, so a later null result or a
 * failed lookup can reuse it. A null location falls back to those saved coordinates, or does
 * nothing.
 */
package com.telrivel.psmonitor.ui.updatepsoriasistracker

import android.location.Location
import com.google.android.gms.tasks.OnSuccessListener

internal class GetWeatherLocationSuccessListener(
        private val callback: GetWeatherPermissionCallback
) : OnSuccessListener<Location?> {

    override fun onSuccess(location: Location?) {
        if (location != null) {
            callback.presenter.prefs.setCoordinates(location)
            callback.presenter.getWeather(location)
        } else {
            // Fall back to the last stored coordinates
            val coordinates = callback.presenter.prefs.getCoordinates()
            if (coordinates != null) {
                callback.presenter.getWeather(coordinates)
            }
        }
    }

}
