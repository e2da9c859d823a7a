package com.telrivel.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The note left on one body point (its server name, e.g. "head_back") of the tracker of a day. */
data class PointNote(
    @SerializedName("psoriasis_id") var psoriasisId: Long? = null,
    var point: String? = null,
    var note: String? = null,
    var date: String? = null
) : Serializable
