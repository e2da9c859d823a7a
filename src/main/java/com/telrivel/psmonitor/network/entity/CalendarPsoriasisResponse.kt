/*
 * Models one calendar day of psoriasis data as Gson reads it from JSON. Nullable flags say which
 * kinds of entries exist for the day, the images map ties string keys to photo pairs, and date
 * holds the day as a string. Point holds up to two timed photos, each built from a base URL and a
 * path. Photo holds a single photo and sorts by its date string.
 */
package com.telrivel.psmonitor.network.entity

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * When Gson builds this class, keys missing from the JSON can leave fields null instead of taking
 * these defaults, because images and date have no defaults and so there is no no-arg constructor
 * to run.
 */
data class CalendarPsoriasisResponse(
    @SerializedName("has_note")
    var hasNote: Boolean? = false,
    @SerializedName("has_moods")
    var hasMoods: Boolean? = false,
    @SerializedName("has_functions")
    var hasFunctions: Boolean? = false,
    @SerializedName("has_symptoms")
    var hasSymptoms: Boolean? = false,
    @SerializedName("has_joints")
    var hasJoints: Boolean? = false,
    @SerializedName("images")
    var images: Map<String, Point>,
    var zones: Int? = 0,
    @SerializedName("date")
    var date: String?
) : Serializable {

    /**
     * Snake_case strings naming body zones, with a separate back variant for many of them.
     */
    companion object {
        const val head = "head"
        const val neck = "neck"
        const val chest = "chest"
        const val waist = "waist"
        const val spine = "spine"
        const val pelvis = "pelvis"
        const val buttocks = "buttocks"
        const val shoulderLeft = "shoulder_left"
        const val shoulderRight = "shoulder_right"
        const val armLeft = "arm_left"
        const val armRight = "arm_right"
        const val wristLeft = "wrist_left"
        const val wristRight = "wrist_right"
        const val hipLeft = "hip_left"
        const val hipRight = "hip_right"
        const val shinLeft = "shin_left"
        const val shinRight = "shin_right"
        const val ankleLeft = "ankle_left"
        const val ankleRight = "ankle_right"
        const val headBack = "head_back"
        const val neckBack = "neck_back"
        const val shoulderLeftBack = "shoulder_left_back"
        const val shoulderRightBack = "shoulder_right_back"
        const val armLeftBack = "arm_left_back"
        const val armRightBack = "arm_right_back"
        const val wristLeftBack = "wrist_left_back"
        const val wristRightBack = "wrist_right_back"
        const val waistBack = "waist_back"
        const val hipLeftBack = "hip_left_back"
        const val hipRightBack = "hip_right_back"
        const val shinLeftBack = "shin_left_back"
        const val shinRightBack = "shin_right_back"
        const val ankleLeftBack = "ankle_left_back"
        const val ankleRightBack = "ankle_right_back"
    }

    /**
     * The two photo slots are independent, so either or both may be missing.
     */
    data class Point(
        @SerializedName("image1_base_url")
        var image1BaseUrl: String? = "",
        @SerializedName("image1_path")
        var image1Path: String? = "",
        @SerializedName("image2_base_url")
        var image2BaseUrl: String? = "",
        @SerializedName("image2_path")
        var image2Path: String? = "",
        @SerializedName("image1_time")
        var image1Time: String? = "",
        @SerializedName("image2_time")
        var image2Time: String? = "",
        var date: String? = null
    ) : Serializable {

        /**
         * A photo counts only when both parts are present; TextUtils.isEmpty treats null and ""
         * alike, so a base URL with a path of "" gives false.
         */
        val hasFirstPhoto: Boolean
            get() = !TextUtils.isEmpty(image1BaseUrl) && !TextUtils.isEmpty(image1Path)

        val hasSecondPhoto: Boolean
            get() = !TextUtils.isEmpty(image2BaseUrl) && !TextUtils.isEmpty(image2Path)
    }

    data class Photo(
        @SerializedName("image1_base_url")
        var image1BaseUrl: String? = "",
        @SerializedName("image1_path")
        var image1Path: String? = "",
        @SerializedName("image1_time")
        var image1Time: String? = "",
        var date: String? = null
    ) : Serializable, Comparable<Photo> {
        /**
         * Compares the date strings as plain text. A null date on this object returns 0, so it
         * ranks equal to anything. A null date on other is compared as "", so "10" against it
         * gives "10".compareTo("") = 2.
         */
        override fun compareTo(other: Photo): Int {
            var result = 0
            date?.let { date -> result = date.compareTo(other.date ?: "") }
            return result
        }
    }
}
