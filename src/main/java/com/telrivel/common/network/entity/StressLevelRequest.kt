package com.telrivel.common.network.entity

/** A stress level 0..10 for the day [date] (yyyy-MM-dd). */
data class StressLevelRequest(val level: Int, val date: String?)
