package com.telrivel.common.model

/** The last known location, kept in the preferences for when no fresh fix is available. */
data class Coordinates(val latitude: Double, val longitude: Double) {

    /** "latitude,longitude", the form the weather requests take. */
    fun coordinates(): String = "$latitude,$longitude"
}
