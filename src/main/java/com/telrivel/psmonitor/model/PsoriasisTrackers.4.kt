package com.telrivel.psmonitor.model

import com.google.gson.annotations.SerializedName
import com.telrivel.common.model.BaseJoint
import com.telrivel.common.model.Medication
import com.telrivel.common.model.Mood
import com.telrivel.common.model.StressLevel
import com.telrivel.common.model.Tracker
import com.telrivel.common.view.chart.model.IEvent

/**
 * Every field is a nullable var so that a partial JSON record deserializes with the absent blocks
 * left null. Each getter below has to handle null.
 */
class PsoriasisTrackers() : Cloneable, IEvent, Tracker {

    var id: Long? = null

    /**
     * Gson maps snake_case JSON keys to these camelCase properties. Renaming the property is safe,
     * but changing the annotation changes the wire format.
     */
    @SerializedName("patient_id")
    var patientId: Long? = null

    @SerializedName("created_at")
    var createdAt: Long? = null

    @SerializedName("updated_at")
    var updatedAt: Long? = null

    var date: String? = null

    var weather: WeatherPsoriasis? = null

    var note: Note? = null

    var menstruation: Int? = null

    var medications: List<Medication>? = null

    var dailyStress: StressLevel? = null

    /**
     * Non-null Int with 0 as default. The class has a no-argument constructor, so Gson runs this
     * initializer, and a record without "is_default_preventive" keeps 0 instead of null.
     */
    @SerializedName("is_default_preventive")
    var isDefaultPreventive = 0

    // функ. здоровья
    var functions: Function? = null

    // сыпи, недомогание, повышенная температура
    var symptoms: Symptom? = null

    var moods: Mood? = null

    // блок точек псориаза
    var points: Points? = null

    //  блок ТОПС
    @SerializedName("joint_cervical")
    var jointCervical: BaseJoint? = null // (1+1 точка)

    @SerializedName("joint_shoulder_left") // (2+1 точка)
    var jointShoulderLeft: BaseJoint? = null

    @SerializedName("joint_shoulder_right")
    var jointShoulderRight: BaseJoint? = null  // (3+1 точка)

    @SerializedName("joint_elbow_left")    // (4+1 точка)
    var jointElbowLeft: BaseJoint? = null

    @SerializedName("joint_elbow_right")   // (5+1 точка)
    var jointElbowRight: BaseJoint? = null

    @SerializedName("joint_hip_left")      // (6+1 точка)
    var jointHipLeft: BaseJoint? = null

    @SerializedName("joint_hip_right")     // (7+1 точка)
    var jointHipRight: BaseJoint? = null

    @SerializedName("joint_hand_left")    // (8+1 точка)
    var jointHandLeft: BaseJoint? = null

    @SerializedName("joint_hand_right")   // (9+1 точка)
    var jointHandRight: BaseJoint? = null

    @SerializedName("joint_knee_left")    // (10+1 точка)
    var jointKneeLeft: BaseJoint? = null

    @SerializedName("joint_knee_right")   // (11+1 точка)
    var jointKneeRight: BaseJoint? = null

    @SerializedName("joint_ankle_left")  // (12+1 точка)
    var jointAnkleLeft: BaseJoint? = null

    @SerializedName("joint_ankle_right") // (13+1 точка)
    var jointAnkleRight: BaseJoint? = null

    @SerializedName("joint_hand_left_finger_1_point_1")
    var jointHandLeftFinger1Point1: BaseJoint? = null

    @SerializedName("joint_hand_left_finger_1_point_2")
    var jointHandLeftFinger1Point2: BaseJoint? = null

    @SerializedName("joint_hand_left_finger_1_point_3")
    var jointHandLeftFinger1Point3: BaseJoint? = null

    @SerializedName("joint_hand_left_finger_2_point_1")
    var jointHandLeftFinger2Point1: BaseJoint? = null

    @SerializedName("joint_hand_left_finger_2_point_2")
    var jointHandLeftFinger2Point2: BaseJoint? = null

    @SerializedName("joint_hand_left_finger_2_point_3")
    var jointHandLeftFinger2Point3: BaseJoint? = null

