package com.telrivel.psmonitor.model

import com.google.gson.annotations.SerializedName
import com.telrivel.common.model.BaseJoint
import com.telrivel.common.model.Medication
import com.telrivel.common.model.Mood
import com.telrivel.common.model.StressLevel
import com.telrivel.common.model.Tracker
import com.telrivel.common.view.chart.model.IEvent

class PsoriasisTrackers(
    private var id: Long?,
    @SerializedName("patient_id")
    private var patientId: Long?,
    @SerializedName("created_at")
    private var createdAt: Long?,
    @SerializedName("updated_at")
    private var updatedAt: Long?,

    private var date: String?,
    private var weather: WeatherPsoriasis?,
    private var note: Note?,
    private var menstruation: Int?,
    private var medications: List<Medication>?,
    private var dailyStress: StressLevel?,
    @SerializedName("is_default_preventive")
    private var isDefaultPreventive: Int,

    private var functions: Function?,
    private var symptoms: Symptom?,
    private var moods: Mood?,
    private var points: Points?,

    @SerializedName("joint_cervical")
    private var jointCervical: BaseJoint?,

    @SerializedName("joint_shoulder_left")
    private var jointShoulderLeft: BaseJoint?,
    @SerializedName("joint_shoulder_right")
    private var jointShoulderRight: BaseJoint?,

    @SerializedName("joint_elbow_left")
    private var jointElbowLeft: BaseJoint?,
    @SerializedName("joint_elbow_right")
    private var jointElbowRight: BaseJoint?,

    @SerializedName("joint_hip_left")
    private var jointHipLeft: BaseJoint?,
    @SerializedName("joint_hip_right")
    private var jointHipRight: BaseJoint?,

    @SerializedName("joint_hand_left")
    private var jointHandLeft: BaseJoint?,
    @SerializedName("joint_hand_right")
    private var jointHandRight: BaseJoint?,

    @SerializedName("joint_knee_left")
    private var jointKneeLeft: BaseJoint?,
    @SerializedName("joint_knee_right")
    private var jointKneeRight: BaseJoint?,

    @SerializedName("joint_ankle_left")
    private var jointAnkleLeft: BaseJoint?,
    @SerializedName("joint_ankle_right")
    private var jointAnkleRight: BaseJoint?,

    @SerializedName("joint_hand_left_finger_1_point_1")
    private var jointHandLeftFinger1Point1: BaseJoint?,
    @SerializedName("joint_hand_left_finger_1_point_2")
    private var jointHandLeftFinger1Point2: BaseJoint?,
    @SerializedName("joint_hand_left_finger_1_point_3")
    private var jointHandLeftFinger1Point3: BaseJoint?,

    @SerializedName("joint_hand_left_finger_2_point_1")
    private var jointHandLeftFinger2Point1: BaseJoint?,
    @SerializedName("joint_hand_left_finger_2_point_2")
    private var jointHandLeftFinger2Point2: BaseJoint?,
    @SerializedName("joint_hand_left_finger_2_point_3")
    private var jointHandLeftFinger2Point3: BaseJoint?,

    @SerializedName("joint_hand_left_finger_3_point_1")
    private var jointHandLeftFinger3Point1: BaseJoint?,
    @SerializedName("joint_hand_left_finger_3_point_2")
    private var jointHandLeftFinger3Point2: BaseJoint?,
    @SerializedName("joint_hand_left_finger_3_point_3")
    private var jointHandLeftFinger3Point3: BaseJoint?,

    @SerializedName("joint_hand_left_finger_4_point_1")
    private var jointHandLeftFinger4Point1: BaseJoint?,
    @SerializedName("joint_hand_left_finger_4_point_2")
    private var jointHandLeftFinger4Point2: BaseJoint?,
    @SerializedName("joint_hand_left_finger_4_point_3")
    private var jointHandLeftFinger4Point3: BaseJoint?,

    @SerializedName("joint_hand_left_finger_5_point_1")
    private var jointHandLeftFinger5Point1: BaseJoint?,
    @SerializedName("joint_hand_left_finger_5_point_2")
    private var jointHandLeftFinger5Point2: BaseJoint?,
    @SerializedName("joint_hand_left_finger_5_point_3")
    private var jointHandLeftFinger5Point3: BaseJoint?,

    @SerializedName("joint_hand_right_finger_1_point_1")
    private var jointHandRightFinger1Point1: BaseJoint?,
    @SerializedName("joint_hand_right_finger_1_point_2")
    private var jointHandRightFinger1Point2: BaseJoint?,
    @SerializedName("joint_hand_right_finger_1_point_3")
    private var jointHandRightFinger1Point3: BaseJoint?,

    @SerializedName("joint_hand_right_finger_2_point_1")
    private var jointHandRightFinger2Point1: BaseJoint?,
    @SerializedName("joint_hand_right_finger_2_point_2")
    private var jointHandRightFinger2Point2: BaseJoint?,
    @SerializedName("joint_hand_right_finger_2_point_3")
    private var jointHandRightFinger2Point3: BaseJoint?,

    @SerializedName("joint_hand_right_finger_3_point_1")
    private var jointHandRightFinger3Point1: BaseJoint?,
    @SerializedName("joint_hand_right_finger_3_point_2")
    private var jointHandRightFinger3Point2: BaseJoint?,
    @SerializedName("joint_hand_right_finger_3_point_3")
    private var jointHandRightFinger3Point3: BaseJoint?,

    @SerializedName("joint_hand_right_finger_4_point_1")
    private var jointHandRightFinger4Point1: BaseJoint?,
    @SerializedName("joint_hand_right_finger_4_point_2")
    private var jointHandRightFinger4Point2: BaseJoint?,
    @SerializedName("joint_hand_right_finger_4_point_3")
    private var jointHandRightFinger4Point3: BaseJoint?,

    @SerializedName("joint_hand_right_finger_5_point_1")
    private var jointHandRightFinger5Point1: BaseJoint?,
    @SerializedName("joint_hand_right_finger_5_point_2")
    private var jointHandRightFinger5Point2: BaseJoint?,
    @SerializedName("joint_hand_right_finger_5_point_3")
    private var jointHandRightFinger5Point3: BaseJoint?,

    @SerializedName("joint_left_little_toe_point_1")
    private var jointLeftLittleToePoint1: BaseJoint?,
    @SerializedName("joint_left_little_toe_point_2")
    private var jointLeftLittleToePoint2: BaseJoint?,

    @SerializedName("joint_left_fourth_toe_point_1")
    private var jointLeftFourthToePoint1: BaseJoint?,
    @SerializedName("joint_left_fourth_toe_point_2")
    private var jointLeftFourthToePoint2: BaseJoint?,

    @SerializedName("joint_left_middle_toe_point_1")
    private var jointLeftMiddleToePoint1: BaseJoint?,
    @SerializedName("joint_left_middle_toe_point_2")
    private var jointLeftMiddleToePoint2: BaseJoint?,

    @SerializedName("joint_left_pointer_toe_point_1")
    private var jointLeftPointerToePoint1: BaseJoint?,
    @SerializedName("joint_left_pointer_toe_point_2")
    private var jointLeftPointerToePoint2: BaseJoint?,

    @SerializedName("joint_left_big_toe_point_1")
    private var jointLeftBigToePoint1: BaseJoint?,
    @SerializedName("joint_left_big_toe_point_2")
    private var jointLeftBigToePoint2: BaseJoint?,

    @SerializedName("joint_right_little_toe_point_1")
    private var jointRightLittleToePoint1: BaseJoint?,
    @SerializedName("joint_right_little_toe_point_2")
    private var jointRightLittleToePoint2: BaseJoint?,

    @SerializedName("joint_right_fourth_toe_point_1")
    private var jointRightFourthToePoint1: BaseJoint?,
    @SerializedName("joint_right_fourth_toe_point_2")
    private var jointRightFourthToePoint2: BaseJoint?,

    @SerializedName("joint_right_middle_toe_point_1")
    private var jointRightMiddleToePoint1: BaseJoint?,
    @SerializedName("joint_right_middle_toe_point_2")
    private var jointRightMiddleToePoint2: BaseJoint?,

    @SerializedName("joint_right_pointer_toe_point_1")
    private var jointRightPointerToePoint1: BaseJoint?,
    @SerializedName("joint_right_pointer_toe_point_2")
    private var jointRightPointerToePoint2: BaseJoint?,

    @SerializedName("joint_right_big_toe_point_1")
    private var jointRightBigToePoint1: BaseJoint?,
    @SerializedName("joint_right_big_toe_point_2")
    private var jointRightBigToePoint2: BaseJoint?,

    @SerializedName("joint_lumbar")
    private var jointLumbar: BaseJoint?

) : Cloneable, IEvent,Tracker {

    // These counters are not constructor parameters, so a new instance starts them at 0. Gson
    // includes private non-transient fields, so they are written under these property names and
    // read back from payloads that carry them.
    private var countOfPoints: Int = 0
    // The front and back counters are stored separately from countOfPoints. Nothing here keeps the
    // three in step, so code that changes one must update the others itself.
    private var countOfFrontPoints: Int = 0
    private var countOfBackPoints: Int = 0

    // Body-area keys
    companion object {
        /**
         * These are const vals, so callers inline them at compile time. Changing a string value
         * takes effect in other modules only after they are recompiled. The strings must stay
         * exactly as written wherever they are compared against stored or received area keys.
         */
        const val head = "head"
        const val headBack = "head_back"
        /**
         * Each area that has a "_back" twin is a front key plus that suffix, as in "neck" and
         * "neck_back". Chest, spine, pelvis and buttocks have no "_back" twin.
         */
        const val neck = "neck"
        const val neckBack = "neck_back"
        const val chest = "chest"
        const val spine = "spine"
        const val waist = "waist"
        const val waistBack = "waist_back"
        const val pelvis = "pelvis"
        const val buttocks = "buttocks"

        /**
         * From here on, every limb area comes as a left and right key, each with its own "_back"
         * key. That gives four keys per area, for example shoulder_left, shoulder_left_back,
         * shoulder_right and shoulder_right_back.
         */
        const val shoulderLeft = "shoulder_left"
        const val shoulderLeftBack = "shoulder_left_back"
        const val shoulderRight = "shoulder_right"
        const val shoulderRightBack = "shoulder_right_back"

        const val armLeft = "arm_left"
        const val armLeftBack = "arm_left_back"
        const val armRight = "arm_right"
        const val armRightBack = "arm_right_back"

        const val hipLeft = "hip_left"
        const val hipLeftBack = "hip_left_back"
        const val hipRight = "hip_right"
        const val hipRightBack = "hip_right_back"

        const val wristLeft = "wrist_left"
        const val wristLeftBack = "wrist_left_back"
        const val wristRight = "wrist_right"
        const val wristRightBack = "wrist_right_back"

        const val shinLeft = "shin_left"
        const val shinLeftBack = "shin_left_back"
        const val shinRight = "shin_right"
        const val shinRightBack = "shin_right_back"

        const val ankleLeft = "ankle_left"
        const val ankleLeftBack = "ankle_left_back"
        const val ankleRight = "ankle_right"
        const val ankleRightBack = "ankle_right_back"

    }

}
