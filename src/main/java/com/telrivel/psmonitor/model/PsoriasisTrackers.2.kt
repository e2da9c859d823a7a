package com.telrivel.psmonitor.model

import com.google.gson.annotations.SerializedName
import com.telrivel.common.model.BaseJoint
import com.telrivel.common.model.Medication
import com.telrivel.common.model.Mood
import com.telrivel.common.model.StressLevel
import com.telrivel.common.model.Tracker
import com.telrivel.common.view.chart.model.IEvent

class PsoriasisTrackers(
    var id: Long? = null,
    @SerializedName("patient_id")
    var patientId: Long? = null,
    @SerializedName("created_at")
    var createdAt: Long? = null,
    @SerializedName("updated_at")
    var updatedAt: Long? = null,

    var date: String? = null,
    var weather: WeatherPsoriasis? = null,
    var note: Note? = null,
    var menstruation: Int? = null,
    var medications: List<Medication>? = null,
    var dailyStress: StressLevel? = null,
    @SerializedName("is_default_preventive")
    var isDefaultPreventive: Int = 0,
    var functions: Function? = Function(),
    var symptoms: Symptom? = Symptom(),
    var moods: Mood? = Mood(),

    var points: Points? = Points(),
    @SerializedName("joint_cervical")
    var jointCervical: BaseJoint? = null,
    @SerializedName("joint_shoulder_left")
    var jointShoulderLeft: BaseJoint? = null,
    @SerializedName("joint_shoulder_right")
    var jointShoulderRight: BaseJoint? = null,
    @SerializedName("joint_elbow_left")
    var jointElbowLeft: BaseJoint? = null,
    @SerializedName("joint_elbow_right")
    var jointElbowRight: BaseJoint? = null,
    @SerializedName("joint_hip_left")
    var jointHipLeft: BaseJoint? = null,
    @SerializedName("joint_hip_right")
    var jointHipRight: BaseJoint? = null,
    @SerializedName("joint_hand_left")
    var jointHandLeft: BaseJoint? = null,
    @SerializedName("joint_hand_right")
    var jointHandRight: BaseJoint? = null,
    @SerializedName("joint_knee_left")
    var jointKneeLeft: BaseJoint? = null,
    @SerializedName("joint_knee_right")
    var jointKneeRight: BaseJoint? = null,
    @SerializedName("joint_ankle_left")
    var jointAnkleLeft: BaseJoint? = null,
    @SerializedName("joint_ankle_right")
    var jointAnkleRight: BaseJoint? = null,
    @SerializedName("joint_hand_left_finger_1_point_1")
    var jointHandLeftFinger1Point1: BaseJoint? = null,
    @SerializedName("joint_hand_left_finger_1_point_2")
    var jointHandLeftFinger1Point2: BaseJoint? = null,
    @SerializedName("joint_hand_left_finger_1_point_3")
    var jointHandLeftFinger1Point3: BaseJoint? = null,
    @SerializedName("joint_hand_left_finger_2_point_1")
    var jointHandLeftFinger2Point1: BaseJoint? = null,
    @SerializedName("joint_hand_left_finger_2_point_2")
    var jointHandLeftFinger2Point2: BaseJoint? = null,
    @SerializedName("joint_hand_left_finger_2_point_3")
    var jointHandLeftFinger2Point3: BaseJoint? = null,
    @SerializedName("joint_hand_left_finger_3_point_1")
    var jointHandLeftFinger3Point1: BaseJoint? = null,
    @SerializedName("joint_hand_left_finger_3_point_2")
    var jointHandLeftFinger3Point2: BaseJoint? = null,
    @SerializedName("joint_hand_left_finger_3_point_3")
    var jointHandLeftFinger3Point3: BaseJoint? = null,
    @SerializedName("joint_hand_left_finger_4_point_1")
    var jointHandLeftFinger4Point1: BaseJoint? = null,
    @SerializedName("joint_hand_left_finger_4_point_2")
    var jointHandLeftFinger4Point2: BaseJoint? = null,
    @SerializedName("joint_hand_left_finger_4_point_3")
    var jointHandLeftFinger4Point3: BaseJoint? = null,
    @SerializedName("joint_hand_left_finger_5_point_1")
    var jointHandLeftFinger5Point1: BaseJoint? = null,
    @SerializedName("joint_hand_left_finger_5_point_2")
    var jointHandLeftFinger5Point2: BaseJoint? = null,
    @SerializedName("joint_hand_left_finger_5_point_3")
    var jointHandLeftFinger5Point3: BaseJoint? = null,
    @SerializedName("joint_hand_right_finger_1_point_1")
    var jointHandRightFinger1Point1: BaseJoint? = null,
    @SerializedName("joint_hand_right_finger_1_point_2")
    var jointHandRightFinger1Point2: BaseJoint? = null
    ) : Cloneable, IEvent, Tracker
