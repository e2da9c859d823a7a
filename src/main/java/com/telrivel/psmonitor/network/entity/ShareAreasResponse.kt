/*
 * Holds a server reply that flags, one Boolean per named body area, which areas are marked, with
 * separate front and back sets. Gson fills it by matching each JSON key in the @SerializedName
 * annotations to its property, so the JSON keys, not the Kotlin names, must match what the server
 * sends. The class has no behaviour of its own; callers read the flags directly and may change
 * them, since every property is a var.
 */
package com.telrivel.psmonitor.network.entity

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to false, so Kotlin emits a no-argument constructor and a key left out
 * of the JSON stays false. A key sent as JSON null is still stored as null, because the properties
 * are Boolean?, so readers must handle null as well as true and false.
 */
data class ShareAreasResponse(
    @SerializedName("has_head")
    var hasHead: Boolean? = false,
    @SerializedName("has_neck")
    var hasNeck: Boolean? = false,
    @SerializedName("has_shoulder_right")
    var hasShoulderRight: Boolean? = false,
    @SerializedName("has_shoulder_left")
    var hasShoulderLeft: Boolean? = false,
    @SerializedName("has_chest")
    var hasChest: Boolean? = false,
    @SerializedName("has_waist")
    var hasWaist: Boolean? = false,
    @SerializedName("has_pelvis")
    var hasPelvis: Boolean? = false,
    @SerializedName("has_arm_left")
    var hasArmLeft: Boolean? = false,
    @SerializedName("has_arm_right")
    var hasArmRight: Boolean? = false,
    @SerializedName("has_wrist_left")
    var hasWristLeft: Boolean? = false,
    @SerializedName("has_wrist_right")
    var hasWristRight: Boolean? = false,
    @SerializedName("has_hip_left")
    var hasHipLeft: Boolean? = false,
    @SerializedName("has_hip_right")
    var hasHipRight: Boolean? = false,
    @SerializedName("has_shin_left")
    var hasShinLeft: Boolean? = false,
    @SerializedName("has_shin_right")
    var hasShinRight: Boolean? = false,
    @SerializedName("has_ankle_left")
    var hasAnkleLeft: Boolean? = false,
    @SerializedName("has_ankle_right")
    var hasAnkleRight: Boolean? = false,
    @SerializedName("has_head_back")
    var hasHeadBack: Boolean? = false,
    @SerializedName("has_neck_back")
    var hasNeckBack: Boolean? = false,
    @SerializedName("has_shoulder_left_back")
    var hasShoulderLeftBack: Boolean? = false,
    @SerializedName("has_shoulder_right_back")
    var hasShoulderRightBack: Boolean? = false,
    @SerializedName("has_spine")
    var hasSpine: Boolean? = false,
    @SerializedName("has_waist_back")
    var hasWaistBack: Boolean? = false,
    @SerializedName("has_buttocks")
    var hasButtocks: Boolean? = false,
    @SerializedName("has_arm_left_back")
    var hasArmLeftBack: Boolean? = false,
    @SerializedName("has_arm_right_back")
    var hasArmRightBack: Boolean? = false,
    @SerializedName("has_wrist_left_back")
    var hasWristLeftBack: Boolean? = false,
    @SerializedName("has_wrist_right_back")
    var hasWristRightBack: Boolean? = false,
    @SerializedName("has_hip_left_back")
    var hasHipLeftBack: Boolean? = false,
    @SerializedName("has_hip_right_back")
    var hasHipRightBack: Boolean? = false,
    @SerializedName("has_shin_left_back")
    var hasShinLeftBack: Boolean? = false,
    @SerializedName("has_shin_right_back")
    var hasShinRightBack: Boolean? = false,
    @SerializedName("has_ankle_left_back")
    var hasAnkleLeftBack: Boolean? = false,
    @SerializedName("has_ankle_right_back")
    var hasAnkleRightBack: Boolean? = false

)
