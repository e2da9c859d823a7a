package com.telrivel.psmonitor.model

import com.google.gson.annotations.SerializedName
import com.telrivel.common.model.Tracker
import com.telrivel.common.view.chart.model.IEvent
import java.io.Serializable

/**
 * Holds the per-region points for the psoriasis tracker, one optional Point for each front and
 * back body region.
 */
class PsoriasisTrackers() : IEvent, Tracker, Cloneable {
    /**
     * Stays null until setPoints is called.
     */
    private var points: Points? = null

    /**
     * Passing null clears every region at once.
     */
    fun setPoints(points: Points?) {
        this.points = points
    }

    companion object {
        /** Name of the sub tracker  */
        const val head: String = "head"
        const val neck: String = "neck"
        const val shoulderRight: String = "shoulder_right"
        const val shoulderLeft: String = "shoulder_left"
        const val waist: String = "waist"
        const val chest: String = "chest"
        const val pelvis: String = "pelvis"
        const val wristLeft: String = "wrist_left"
        const val wristRight: String = "wrist_right"
        const val armLeft: String = "arm_left"
        const val armRight: String = "arm_right"
        const val hipLeft: String = "hip_left"
        const val hipRight: String = "hip_right"
        const val shinLeft: String = "shin_left"
        const val shinRight: String = "shin_right"
        const val ankleLeft: String = "ankle_left"
        const val ankleRight: String = "ankle_right"

        /**
         * Back-side regions repeat the front names with a "_back" suffix. Only the back has spine
         * and buttocks, and only the front has chest and pelvis, so each side lists 17 regions.
         */
        const val headBack: String = "head_back"
        const val neckBack: String = "neck_back"
        const val shoulderRightBack: String = "shoulder_right_back"
        const val shoulderLeftBack: String = "shoulder_left_back"
        const val spine: String = "spine"
        const val waistBack: String = "waist_back"
        const val buttocks: String = "buttocks"
        const val wristLeftBack: String = "wrist_left_back"
        const val wristRightBack: String = "wrist_right_back"
        const val armLeftBack: String = "arm_left_back"
        const val armRightBack: String = "arm_right_back"
        const val hipLeftBack: String = "hip_left_back"
        const val hipRightBack: String = "hip_right_back"
        const val shinLeftBack: String = "shin_left_back"
        const val shinRightBack: String = "shin_right_back"
        const val ankleLeftBack: String = "ankle_left_back"
        const val ankleRightBack: String = "ankle_right_back"
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        val clone = super.clone() as PsoriasisTrackers
        // The clone holds the same Points reference as this object, so both share one Points until
        // either is given a new one through setPoints.
        clone.points = this.points
        return clone
    }

    data class Points(
        val head: Point? = null,
        val neck: Point? = null,
        @SerializedName("shoulder_right") val shoulderRight: Point? = null,
        @SerializedName("shoulder_left") val shoulderLeft: Point? = null,
        val chest: Point? = null,
        val waist: Point? = null,
        val pelvis: Point? = null,
        @SerializedName("arm_left") val wristLeft: Point? = null,
        @SerializedName("arm_right") val wristRight: Point? = null,
        @SerializedName("wrist_left") val armLeft: Point? = null,
        @SerializedName("wrist_right") val armRight: Point? = null,
        @SerializedName("hip_left") val hipLeft: Point? = null,
        @SerializedName("hip_right") val hipRight: Point? = null,
        @SerializedName("shin_left") val shinLeft: Point? = null,
        @SerializedName("shin_right") val shinRight: Point? = null,
        @SerializedName("ankle_left") val ankleLeft: Point? = null,
        @SerializedName("ankle_right") val ankleRight: Point? = null,
        @SerializedName("head_back") val headBack: Point? = null,
        @SerializedName("neck_back") val neckBack: Point? = null,
        @SerializedName("shoulder_right_back") val shoulderRightBack: Point? = null,
        @SerializedName("shoulder_left_back") val shoulderLeftBack: Point? = null,
        val spine: Point? = null,
        @SerializedName("waist_back") val waistBack: Point? = null,
        val buttocks: Point? = null,
        @SerializedName("arm_left_back") val wristLeftBack: Point? = null,
        @SerializedName("arm_right_back") val wristRightBack: Point? = null,
        @SerializedName("wrist_left_back") val armLeftBack: Point? = null,
        @SerializedName("wrist_right_back") val armRightBack: Point? = null,
        @SerializedName("hip_left_back") val hipLeftBack: Point? = null,
        @SerializedName("hip_right_back") val hipRightBack: Point? = null,
        @SerializedName("shin_left_back") val shinLeftBack: Point? = null,
        @SerializedName("shin_right_back") val shinRightBack: Point? = null,
        @SerializedName("ankle_left_back") val ankleLeftBack: Point? = null,
        @SerializedName("ankle_right_back") val ankleRightBack: Point? = null
    ) : Serializable
}