    @SerializedName("joint_hand_left_finger_3_point_1")
    var jointHandLeftFinger3Point1: BaseJoint? = null

    @SerializedName("joint_hand_left_finger_3_point_2")
    var jointHandLeftFinger3Point2: BaseJoint? = null

    @SerializedName("joint_hand_left_finger_3_point_3")
    var jointHandLeftFinger3Point3: BaseJoint? = null

    @SerializedName("joint_hand_left_finger_4_point_1")
    var jointHandLeftFinger4Point1: BaseJoint? = null

    @SerializedName("joint_hand_left_finger_4_point_2")
    var jointHandLeftFinger4Point2: BaseJoint? = null

    @SerializedName("joint_hand_left_finger_4_point_3")
    var jointHandLeftFinger4Point3: BaseJoint? = null

    @SerializedName("joint_hand_left_finger_5_point_1")
    var jointHandLeftFinger5Point1: BaseJoint? = null

    @SerializedName("joint_hand_left_finger_5_point_2")
    var jointHandLeftFinger5Point2: BaseJoint? = null

    @SerializedName("joint_hand_left_finger_5_point_3")
    var jointHandLeftFinger5Point3: BaseJoint? = null

    @SerializedName("joint_hand_right_finger_1_point_1")
    var jointHandRightFinger1Point1: BaseJoint? = null

    @SerializedName("joint_hand_right_finger_1_point_2")
    var jointHandRightFinger1Point2: BaseJoint? = null

    @SerializedName("joint_hand_right_finger_1_point_3")
    var jointHandRightFinger1Point3: BaseJoint? = null

    @SerializedName("joint_hand_right_finger_2_point_1")
    var jointHandRightFinger2Point1: BaseJoint? = null

    @SerializedName("joint_hand_right_finger_2_point_2")
    var jointHandRightFinger2Point2: BaseJoint? = null

    @SerializedName("joint_hand_right_finger_2_point_3")
    var jointHandRightFinger2Point3: BaseJoint? = null


    // счётчик всех точек на теле - Передняя часть тела Points
    val countOfFrontPoints: Int
        get() {
            // Counts body regions inside points, one per region. Null points gives 0. A null
            // region or one without hasSymptoms adds nothing, so the result is between 0 and 17.
            // Example: head and chest with symptoms and everything else null gives 2.
            var count = 0
            points?.apply {
                head?.let { if(it.hasSymptoms) count +=1 }
                neck?.let { if(it.hasSymptoms) count +=1 }
                shoulderRight?.let { if(it.hasSymptoms) count +=1 }
                shoulderLeft?.let { if(it.hasSymptoms) count +=1 }
                chest?.let { if(it.hasSymptoms) count +=1 }
                waist?.let { if(it.hasSymptoms) count +=1 }
                pelvis?.let { if(it.hasSymptoms) count +=1 }
                armRight?.let { if(it.hasSymptoms) count +=1 }
                armLeft?.let { if(it.hasSymptoms) count +=1 }
                wristRight?.let { if(it.hasSymptoms) count +=1 }
                wristLeft?.let { if(it.hasSymptoms) count +=1 }
                hipRight?.let { if(it.hasSymptoms) count +=1 }
                hipLeft?.let { if(it.hasSymptoms) count +=1 }
                shinRight?.let { if(it.hasSymptoms) count +=1 }
                shinLeft?.let { if(it.hasSymptoms) count +=1 }
                ankleRight?.let { if(it.hasSymptoms) count +=1 }
                ankleLeft?.let { if(it.hasSymptoms) count +=1 }
            }

            return count
        }

    /**
     * Bar height comes from countOfPoints as a Float, so the bar and levelOfColumnChart always
     * read the same count.
     */
    override val endValueOfColumnChart: Float
        get() = countOfPoints.toFloat()

    /**
     * A null dailyStress or null avgStress gives 0, so the line chart never receives null. The
     * average is passed through toInt().
     */
    override val valueOfLineChart: Int
        get() = dailyStress?.avgStress?.toInt() ?: 0



