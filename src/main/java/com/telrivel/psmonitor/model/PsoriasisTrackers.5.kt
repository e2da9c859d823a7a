package com.telrivel.psmonitor.model

import com.google.gson.annotations.SerializedName
import com.telrivel.common.model.BaseJoint
import com.telrivel.common.model.Medication
import com.telrivel.common.model.Mood
import com.telrivel.common.model.StressLevel
import com.telrivel.common.model.Tracker
import com.telrivel.common.view.chart.model.IEvent

// One day of psoriasis tracking data; as a data class it gets its component accessors,
// copy and equality from the constructor properties below, in this order.
data class PsoriasisTrackers (
    var id: Long? = -1,
    @SerializedName("patient_id")var patientId: Long? = -1 ,
    @SerializedName("created_at")var createdAt: Long? = null ,
    @SerializedName("updated_at") var updatedAt: Long? = null,
    var date: String?,
    var weather: WeatherPsoriasis?,
    var note: Note?,
    var menstruation: Int?,
    var medications: List<Medication>?,
    var dailyStress: StressLevel?,
    @SerializedName("is_default_preventive")var isDefaultPreventive: Int,
    var functions: Function?,
    var symptoms: Symptom?,
    var moods: Mood?,
    var points: Points?,
    @SerializedName("joint_cervical")var jointCervical: BaseJoint?,

    var jointShoulderLeft: BaseJoint?,
    var jointShoulderRight: BaseJoint?,
    var jointElbowLeft: BaseJoint?,
    var jointElbowRight: BaseJoint?,
    var jointHipLeft: BaseJoint?,
    var jointHipRight: BaseJoint?,
    var jointHandLeft: BaseJoint?,
    var jointHandRight: BaseJoint?,
    var jointKneeLeft: BaseJoint?,
    var jointKneeRight: BaseJoint?,
    var jointAnkleLeft: BaseJoint?,
    var jointAnkleRight: BaseJoint?,

    var jointHandLeftFinger1Point1: BaseJoint?,
    var jointHandLeftFinger1Point2: BaseJoint?,
    var jointHandLeftFinger1Point3: BaseJoint?,
    var jointHandLeftFinger2Point1: BaseJoint?,
    var jointHandLeftFinger2Point2: BaseJoint?,
    var jointHandLeftFinger2Point3: BaseJoint?,
    var jointHandLeftFinger3Point1: BaseJoint?,
    var jointHandLeftFinger3Point2: BaseJoint?,
    var jointHandLeftFinger3Point3: BaseJoint?,
    var jointHandLeftFinger4Point1: BaseJoint?,
    var jointHandLeftFinger4Point2: BaseJoint?,
    var jointHandLeftFinger4Point3: BaseJoint?,
    var jointHandLeftFinger5Point1: BaseJoint?,
    var jointHandLeftFinger5Point2: BaseJoint?,
    @SerializedName("joint_hand_left_finger_5_point_3")var jointHandLeftFinger5Point3: BaseJoint?,
    @SerializedName("joint_hand_right_finger_1_point_1")var jointHandRightFinger1Point1: BaseJoint?,
    @SerializedName("joint_hand_right_finger_1_point_2")var jointHandRightFinger1Point2: BaseJoint?,
    @SerializedName("joint_hand_right_finger_1_point_3")var jointHandRightFinger1Point3: BaseJoint?,
    @SerializedName("joint_hand_right_finger_2_point_1")var jointHandRightFinger2Point1: BaseJoint?,
    @SerializedName("joint_hand_right_finger_2_point_2")var jointHandRightFinger2Point2: BaseJoint?,
    @SerializedName("joint_hand_right_finger_2_point_3")var jointHandRightFinger2Point3: BaseJoint?,
    @SerializedName("joint_hand_right_finger_3_point_1")var jointHandRightFinger3Point1: BaseJoint?,
    @SerializedName("joint_hand_right_finger_3_point_2")var jointHandRightFinger3Point2: BaseJoint?,
    @SerializedName("joint_hand_right_finger_3_point_3")var jointHandRightFinger3Point3: BaseJoint?,
    @SerializedName("joint_hand_right_finger_4_point_1")var jointHandRightFinger4Point1: BaseJoint?,
    @SerializedName("joint_hand_right_finger_4_point_2")var jointHandRightFinger4Point2: BaseJoint?,
    @SerializedName("joint_hand_right_finger_4_point_3")var jointHandRightFinger4Point3: BaseJoint?,
    @SerializedName("joint_hand_right_finger_5_point_1")var jointHandRightFinger5Point1: BaseJoint?,
    @SerializedName("joint_hand_right_finger_5_point_2")var jointHandRightFinger5Point2: BaseJoint?,
    @SerializedName("joint_hand_right_finger_5_point_3")var jointHandRightFinger5Point3: BaseJoint?,

    @SerializedName("joint_left_little_toe_point_1")var jointLeftLittleToePoint1: BaseJoint?,
    @SerializedName("joint_left_little_toe_point_2")var jointLeftLittleToePoint2: BaseJoint?,

    @SerializedName("joint_left_fourth_toe_point_1")var jointLeftFourthToePoint1: BaseJoint?,
    @SerializedName("joint_left_fourth_toe_point_2")var jointLeftFourthToePoint2: BaseJoint?,

    @SerializedName("joint_left_middle_toe_point_1")var jointLeftMiddleToePoint1: BaseJoint?,
    @SerializedName("joint_left_middle_toe_point_2")var jointLeftMiddleToePoint2: BaseJoint?,

    @SerializedName("joint_left_pointer_toe_point_1")var jointLeftPointerToePoint1: BaseJoint?,
    @SerializedName("joint_left_pointer_toe_point_2")var jointLeftPointerToePoint2: BaseJoint?,

    @SerializedName("joint_left_big_toe_point_1")var jointLeftBigToePoint1: BaseJoint?,
    @SerializedName("joint_left_big_toe_point_2")var jointLeftBigToePoint2: BaseJoint?,

    @SerializedName("joint_right_little_toe_point_1")var jointRightLittleToePoint1: BaseJoint?,
    @SerializedName("joint_right_little_toe_point_2")var jointRightLittleToePoint2: BaseJoint?,

    @SerializedName("joint_right_fourth_toe_point_1")var jointRightFourthToePoint1: BaseJoint?,
    @SerializedName("joint_right_fourth_toe_point_2")var jointRightFourthToePoint2: BaseJoint?,

    @SerializedName("joint_right_middle_toe_point_1")var jointRightMiddleToePoint1: BaseJoint?,
    @SerializedName("joint_right_middle_toe_point_2")var jointRightMiddleToePoint2: BaseJoint?,

    @SerializedName("joint_right_pointer_toe_point_1")var jointRightPointerToePoint1: BaseJoint?,
    @SerializedName("joint_right_pointer_toe_point_2")var jointRightPointerToePoint2: BaseJoint?,

    @SerializedName("joint_right_big_toe_point_1")var jointRightBigToePoint1: BaseJoint?,
    @SerializedName("joint_right_big_toe_point_2")var jointRightBigToePoint2: BaseJoint?,


    @SerializedName("joint_lumbar")var jointLumbar: BaseJoint?

) : Cloneable, Tracker, IEvent {


    // This override makes clone public and narrows its return type to PsoriasisTrackers, so
    // callers need no cast. It is built on the data class copy() rather than Object.clone, so it
    // never throws CloneNotSupportedException. A field added to the constructor is picked up
    // automatically. A property declared in the class body would not be carried over.
    public override fun clone(): PsoriasisTrackers {
        // copy() with no arguments is a shallow copy. Every property value is carried over
        // unchanged, including id and patientId. The clone and the source share the same
        // BaseJoint, Note, Medication list and other nested objects, so mutating one of those
        // through either instance is visible through both. Only reassigning a var on one instance
        // separates the two.
        return copy()
    }

    // The title never comes back null. When there is no note, or the note's titleValue is null,
    // the result is an empty string.
    override fun getTitle(): String = note?.titleValue ?: ""
    // The event timestamp is the raw date string exactly as stored, not createdAt or updatedAt. It
    // is null whenever date is null, and no parsing or format check happens here.
    override val timestamp: String?
        get() = date
}
