package com.telrivel.psmonitor.model

import com.google.gson.annotations.SerializedName
import com.telrivel.common.model.BaseJoint
import com.telrivel.common.model.Medication
import com.telrivel.common.model.Mood
import com.telrivel.common.model.StressLevel
import com.telrivel.common.model.Tracker
import com.telrivel.common.view.chart.model.IEvent

/**
 * Tracker record mapped by Gson, with one nullable BaseJoint per tracked joint. A null joint means
 * nothing was recorded for it, and hashCode counts it as 0.
 */
class PsoriasisTrackers : Cloneable, IEvent, Tracker {
    var id: Long? = null

    @SerializedName("patient_id") var patientId: Long? = null

    @SerializedName("created_at") var createdAt: Long? = null

    @SerializedName("updated_at") var updatedAt: Long? = null

    var date: String? = null

    var weather: WeatherPsoriasis? = null

    var note: Note? = null

    var menstruation: Int? = null

    /**
     * List.hashCode depends on element order, so the same medications in another order give a
     * different hash for the whole tracker.
     */
    var medications: List<Medication>? = null

    var dailyStress: StressLevel? = null

    /**
     * This is private and non-null. Because every property has an initializer, Gson can build the
     * object through the no-arg constructor, so the field stays 0 when the key is absent.
     */
    @SerializedName("is_default_preventive") private var isDefaultPreventive = 0

    var functions: Function? = null

    var symptoms: Symptom? = null

    var moods: Mood? = null

    var points: Points? = null

    @SerializedName("joint_cervical") var jointCervical: BaseJoint? = null

    @SerializedName("joint_shoulder_left") var jointShoulderLeft: BaseJoint? = null

    @SerializedName("joint_shoulder_right") var jointShoulderRight: BaseJoint? = null

    @SerializedName("joint_elbow_left") var jointElbowLeft: BaseJoint? = null

    @SerializedName("joint_elbow_right") var jointElbowRight: BaseJoint? = null

    @SerializedName("joint_hip_left") var jointHipLeft: BaseJoint? = null

    @SerializedName("joint_hip_right") var jointHipRight: BaseJoint? = null

    @SerializedName("joint_hand_left") var jointHandLeft: BaseJoint? = null

    @SerializedName("joint_hand_right") var jointHandRight: BaseJoint? = null

    @SerializedName("joint_knee_left") var jointKneeLeft: BaseJoint? = null

    @SerializedName("joint_knee_right") var jointKneeRight: BaseJoint? = null

    @SerializedName("joint_ankle_left") var jointAnkleLeft: BaseJoint? = null

    @SerializedName("joint_ankle_right") var jointAnkleRight: BaseJoint? = null

    @SerializedName("joint_hand_left_finger_1_point_1") var jointHandLeftFinger1Point1: BaseJoint? = null

    @SerializedName("joint_hand_left_finger_1_point_2") var jointHandLeftFinger1Point2: BaseJoint? = null

    @SerializedName("joint_hand_left_finger_1_point_3") var jointHandLeftFinger1Point3: BaseJoint? = null

    @SerializedName("joint_hand_left_finger_2_point_1") var jointHandLeftFinger2Point1: BaseJoint? = null

    @SerializedName("joint_hand_left_finger_2_point_2") var jointHandLeftFinger2Point2: BaseJoint? = null

    @SerializedName("joint_hand_left_finger_2_point_3") var jointHandLeftFinger2Point3: BaseJoint? = null

    @SerializedName("joint_hand_left_finger_3_point_1") var jointHandLeftFinger3Point1: BaseJoint? = null

    @SerializedName("joint_hand_left_finger_3_point_2") var jointHandLeftFinger3Point2: BaseJoint? = null

    @SerializedName("joint_hand_left_finger_3_point_3") var jointHandLeftFinger3Point3: BaseJoint? = null

    @SerializedName("joint_hand_left_finger_4_point_1") var jointHandLeftFinger4Point1: BaseJoint? = null

    @SerializedName("joint_hand_left_finger_4_point_2") var jointHandLeftFinger4Point2: BaseJoint? = null

    @SerializedName("joint_hand_left_finger_4_point_3") var jointHandLeftFinger4Point3: BaseJoint? = null

    @SerializedName("joint_hand_left_finger_5_point_1") var jointHandLeftFinger5Point1: BaseJoint? = null

    @SerializedName("joint_hand_left_finger_5_point_2") var jointHandLeftFinger5Point2: BaseJoint? = null

    @SerializedName("joint_hand_left_finger_5_point_3") var jointHandLeftFinger5Point3: BaseJoint? = null

    @SerializedName("joint_hand_right_finger_1_point_1") var jointHandRightFinger1Point1: BaseJoint? = null

    @SerializedName("joint_hand_right_finger_1_point_2") var jointHandRightFinger1Point2: BaseJoint? = null

    @SerializedName("joint_hand_right_finger_1_point_3") var jointHandRightFinger1Point3: BaseJoint? = null

    @SerializedName("joint_hand_right_finger_2_point_1") var jointHandRightFinger2Point1: BaseJoint? = null

    @SerializedName("joint_hand_right_finger_2_point_2") var jointHandRightFinger2Point2: BaseJoint? = null

    @SerializedName("joint_hand_right_finger_2_point_3") var jointHandRightFinger2Point3: BaseJoint? = null

