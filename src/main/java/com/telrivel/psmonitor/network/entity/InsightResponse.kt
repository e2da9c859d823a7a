/*
 * Adds an optional psoriasis insight section, read from the "psoriasis" key, to the shared insight
 * response.
 */
package com.telrivel.psmonitor.network.entity

import com.google.gson.annotations.SerializedName
import com.telrivel.common.network.entity.CommonInsightResponse

class InsightResponse : CommonInsightResponse() {

    @SerializedName("psoriasis")
    var insightsPsoriasis: InsightsPsoriasis? = null

}
