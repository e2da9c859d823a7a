package com.telrivel.psmonitor.model

import com.google.gson.annotations.SerializedName
import com.telrivel.common.model.Tracker
import com.telrivel.common.view.chart.model.IEvent
import java.io.Serializable

class PsoriasisTrackers : Cloneable, IEvent, Tracker {

    /**
     * Keys for front-view body points. The "_back" keys name the matching points on the rear view.
     */
    companion object {
        const val head = "head"
        const val neck = "neck"
        const val shoulderRight = "shoulder_right"
        const val shoulderLeft = "shoulder_left"
        const val chest = "chest"
        const val waist = "waist"
        const val pelvis = "pelvis"
        /**
         * These values match the serialized keys, not the Points property names. For example,
         * armLeft is "arm_left", which Points maps to the property wristLeft.
         */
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
        const val shoulderRightBack = "shoulder_right_back"
        const val shoulderLeftBack = "shoulder_left_back"
        const val spine = "spine"
        const val waistBack = "waist_back"
        const val buttocks = "buttocks"
        const val armLeftBack = "arm_left_back"
        const val armRightBack = "arm_right_back"
        const val wristLeftBack = "wrist_left_back"
        const val wristRightBack = "wrist_right_back"
        const val hipLeftBack = "hip_left_back"
        const val hipRightBack = "hip_right_back"
        const val shinLeftBack = "shin_left_back"
        const val shinRightBack = "shin_right_back"
        const val ankleLeftBack = "ankle_left_back"
        const val ankleRightBack = "ankle_right_back"
    }

    /**
     * Each score defaults to 0 but can still be null, so code that reads a score must treat null
     * as zero, as hasSymptoms does.
     */
    data class Symptom(
        var fatigue: Int? = 0,
        var fever: Int? = 0,
        var chills: Int? = 0,
        var malaise: Int? = 0,
    ) : Serializable, Cloneable {
        public override fun clone(): Symptom {
            // Object.clone makes a field-by-field copy. Every field is an Int?, so the copy shares
            // no mutable state with the original.
            return super.clone() as Symptom
        }

        /**
         * This getter has no backing field, so it is worked out again from the current scores on
         * every read.
         */
        val hasSymptoms: Boolean
            get() {
                // Elvis binds tighter than >, so each term reads (field ?: 0) > 0. A null score
                // counts as zero, and a negative score never counts. Example: fatigue = null,
                // fever = 2 gives true.
                return fatigue ?: 0 > 0
                        || fever ?: 0 > 0
                        || chills ?: 0 > 0
                        || malaise ?: 0 > 0
            }
    }

    // The serialized names of the wrist and arm points are swapped relative to the property names.
    data class Points(
        var head: Point? = null,
        var neck: Point? = null,
        @SerializedName("shoulder_right") var shoulderRight: Point? = null,
        @SerializedName("shoulder_left") var shoulderLeft: Point? = null,
        var chest: Point? = null,
        var waist: Point? = null,
        var pelvis: Point? = null,
        @SerializedName("arm_left") var wristLeft: Point? = null,
        @SerializedName("arm_right") var wristRight: Point? = null,
        @SerializedName("wrist_left") var armLeft: Point? = null,
        @SerializedName("wrist_right") var armRight: Point? = null,
        @SerializedName("hip_left") var hipLeft: Point? = null,
        @SerializedName("hip_right") var hipRight: Point? = null,
        @SerializedName("shin_left") var shinLeft: Point? = null,
        @SerializedName("shin_right") var shinRight: Point? = null,
        @SerializedName("ankle_left") var ankleLeft: Point? = null,
        @SerializedName("ankle_right") var ankleRight: Point? = null,
        @SerializedName("head_back") var headBack: Point? = null,
        @SerializedName("neck_back") var neckBack: Point? = null,
        @SerializedName("shoulder_right_back") var shoulderRightBack: Point? = null,
        @SerializedName("shoulder_left_back") var shoulderLeftBack: Point? = null,
        var spine: Point? = null,
        @SerializedName("waist_back") var waistBack: Point? = null,
        var buttocks: Point? = null,
        @SerializedName("arm_left_back") var wristLeftBack: Point? = null,
        @SerializedName("arm_right_back") var wristRightBack: Point? = null,
        @SerializedName("wrist_left_back") var armLeftBack: Point? = null,
        @SerializedName("wrist_right_back") var armRightBack: Point? = null,
        @SerializedName("hip_left_back") var hipLeftBack: Point? = null,
        @SerializedName("hip_right_back") var hipRightBack: Point? = null,
        @SerializedName("shin_left_back") var shinLeftBack: Point? = null,
        @SerializedName("shin_right_back") var shinRightBack: Point? = null,
        @SerializedName("ankle_left_back") var ankleLeftBack: Point? = null,
        @SerializedName("ankle_right_back") var ankleRightBack: Point? = null,
    ) : Serializable

}