    /**
     * Buckets the same count: 5 gives 8, 12 and 24 give 20, 25 gives 30. A count of 0 or below
     * matches neither range and also falls to the else branch, giving 30.
     */
    override val levelOfColumnChart: Int
        get() = when(countOfPoints){
            in 1..11 -> 8
            in 12..24 -> 20
            else -> 30
        }

    /**
     * super.clone() copies fields shallowly. Only functions, symptoms and moods are replaced by
     * their own clone(). Weather, note, medications, points and every joint stay shared with the
     * original, so changing one of those through the copy also changes the original.
     */
    public override fun clone(): PsoriasisTrackers {
        val clone = super.clone() as PsoriasisTrackers
        clone.functions = functions?.clone()
        clone.symptoms = symptoms?.clone()
        clone.moods = moods?.clone()
        return clone
    }

    /**
     * Each componentN returns the property at that position, so positional destructuring depends
     * on this numbering and not on the declaration order of the fields.
     */
    operator fun component1(): Long? = id

    operator fun component2(): Long? = patientId

    operator fun component3(): Long? = createdAt

    operator fun component4(): Long? = updatedAt

    operator fun component10(): StressLevel? = dailyStress

    operator fun component11(): Int = isDefaultPreventive

    operator fun component12(): Function? = functions

    operator fun component13(): Symptom? = symptoms

    operator fun component14(): Mood? = moods

    operator fun component15(): Points? = points

    operator fun component16(): BaseJoint? = jointCervical

    operator fun component17(): BaseJoint? = jointShoulderLeft

    operator fun component18(): BaseJoint? = jointShoulderRight

    operator fun component19(): BaseJoint? = jointElbowLeft

    operator fun component20(): BaseJoint? = jointElbowRight

    operator fun component21(): BaseJoint? = jointHipLeft

    operator fun component22(): BaseJoint? = jointHipRight

    operator fun component23(): BaseJoint? = jointHandLeft

    operator fun component24(): BaseJoint? = jointHandRight

    operator fun component25(): BaseJoint? = jointKneeLeft

    operator fun component26(): BaseJoint? = jointKneeRight

    operator fun component27(): BaseJoint? = jointAnkleLeft

    operator fun component28(): BaseJoint? = jointAnkleRight

    operator fun component29(): BaseJoint? = jointHandLeftFinger1Point1

    operator fun component30(): BaseJoint? = jointHandLeftFinger1Point2

    operator fun component31(): BaseJoint? = jointHandLeftFinger1Point3

    operator fun component32(): BaseJoint? = jointHandLeftFinger2Point1

    operator fun component33(): BaseJoint? = jointHandLeftFinger2Point2

    operator fun component34(): BaseJoint? = jointHandLeftFinger2Point3

    operator fun component35(): BaseJoint? = jointHandLeftFinger3Point1

    operator fun component36(): BaseJoint? = jointHandLeftFinger3Point2

    operator fun component37(): BaseJoint? = jointHandLeftFinger3Point3

    operator fun component38(): BaseJoint? = jointHandLeftFinger4Point1

    operator fun component39(): BaseJoint? = jointHandLeftFinger4Point2

    operator fun component40(): BaseJoint? = jointHandLeftFinger4Point3

    operator fun component41(): BaseJoint? = jointHandLeftFinger5Point1

    operator fun component42(): BaseJoint? = jointHandLeftFinger5Point2

    /**
     * Body-region keys in snake_case, matching the style of the serialized field names. Each
     * constant has the same name as the matching region property of points.
     */
    companion object{
        const val neck          = "neck"
        const val chest         = "chest"
        const val waist         = "waist"
        const val pelvis        = "pelvis"
        const val armRight      = "arm_right"
        const val armLeft       = "arm_left"
        const val wristRight    = "wrist_right"
        const val wristLeft     = "wrist_left"
        const val hipRight      = "hip_right"
        const val hipLeft       = "hip_left"
        const val shinRight     = "shin_right"
        const val shinLeft      = "shin_left"
        const val ankleRight    = "ankle_right"
        const val ankleLeft     = "ankle_left"
        const val shoulderRight = "shoulder_right"
        const val shoulderLeft  = "shoulder_left"
    }
}