    @SerializedName("joint_hand_right_finger_3_point_1") var jointHandRightFinger3Point1: BaseJoint? = null

    @SerializedName("joint_hand_right_finger_3_point_2") var jointHandRightFinger3Point2: BaseJoint? = null

    @SerializedName("joint_hand_right_finger_3_point_3") var jointHandRightFinger3Point3: BaseJoint? = null

    @SerializedName("joint_hand_right_finger_4_point_1") var jointHandRightFinger4Point1: BaseJoint? = null

    @SerializedName("joint_hand_right_finger_4_point_2") var jointHandRightFinger4Point2: BaseJoint? = null

    @SerializedName("joint_lumbar") var jointLumbar: BaseJoint? = null

    /**
     * Column charts for this tracker always start from a baseline of 0, whatever the field values.
     */
    override fun getStartValueOfColumnChart(): Float {
        return 0f
    }

    /**
     * Always false: this type never reports data for a circle chart, even when joints or symptoms
     * are filled.
     */
    override fun hasDataOfCircleChart(): Boolean {
        return false
    }

    /**
     * Folds every field into one Int with the usual 31 multiplier. The order of the steps is part
     * of the result, so moving, adding or removing a step changes the hash of every tracker. Int
     * multiplication wraps on overflow instead of failing, so large intermediate values are
     * expected.
     */
    override fun hashCode(): Int {
        // A null field adds 0, so a null value and a field whose own hashCode is 0 land on the
        // same step result.
        var result = id?.hashCode() ?: 0
        // Worked example: with id = 5 and patientId = null, this step gives 31 * 5 + 0 = 155, and
        // a null createdAt next gives 31 * 155 = 4805.
        result = 31 * result + (
            patientId?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            createdAt?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            updatedAt?.hashCode()
                ?: 0
            )
        // String.hashCode depends only on the characters, so two trackers with equal date text
        // give the same value here.
        result = 31 * result + (
            date?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            weather?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            note?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            menstruation?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            medications?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            dailyStress?.hashCode()
                ?: 0
            )
        // The Int is added directly, without a null check, because the property is non-nullable
        // and defaults to 0.
        result = 31 * result + isDefaultPreventive
        result = 31 * result + (
            functions?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            symptoms?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            moods?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            points?.hashCode()
                ?: 0
            )
        // Joint fields follow in a fixed order: large joints first, then left-hand fingers, then
        // right-hand fingers. Each finger point adds its own step, so a value moved from one point
        // to another changes the hash.
        result = 31 * result + (
            jointCervical?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            jointShoulderLeft?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            jointShoulderRight?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            jointElbowLeft?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            jointElbowRight?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            jointHipLeft?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            jointHipRight?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            jointHandLeft?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            jointHandRight?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            jointKneeLeft?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            jointKneeRight?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            jointAnkleLeft?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            jointAnkleRight?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            jointHandLeftFinger1Point1?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            jointHandLeftFinger1Point2?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            jointHandLeftFinger1Point3?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            jointHandLeftFinger2Point1?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            jointHandLeftFinger2Point2?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            jointHandLeftFinger2Point3?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            jointHandLeftFinger3Point1?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            jointHandLeftFinger3Point2?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            jointHandLeftFinger3Point3?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            jointHandLeftFinger4Point1?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            jointHandLeftFinger4Point2?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            jointHandLeftFinger4Point3?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            jointHandLeftFinger5Point1?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            jointHandLeftFinger5Point2?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            jointHandLeftFinger5Point3?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            jointHandRightFinger1Point1?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            jointHandRightFinger1Point2?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            jointHandRightFinger1Point3?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            jointHandRightFinger2Point1?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            jointHandRightFinger2Point2?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            jointHandRightFinger2Point3?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            jointHandRightFinger3Point1?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            jointHandRightFinger3Point2?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            jointHandRightFinger3Point3?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            jointHandRightFinger4Point1?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            jointHandRightFinger4Point2?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            jointHandRightFinger4Point3?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            jointHandRightFinger5Point1?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            jointHandRightFinger5Point2?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            jointHandRightFinger5Point3?.hashCode()
                ?: 0
            )
        // Each toe point is its own step, like the finger points, so toe data on the left and the
        // right foot are not interchangeable in the hash.
        result = 31 * result + (
            jointLeftLittleToePoint1?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            jointLeftLittleToePoint2?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            jointLeftFourthToePoint1?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            jointLeftFourthToePoint2?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            jointLeftMiddleToePoint1?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            jointLeftMiddleToePoint2?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            jointLeftPointerToePoint1?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            jointLeftPointerToePoint2?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            jointLeftBigToePoint1?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            jointLeftBigToePoint2?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            jointRightLittleToePoint1?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            jointRightLittleToePoint2?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            jointRightFourthToePoint1?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            jointRightFourthToePoint2?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            jointRightMiddleToePoint1?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            jointRightMiddleToePoint2?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            jointRightPointerToePoint1?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            jointRightPointerToePoint2?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            jointRightBigToePoint1?.hashCode()
                ?: 0
            )
        result = 31 * result + (
            jointRightBigToePoint2?.hashCode()
                ?: 0
            )
        // The lumbar joint is folded last, after the toe points, even though it is declared after
        // the hand fields.
        result = 31 * result + (
            jointLumbar?.hashCode()
                ?: 0
            )
        // Two trackers with all fields null hash to 0, because every step multiplies 0 by 31 and
        // adds 0.
        return result
    }
}
