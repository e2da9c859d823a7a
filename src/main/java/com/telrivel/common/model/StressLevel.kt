/*
 * The average stress the server returns, read from JSON avg_stress.
 */
package com.telrivel.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StressLevel(
    @SerializedName("avg_stress") var avgStress: Float = 0f
) : Serializable
