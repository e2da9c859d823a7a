package com.telrivel.psmonitor.model

import com.google.gson.annotations.SerializedName
import com.telrivel.common.model.BaseJoint
import com.telrivel.common.model.Medication
import com.telrivel.common.model.Mood
import com.telrivel.common.model.StressLevel
import com.telrivel.common.model.Tracker
import com.telrivel.common.view.chart.model.IEvent
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-arg constructor. Gson can
 * use it, and any key missing from the JSON keeps its default here. Unannotated properties are
 * matched by their Kotlin name, so dailyStress reads the key "dailyStress".
 */
data class PsoriasisTrackers(
        private var id: Long? = null,
        @SerializedName("patient_id") private var patientId: Long? = null,
        @SerializedName("created_at") private var createdAt: Long? = null,
        @SerializedName("updated_at") private var updatedAt: Long? = null,
        private var date: String? = null,
        private var weather: WeatherPsoriasis? = null,
        private var note: Note? = null,
        private var menstruation: Int? = null,
        private var medications: List<Medication>? = null,
        private var dailyStress: StressLevel? = null,
        @SerializedName("is_default_preventive") private var isDefaultPreventive: Int = 0,
        private var functions: Function? = null,
        private var symptoms: Symptom? = null,
        private var moods: Mood? = null,
        private var points: Points? = null,
        @SerializedName("joint_cervical") private var jointCervical: BaseJoint? = null,
        @SerializedName("joint_shoulder_left") private var jointShoulderLeft: BaseJoint? = null,
        @SerializedName("joint_shoulder_right") private var jointShoulderRight: BaseJoint? = null,
        @SerializedName("joint_elbow_left") private var jointElbowLeft: BaseJoint? = null,
        @SerializedName("joint_elbow_right") private var jointElbowRight: BaseJoint? = null,
        @SerializedName("joint_hip_left") private var jointHipLeft: BaseJoint? = null,
        @SerializedName("joint_hip_right") private var jointHipRight: BaseJoint? = null,
        @SerializedName("joint_hand_left") private var jointHandLeft: BaseJoint? = null,
        @SerializedName("joint_hand_right") private var jointHandRight: BaseJoint? = null,
        @SerializedName("joint_knee_left") private var jointKneeLeft: BaseJoint? = null,
        @SerializedName("joint_knee_right") private var jointKneeRight: BaseJoint? = null,
        @SerializedName("joint_ankle_left") private var jointAnkleLeft: BaseJoint? = null,
        @SerializedName("joint_ankle_right") private var jointAnkleRight: BaseJoint? = null,
        @SerializedName("joint_hand_left_finger_1_point_1") private var jointHandLeftFinger1Point1: BaseJoint? = null,
        @SerializedName("joint_hand_left_finger_1_point_2") private var jointHandLeftFinger1Point2: BaseJoint? = null,
        @SerializedName("joint_hand_left_finger_1_point_3") private var jointHandLeftFinger1Point3: BaseJoint? = null,
        @SerializedName("joint_hand_left_finger_2_point_1") private var jointHandLeftFinger2Point1: BaseJoint? = null,
        @SerializedName("joint_hand_left_finger_2_point_2") private var jointHandLeftFinger2Point2: BaseJoint? = null,
        @SerializedName("joint_hand_left_finger_2_point_3") private var jointHandLeftFinger2Point3: BaseJoint? = null,
        @SerializedName("joint_hand_left_finger_3_point_1") private var jointHandLeftFinger3Point1: BaseJoint? = null,
        @SerializedName("joint_hand_left_finger_3_point_2") private var jointHandLeftFinger3Point2: BaseJoint? = null,
        @SerializedName("joint_hand_left_finger_3_point_3") private var jointHandLeftFinger3Point3: BaseJoint? = null,
        @SerializedName("joint_hand_left_finger_4_point_1") private var jointHandLeftFinger4Point1: BaseJoint? = null,
        @SerializedName("joint_hand_left_finger_4_point_2") private var jointHandLeftFinger4Point2: BaseJoint? = null,
        @SerializedName("joint_hand_left_finger_4_point_3") private var jointHandLeftFinger4Point3: BaseJoint? = null,
        @SerializedName("joint_hand_left_finger_5_point_1") private var jointHandLeftFinger5Point1: BaseJoint? = null,
        @SerializedName("joint_hand_left_finger_5_point_2") private var jointHandLeftFinger5Point2: BaseJoint? = null,
        @SerializedName("joint_hand_left_finger_5_point_3") private var jointHandLeftFinger5Point3: BaseJoint? = null,
        @SerializedName("joint_hand_right_finger_1_point_1") private var jointHandRightFinger1Point1: BaseJoint? = null,
        @SerializedName("joint_hand_right_finger_1_point_2") private var jointHandRightFinger1Point2: BaseJoint? = null,
        @SerializedName("joint_hand_right_finger_1_point_3") private var jointHandRightFinger1Point3: BaseJoint? = null,
        @SerializedName("joint_hand_right_finger_2_point_1") private var jointHandRightFinger2Point1: BaseJoint? = null,
        @SerializedName("joint_hand_right_finger_2_point_2") private var jointHandRightFinger2Point2: BaseJoint? = null,
        @SerializedName("joint_hand_right_finger_2_point_3") private var jointHandRightFinger2Point3: BaseJoint? = null,
        @SerializedName("joint_hand_right_finger_3_point_1") private var jointHandRightFinger3Point1: BaseJoint? = null,
        @SerializedName("joint_hand_right_finger_3_point_2") private var jointHandRightFinger3Point2: BaseJoint? = null,
        @SerializedName("joint_hand_right_finger_3_point_3") private var jointHandRightFinger3Point3: BaseJoint? = null,
        @SerializedName("joint_hand_right_finger_4_point_1") private var jointHandRightFinger4Point1: BaseJoint? = null,
        @SerializedName("joint_hand_right_finger_4_point_2") private var jointHandRightFinger4Point2: BaseJoint? = null,
        @SerializedName("joint_lumbar") private var jointLumbar: BaseJoint? = null
) : Cloneable, IEvent, Tracker {

    // This replaces the data-class toString, so properties added to the constructor are not
    // printed unless added here by hand.
    override fun toString(): String {
        return "PsoriasisTrackers(id=$id, patientId=$patientId, createdAt=$createdAt, updatedAt=$updatedAt, date=$date, weather=$weather, note=$note, menstruation=$menstruation, medications=$medications, dailyStress=$dailyStress, isDefaultPreventive=$isDefaultPreventive, functions=$functions, symptoms=$symptoms, moods=$moods, points=$points, jointCervical=$jointCervical, jointShoulderLeft=$jointShoulderLeft, jointShoulderRight=$jointShoulderRight, jointElbowLeft=$jointElbowLeft, jointElbowRight=$jointElbowRight, jointHipLeft=$jointHipLeft, jointHipRight=$jointHipRight, jointHandLeft=$jointHandLeft, jointHandRight=$jointHandRight, jointKneeLeft=$jointKneeLeft, jointKneeRight=$jointKneeRight, jointAnkleLeft=$jointAnkleLeft, jointAnkleRight=$jointAnkleRight, jointHandLeftFinger1Point1=$jointHandLeftFinger1Point1, jointHandLeftFinger1Point2=$jointHandLeftFinger1Point2, jointHandLeftFinger1Point3=$jointHandLeftFinger1Point3, jointHandLeftFinger2Point1=$jointHandLeftFinger2Point1, jointHandLeftFinger2Point2=$jointHandLeftFinger2Point2, jointHandLeftFinger2Point3=$jointHandLeftFinger2Point3, jointHandLeftFinger3Point1=$jointHandLeftFinger3Point1, jointHandLeftFinger3Point2=$jointHandLeftFinger3Point2, jointHandLeftFinger3Point3=$jointHandLeftFinger3Point3, jointHandLeftFinger4Point1=$jointHandLeftFinger4Point1, jointHandLeftFinger4Point2=$jointHandLeftFinger4Point2, jointHandLeftFinger4Point3=$jointHandLeftFinger4Point3, jointHandLeftFinger5Point1=$jointHandLeftFinger5Point1, jointHandLeftFinger5Point2=$jointHandLeftFinger5Point2, jointHandLeftFinger5Point3=$jointHandLeftFinger5Point3, jointHandRightFinger1Point1=$jointHandRightFinger1Point1, jointHandRightFinger1Point2=$jointHandRightFinger1Point2, jointHandRightFinger1Point3=$jointHandRightFinger1Point3, jointHandRightFinger2Point1=$jointHandRightFinger2Point1, jointHandRightFinger2Point2=$jointHandRightFinger2Point2, jointHandRightFinger2Point3=$jointHandRightFinger2Point3, jointHandRightFinger3Point1=$jointHandRightFinger3Point1, jointHandRightFinger3Point2=$jointHandRightFinger3Point2, jointHandRightFinger3Point3=$jointHandRightFinger3Point3, jointHandRightFinger4Point1=$jointHandRightFinger4Point1, jointHandRightFinger4Point2=$jointHandRightFinger4Point2, jointHandRightFinger4Point3=$jointHandRightFinger4Point3, jointHandRightFinger5Point1=$jointHandRightFinger5Point1, jointHandRightFinger5Point2=$jointHandRightFinger5Point2, jointHandRightFinger5Point3=$jointHandRightFinger5Point3, jointLeftLittleToePoint1=$jointLeftLittleToePoint1, jointLeftLittleToePoint2=$jointLeftLittleToePoint2, jointLeftFourthToePoint1=$jointLeftFourthToePoint1, jointLeftFourthToePoint2=$jointLeftFourthToePoint2, jointLeftMiddleToePoint1=$jointLeftMiddleToePoint1, jointLeftMiddleToePoint2=$jointLeftMiddleToePoint2, jointLeftPointerToePoint1=$jointLeftPointerToePoint1, jointLeftPointerToePoint2=$jointLeftPointerToePoint2, jointLeftBigToePoint1=$jointLeftBigToePoint1, jointLeftBigToePoint2=$jointLeftBigToePoint2, jointRightLittleToePoint1=$jointRightLittleToePoint1, jointRightLittleToePoint2=$jointRightLittleToePoint2, jointRightFourthToePoint1=$jointRightFourthToePoint1, jointRightFourthToePoint2=$jointRightFourthToePoint2, jointRightMiddleToePoint1=$jointRightMiddleToePoint1, jointRightMiddleToePoint2=$jointRightMiddleToePoint2, jointRightPointerToePoint1=$jointRightPointerToePoint1, jointRightPointerToePoint2=$jointRightPointerToePoint2, jointRightBigToePoint1=$jointRightBigToePoint1, jointRightBigToePoint2=$jointRightBigToePoint2, jointLumbar=$jointLumbar)"
    }

    // Each field is nullable with a default of 0. A JSON null still stores null, which is why the
    // getters below either use ?: 0 or !!.
    data class Function(
            var dressing: Int? = 0,
            var arising: Int? = 0,
            var easting: Int? = 0,
            var walking: Int? = 0,
            var hygiene: Int? = 0,
            var reach: Int? = 0,
            var grip: Int? = 0,
            var activities: Int? = 0
    ) : Serializable, Cloneable {
        /**
         * Object.clone makes a field-by-field copy. Every field is an immutable Int?, so the copy
         * shares no mutable state with the original.
         */
        public override fun clone(): Function {
            return super.clone() as Function
        }

        /**
         * This is true when at least one field is above 0. It is false when all fields are 0.
         */
        val hasFunctions: Boolean
            get() {
                // Every operand uses !!, so a null field throws NullPointerException if it is
                // reached before any positive field. The || chain stops at the first value above
                // 0, so fields after that one are never read.
                return dressing!! > 0
                        || arising!! > 0
                        || easting!! > 0
                        || walking!! > 0
                        || hygiene!! > 0
                        || reach!! > 0
                        || grip!! > 0
                        || activities!! > 0
            }

        /**
         * This sums the level values rather than counting non-zero fields. Nulls count as 0.
         * Example: dressing=2 and grip=3 with the rest 0 gives 5.
         */
        fun getCountOfFunctions(): Int {
            return (dressing ?: 0) + (arising ?: 0) + (easting ?: 0) + (walking ?: 0) + (hygiene ?: 0) + (reach
                    ?: 0) + (grip ?: 0) + (activities ?: 0)
        }

        // Never below 1; stops early once the top value 3 is reached.
        fun getMaxFunction(): Int {
            var max = 1
            // Comparing with 1 here matches comparing with max, which still holds 1. Zero,
            // negative and null values therefore never lower the result.
            if ((dressing ?: 0) > 1) {
                // This !! cannot throw, because the check above only passes for a non-null value.
                // The same holds for each later branch.
                max = dressing!!
                if (max == 3) return max
            }

            // Fields are scanned in declaration order, and the first one equal to 3 ends the scan.
            // With dressing=3 and grip=5, the result is 3 and grip is never read.
            if ((arising ?: 0) > max) {
                max = arising!!
                if (max == 3) return max
            }

            if ((easting ?: 0) > max) {
                max = easting!!
                if (max == 3) return max
            }

            if ((walking ?: 0) > max) {
                max = walking!!
                if (max == 3) return max
            }

            if ((hygiene ?: 0) > max) {
                max = hygiene!!
                if (max == 3) return max
            }

            if ((reach ?: 0) > max) {
                max = reach!!
                if (max == 3) return max
            }

            if ((grip ?: 0) > max) {
                max = grip!!
                if (max == 3) return max
            }

            if ((activities ?: 0) > max) {
                // This is the last field, so there is no early return: the scan ends here either
                // way.
                max = activities!!
            }

            // Example: dressing=2, walking=3 returns 3 at walking. All fields 0 or null returns 1.
            // With dressing=2 and activities=1 the result is 2.
            return max
        }
    }
}
