/*
 * If the location lookup fails, requests weather for the coordinates saved in prefs; with none
 * saved, it does nothing.
 */
package com.telrivel.psmonitor.ui.updatepsoriasistracker

import com.google.android.gms.tasks.OnFailureListener

internal class GetWeatherFailureListener(
        private val callback: GetWeatherPermissionCallback
) : OnFailureListener {

    override fun onFailure(error: Exception) {
        val coordinates = callback.presenter.prefs.getCoordinates()
        if (coordinates != null) {
            callback.presenter.getWeather(coordinates)
        }
    }

}
