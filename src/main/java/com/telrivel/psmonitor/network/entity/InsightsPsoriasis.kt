/*
 * Carries psoriasis insight counts and a menstruation message read from JSON through Gson, where
 * SerializedName ties each snake_case key to a nullable field defaulting to 0 or null.
 */
package com.telrivel.psmonitor.network.entity

import com.google.gson.annotations.SerializedName

data class InsightsPsoriasis(var count: Int? = 0,
        @field:SerializedName("before_count") var countBefore: Int? = 0,
        @field:SerializedName("count_menstruation") var countMenstruation: Int? = 0,
        @field:SerializedName("menstruation_message") var menstruationMessage: String? = null,
        @field:SerializedName("count_joint_symptoms") var countJointSymptoms: Int? = null,
        @field:SerializedName("before_count_joint_symptoms") var beforeCountJointSymptoms: Int? = null)
