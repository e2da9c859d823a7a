package com.telrivel.common.network.entity

import com.google.gson.annotations.SerializedName
import com.telrivel.common.model.Mood

/** Today's insights: the last 30 days, against the 30 days before where a change is shown. Null means no data. */
open class CommonInsightResponse {
    /** Average daily stress, 0..10. */
    var stress: Float? = null
    @SerializedName("before_stress")
    var stressBefore: Float? = null
    /** Names of the treatments taken. */
    var medications: List<String>? = null
    /** Average weather of the recorded days; humidity is a 0..1 fraction. */
    var temperature: Double? = null
    var humidity: Double? = null
    var pressure: Double? = null
    /** Average of each mood, rounded. */
    var mood: Mood? = null
}
