package com.telrivel.common.model

import java.io.Serializable

/** A day's record that the common screens (mood) read and pass between fragments. */
interface Tracker : Serializable {
    val mood: Mood
}
