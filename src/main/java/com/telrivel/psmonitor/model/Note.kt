/*
 * Holds one note record. SerializedName maps the snake_case JSON fields for Gson, and Serializable
 * lets a Note pass through Java serialization.
 */
package com.telrivel.psmonitor.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Note(
    var id: Long? = null,
    @SerializedName("psoriasis_id")
    var psoriasisId: Long? = null,
    @SerializedName("patient_id")
    var patientId: Long? = null,
    var body: String? = null,
    var date: String? = null,
    @SerializedName("created_at")
    var createdAt: Int? = null,
    @SerializedName("updated_at")
    var updatedAt: Int? = null
) : Serializable
