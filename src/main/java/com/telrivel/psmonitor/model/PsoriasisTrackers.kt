/*
 * Models one day's psoriasis tracker entry for JSON mapping with Gson and turns it into chart
 * values. Body-map data lives in the nested Points, where each Point holds two photos, a note and
 * rated symptoms. countOfFrontPoints and countOfBackPoints count the Points whose hasSymptoms is
 * true, countOfPoints adds the two, and the column-chart methods read that total. Function and
 * Symptom hold the daily rating groups, with helpers that sum them, find their maximum or test for
 * any positive value. clone on an entry gives fresh Function, Symptom and Mood objects but shares
 * points and every other nested object, while Point has its own clone for its PointSymptoms.
 */
package com.telrivel.psmonitor.model

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.telrivel.common.model.BaseJoint
import com.telrivel.common.model.Medication
import com.telrivel.common.model.Mood
import com.telrivel.common.model.StressLevel
import com.telrivel.common.model.Tracker
import com.telrivel.common.view.chart.model.IEvent
import java.io.Serializable

/**
 * userId, dayOfInput and createdDate are plain parameters used only as defaults, not stored
 * fields: createdDate falls back to dayOfInput, date to createdDate and patientId to userId, so
 * passing only userId 5 and a day string gives patientId 5 and that day string as date. By default
 * functions, symptoms, moods and points start as fresh empty objects rather than null. Fields
 * declared in the class body, such as jointLumbar and most right-hand finger and toe joints, are
 * not constructor parameters and can only be set by assignment or by deserialization.
 */
class PsoriasisTrackers(
    userId: Long? = null,
    dayOfInput: String? = null,
    createdDate: String? = dayOfInput,
    var id: Long? = null,
    @SerializedName("patient_id")
    var patientId: Long? = userId,
    @SerializedName("created_at")
    var createdAt: Long? = null,
    @SerializedName("updated_at")
    var updatedAt: Long? = null,

    var date: String? = createdDate,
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
    ) : Cloneable, IEvent, Tracker {

    // Body-area keys
    companion object {
        /**
         * Each value equals a serialized name used in Points, so these keys match the JSON field
         * names of the body areas rather than the Points property names.
         */
        const val head = "head"
        /**
         * Keys ending in _back name the rear-view counterpart of an area; spine and buttocks have
         * only a rear form, and chest and pelvis have only a front form, the same split the two
         * counters below use.
         */
        const val headBack = "head_back"
        const val neck = "neck"
        const val neckBack = "neck_back"
        const val chest = "chest"
        const val spine = "spine"
        const val waist = "waist"
        const val waistBack = "waist_back"
        const val pelvis = "pelvis"
        const val buttocks = "buttocks"

        /**
         * Paired areas come as left and right, each with a back variant, giving four keys per
         * pair.
         */
        const val shoulderLeft = "shoulder_left"
        const val shoulderLeftBack = "shoulder_left_back"
        const val shoulderRight = "shoulder_right"
        const val shoulderRightBack = "shoulder_right_back"

        /**
         * "arm_left" and its right and back forms are the JSON keys Points binds to its wrist
         * properties, so the constant armLeft addresses Points.wristLeft.
         */
        const val armLeft = "arm_left"
        const val armLeftBack = "arm_left_back"
        const val armRight = "arm_right"
        const val armRightBack = "arm_right_back"

        const val hipLeft = "hip_left"
        const val hipLeftBack = "hip_left_back"
        const val hipRight = "hip_right"
        const val hipRightBack = "hip_right_back"

        /**
         * Likewise "wrist_left" is the JSON key bound to Points.armLeft, so code that resolves an
         * area from these keys must go through the serialized names and not the property names.
         */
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

    // Never null for callers: when moods is null a new Mood is returned but not stored back, so
    // each such read gives a separate instance and changes made to it are not kept on this entry.
    override val mood: Mood
        get() = moods ?: Mood()

    // jointLumbar and the joint fields below start null and are not in the constructor; they still
    // take part in hashCode and toString.
    @SerializedName("joint_lumbar")
    var jointLumbar: BaseJoint? = null

    // The right-hand finger series continues here from finger 1 point 3; each SerializedName fixes
    // the JSON key, so renaming a property leaves the wire format unchanged.
    @SerializedName("joint_hand_right_finger_1_point_3")
    var jointHandRightFinger1Point3: BaseJoint? = null

    @SerializedName("joint_hand_right_finger_2_point_1")
    var jointHandRightFinger2Point1: BaseJoint? = null

    @SerializedName("joint_hand_right_finger_2_point_2")
    var jointHandRightFinger2Point2: BaseJoint? = null

    @SerializedName("joint_hand_right_finger_2_point_3")
    var jointHandRightFinger2Point3: BaseJoint? = null

    @SerializedName("joint_hand_right_finger_3_point_1")
    var jointHandRightFinger3Point1: BaseJoint? = null

    @SerializedName("joint_hand_right_finger_3_point_2")
    var jointHandRightFinger3Point2: BaseJoint? = null

    @SerializedName("joint_hand_right_finger_3_point_3")
    var jointHandRightFinger3Point3: BaseJoint? = null

    @SerializedName("joint_hand_right_finger_4_point_1")
    var jointHandRightFinger4Point1: BaseJoint? = null

    @SerializedName("joint_hand_right_finger_4_point_2")
    var jointHandRightFinger4Point2: BaseJoint? = null

    @SerializedName("joint_hand_right_finger_4_point_3")
    var jointHandRightFinger4Point3: BaseJoint? = null

    @SerializedName("joint_hand_right_finger_5_point_1")
    var jointHandRightFinger5Point1: BaseJoint? = null

    @SerializedName("joint_hand_right_finger_5_point_2")
    var jointHandRightFinger5Point2: BaseJoint? = null

    @SerializedName("joint_hand_right_finger_5_point_3")
    var jointHandRightFinger5Point3: BaseJoint? = null

    // Пальцы ног начало
    @SerializedName("joint_left_little_toe_point_1")
    var jointLeftLittleToePoint1: BaseJoint? = null

    // Each toe has two points per side, listed little, fourth, middle, pointer and big; these keys
    // put the side before the toe name, unlike the finger keys, which follow the joint_hand_ side
    // prefix.
    @SerializedName("joint_left_little_toe_point_2")
    var jointLeftLittleToePoint2: BaseJoint? = null

    @SerializedName("joint_left_fourth_toe_point_1")
    var jointLeftFourthToePoint1: BaseJoint? = null

    @SerializedName("joint_left_fourth_toe_point_2")
    var jointLeftFourthToePoint2: BaseJoint? = null

    @SerializedName("joint_left_middle_toe_point_1")
    var jointLeftMiddleToePoint1: BaseJoint? = null

    @SerializedName("joint_left_middle_toe_point_2")
    var jointLeftMiddleToePoint2: BaseJoint? = null

    @SerializedName("joint_left_pointer_toe_point_1")
    var jointLeftPointerToePoint1: BaseJoint? = null

    @SerializedName("joint_left_pointer_toe_point_2")
    var jointLeftPointerToePoint2: BaseJoint? = null

    @SerializedName("joint_left_big_toe_point_1")
    var jointLeftBigToePoint1: BaseJoint? = null

    @SerializedName("joint_left_big_toe_point_2")
    var jointLeftBigToePoint2: BaseJoint? = null

    @SerializedName("joint_right_little_toe_point_1")
    var jointRightLittleToePoint1: BaseJoint? = null

    @SerializedName("joint_right_little_toe_point_2")
    var jointRightLittleToePoint2: BaseJoint? = null

    @SerializedName("joint_right_fourth_toe_point_1")
    var jointRightFourthToePoint1: BaseJoint? = null

    @SerializedName("joint_right_fourth_toe_point_2")
    var jointRightFourthToePoint2: BaseJoint? = null

    @SerializedName("joint_right_middle_toe_point_1")
    var jointRightMiddleToePoint1: BaseJoint? = null

    @SerializedName("joint_right_middle_toe_point_2")
    var jointRightMiddleToePoint2: BaseJoint? = null

    @SerializedName("joint_right_pointer_toe_point_1")
    var jointRightPointerToePoint1: BaseJoint? = null

    @SerializedName("joint_right_pointer_toe_point_2")
    var jointRightPointerToePoint2: BaseJoint? = null

    @SerializedName("joint_right_big_toe_point_1")
    var jointRightBigToePoint1: BaseJoint? = null

    @SerializedName("joint_right_big_toe_point_2")
    var jointRightBigToePoint2: BaseJoint? = null
    // END

    var countOfPoints: Int = 0
        get() = countOfBackPoints + countOfFrontPoints

    // счётчик всех точек на теле - Передняя часть тела Points
    val countOfFrontPoints: Int
        get() {
            // Adds one for each of the 17 front areas whose Point exists and reports hasSymptoms,
            // so the result lies in 0..17 and is recomputed on every read.
            var count = 0
            // A null points skips apply entirely and leaves 0. Inside apply, names such as head
            // and armRight resolve to the Points properties, not the companion's string constants,
            // because the lambda's receiver is the closer implicit receiver.
            points?.apply {
                // Example: a head Point holding only a note adds 1, while a neck Point with empty
                // images, an empty note and all ratings 0 adds nothing.
                head?.let { if(it.hasSymptoms) count +=1 }
                neck?.let { if(it.hasSymptoms) count +=1 }
                shoulderRight?.let { if(it.hasSymptoms) count +=1 }
                shoulderLeft?.let { if(it.hasSymptoms) count +=1 }
                chest?.let { if(it.hasSymptoms) count +=1 }
                waist?.let { if(it.hasSymptoms) count +=1 }
                pelvis?.let { if(it.hasSymptoms) count +=1 }
                // armRight and armLeft here are the properties bound to the JSON keys wrist_right
                // and wrist_left, and the wrist lines below read those bound to arm_right and
                // arm_left; since both pairs are counted once each, the swap leaves the total
                // unchanged.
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

    // Checks the 17 rear areas on each read, giving 0..17, so countOfPoints, the sum of both
    // counters, ranges over 0..34. Example: headBack and spine flagged plus three flagged front
    // areas give countOfPoints 5.
    var countOfBackPoints: Int = 0
        get() {
            var result = 0

            // Comparing with true turns the nullable chain into a plain Boolean, so a null points
            // or a null area Point counts as not flagged.
            if (points?.headBack?.hasSymptoms == true) {
                result++
            }

            if (points?.neckBack?.hasSymptoms == true) {
                result++
            }

            if (points?.shoulderRightBack?.hasSymptoms == true) {
                result++
            }

            if (points?.shoulderLeftBack?.hasSymptoms == true) {
                result++
            }

            if (points?.spine?.hasSymptoms == true) {
                result++
            }

            if (points?.waistBack?.hasSymptoms == true) {
                result++
            }

            if (points?.buttocks?.hasSymptoms == true) {
                result++
            }

            // As in the front count, the rear arm and wrist properties carry swapped JSON keys,
            // but every rear property is checked exactly once, so the count is unaffected.
            if (points?.armRightBack?.hasSymptoms == true) {
                result++
            }

            if (points?.armLeftBack?.hasSymptoms == true) {
                result++
            }

            if (points?.wristRightBack?.hasSymptoms == true) {
                result++
            }

            if (points?.wristLeftBack?.hasSymptoms == true) {
                result++
            }

            if (points?.hipRightBack?.hasSymptoms == true) {
                result++
            }

            if (points?.hipLeftBack?.hasSymptoms == true) {
                result++
            }

            if (points?.shinRightBack?.hasSymptoms == true) {
                result++
            }

            if (points?.shinLeftBack?.hasSymptoms == true) {
                result++
            }

            if (points?.ankleRightBack?.hasSymptoms == true) {
                result++
            }

            if (points?.ankleLeftBack?.hasSymptoms == true) {
                result++
            }

            return result
        }

    // A day's column spans from getStartValueOfColumnChart, fixed at 0, up to the number of
    // flagged body areas; with 5 flagged areas the bar runs from 0 to 5.
    override fun getEndValueOfColumnChart(): Float = countOfPoints.toFloat()

    // Uses the day's average stress converted with toInt; when dailyStress or its avgStress is
    // null the line value is 0.
    override fun getValueOfLineChart(): Int = dailyStress?.avgStress?.toInt() ?: 0



    // Buckets the flagged-area count: 1..11 gives 8, 12..24 gives 20, and every other count gives
    // 30, which covers both 0 and 25..34. Example: 7 areas give 8, 12 give 20, and 0 gives 30.
    override fun getLevelOfColumnChart(): Int = when(countOfPoints){
            in 1..11 -> 8
            in 12..24 -> 20
            else -> 30
        }

    override fun getStartValueOfColumnChart(): Float {
        return 0f
    }

    // This tracker reports no circle-chart data, whatever its fields hold.
    override fun hasDataOfCircleChart(): Boolean {
        return false
    }

    // Folds each field's hash in declaration order with the multiply-by-31 step, counting null as
    // 0; Int arithmetic wraps silently on overflow. Every included field is a var, so changing one
    // after the entry is placed in a HashSet or used as a HashMap key changes its hash and the
    // entry can no longer be found there. The constructor-only parameters and the derived counts
    // are not part of the hash.
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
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
        // isDefaultPreventive is a non-null Int, so it is added directly with no null fallback.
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
        // functions, symptoms and points hold data classes, so their hashes follow their contents;
        // a Point's imageRashArea and rashArea are body properties and do not affect it.
        result = 31 * result + (
            points?.hashCode()
                ?: 0
            )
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
        // jointLumbar is folded in last here; reordering any step changes the resulting hash
        // values.
        result = 31 * result + (
            jointLumbar?.hashCode()
                ?: 0
            )
        return result
    }

    // super.clone makes a shallow field-by-field copy, which works because the class declares
    // Cloneable. The following lines swap in copies of functions, symptoms and moods so rating
    // edits on the clone stay separate; points, weather, note, medications, dailyStress and every
    // joint remain shared, so changing the head Point through the clone's points also changes the
    // original's.
    public override fun clone(): PsoriasisTrackers {
        // The cast is needed because the inherited clone returns a plain object reference.
        val clone = super.clone() as PsoriasisTrackers
        // Function.clone is itself shallow, which is enough because its fields hold immutable Int
        // values.
        clone.functions = functions?.clone()
        clone.symptoms = symptoms?.clone()
        clone.moods = moods?.clone()
        return clone
    }

    // These operators allow positional destructuring: val (a, b) = entry calls component1 and
    // component2 and binds id and patientId.
    operator fun component1(): Long? = id

    operator fun component2(): Long? = patientId

    operator fun component3(): Long? = createdAt

    operator fun component4(): Long? = updatedAt

    // component10 returns dailyStress and component11 the isDefaultPreventive flag; check which
    // field each componentN returns before relying on a position.
    operator fun component10(): StressLevel? = dailyStress

    operator fun component11(): Int = isDefaultPreventive

    operator fun component12(): Function? = functions

    operator fun component13(): Symptom? = symptoms

    operator fun component14(): Mood? = moods

    operator fun component15(): Points? = points

    // component16 to component28 return the large joints in constructor order, cervical first and
    // right ankle last, and component29 onward return the left-hand finger points finger by
    // finger.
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

    // Lists every stored field, including the body-declared joints, in the same order hashCode
    // folds them; the constructor-only parameters are absent because they are not stored.
    override fun toString(): String {
        return "PsoriasisTrackers(id=$id, patientId=$patientId, createdAt=$createdAt, updatedAt=$updatedAt, date=$date, weather=$weather, note=$note, menstruation=$menstruation, medications=$medications, dailyStress=$dailyStress, isDefaultPreventive=$isDefaultPreventive, functions=$functions, symptoms=$symptoms, moods=$moods, points=$points, jointCervical=$jointCervical, jointShoulderLeft=$jointShoulderLeft, jointShoulderRight=$jointShoulderRight, jointElbowLeft=$jointElbowLeft, jointElbowRight=$jointElbowRight, jointHipLeft=$jointHipLeft, jointHipRight=$jointHipRight, jointHandLeft=$jointHandLeft, jointHandRight=$jointHandRight, jointKneeLeft=$jointKneeLeft, jointKneeRight=$jointKneeRight, jointAnkleLeft=$jointAnkleLeft, jointAnkleRight=$jointAnkleRight, jointHandLeftFinger1Point1=$jointHandLeftFinger1Point1, jointHandLeftFinger1Point2=$jointHandLeftFinger1Point2, jointHandLeftFinger1Point3=$jointHandLeftFinger1Point3, jointHandLeftFinger2Point1=$jointHandLeftFinger2Point1, jointHandLeftFinger2Point2=$jointHandLeftFinger2Point2, jointHandLeftFinger2Point3=$jointHandLeftFinger2Point3, jointHandLeftFinger3Point1=$jointHandLeftFinger3Point1, jointHandLeftFinger3Point2=$jointHandLeftFinger3Point2, jointHandLeftFinger3Point3=$jointHandLeftFinger3Point3, jointHandLeftFinger4Point1=$jointHandLeftFinger4Point1, jointHandLeftFinger4Point2=$jointHandLeftFinger4Point2, jointHandLeftFinger4Point3=$jointHandLeftFinger4Point3, jointHandLeftFinger5Point1=$jointHandLeftFinger5Point1, jointHandLeftFinger5Point2=$jointHandLeftFinger5Point2, jointHandLeftFinger5Point3=$jointHandLeftFinger5Point3, jointHandRightFinger1Point1=$jointHandRightFinger1Point1, jointHandRightFinger1Point2=$jointHandRightFinger1Point2, jointHandRightFinger1Point3=$jointHandRightFinger1Point3, jointHandRightFinger2Point1=$jointHandRightFinger2Point1, jointHandRightFinger2Point2=$jointHandRightFinger2Point2, jointHandRightFinger2Point3=$jointHandRightFinger2Point3, jointHandRightFinger3Point1=$jointHandRightFinger3Point1, jointHandRightFinger3Point2=$jointHandRightFinger3Point2, jointHandRightFinger3Point3=$jointHandRightFinger3Point3, jointHandRightFinger4Point1=$jointHandRightFinger4Point1, jointHandRightFinger4Point2=$jointHandRightFinger4Point2, jointHandRightFinger4Point3=$jointHandRightFinger4Point3, jointHandRightFinger5Point1=$jointHandRightFinger5Point1, jointHandRightFinger5Point2=$jointHandRightFinger5Point2, jointHandRightFinger5Point3=$jointHandRightFinger5Point3, jointLeftLittleToePoint1=$jointLeftLittleToePoint1, jointLeftLittleToePoint2=$jointLeftLittleToePoint2, jointLeftFourthToePoint1=$jointLeftFourthToePoint1, jointLeftFourthToePoint2=$jointLeftFourthToePoint2, jointLeftMiddleToePoint1=$jointLeftMiddleToePoint1, jointLeftMiddleToePoint2=$jointLeftMiddleToePoint2, jointLeftPointerToePoint1=$jointLeftPointerToePoint1, jointLeftPointerToePoint2=$jointLeftPointerToePoint2, jointLeftBigToePoint1=$jointLeftBigToePoint1, jointLeftBigToePoint2=$jointLeftBigToePoint2, jointRightLittleToePoint1=$jointRightLittleToePoint1, jointRightLittleToePoint2=$jointRightLittleToePoint2, jointRightFourthToePoint1=$jointRightFourthToePoint1, jointRightFourthToePoint2=$jointRightFourthToePoint2, jointRightMiddleToePoint1=$jointRightMiddleToePoint1, jointRightMiddleToePoint2=$jointRightMiddleToePoint2, jointRightPointerToePoint1=$jointRightPointerToePoint1, jointRightPointerToePoint2=$jointRightPointerToePoint2, jointRightBigToePoint1=$jointRightBigToePoint1, jointRightBigToePoint2=$jointRightBigToePoint2, jointLumbar=$jointLumbar)"
    }

    // Holds eight daily activity ratings that default to 0; since each is nullable, every helper
    // below decides separately how a null counts.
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
         * A shallow copy suffices since every field is an immutable Int value.
         */
        public override fun clone(): Function {
            return super.clone() as Function
        }

        /**
         * True when any rating is above 0, checked in declaration order. Each !! throws
         * NullPointerException if the chain reaches a null field, but the || chain stops at the
         * first positive value, so a null after it is never read; with dressing 0 and arising 2 it
         * returns true without touching easting.
         */
        val hasFunctions: Boolean
            get() {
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
         * Adds all eight ratings with null read as 0; dressing 2 and grip 1 with the rest 0 gives
         * 3.
         */
        fun getCountOfFunctions(): Int {
            return (dressing ?: 0) + (arising ?: 0) + (easting ?: 0) + (walking ?: 0) + (hygiene ?: 0) + (reach
                    ?: 0) + (grip ?: 0) + (activities ?: 0)
        }

        // Never below 1; stops early once the top value 3 is reached.
        fun getMaxFunction(): Int {
            // Starting at 1 means all-zero or all-null ratings still return 1. Each !! in the
            // branches below cannot throw, because a null reads as 0, which never exceeds a max of
            // at least 1.
            var max = 1
            // Comparing with 1 here is the same as comparing with max, which still holds its
            // starting value.
            if ((dressing ?: 0) > 1) {
                max = dressing!!
                if (max == 3) return max
            }

            // Example: dressing 2, arising 1 and walking 3 set max to 2, skip arising, then return
            // 3 at walking without checking hygiene, reach, grip or activities.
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

            // Values above 3 are not capped, and the early returns fire only when max equals
            // exactly 3.
            if ((activities ?: 0) > max) {
                max = activities!!
            }

            return max
        }
    }

    // Holds four daily systemic ratings that default to 0; clone is shallow, which fits because
    // the fields are immutable Ints.
    data class Symptom(
        var fatigue: Int? = 0,
        var fever: Int? = 0,
        var chills: Int? = 0,
        var malaise: Int? = 0,
    ) : Serializable, Cloneable {
        public override fun clone(): Symptom {
            return super.clone() as Symptom
        }

        val hasSymptoms: Boolean
            get() {
                // Elvis binds tighter than >, so each term reads as (value ?: 0) > 0 and a null
                // rating counts as 0 rather than throwing; fever 1 with the others null gives
                // true.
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
    ) : Serializable {
        // Describes one body area: two photos, each a base URL plus a path and a time string, a
        // free-text note and the rated symptoms. Text fields default to empty strings, and
        // TextUtils.isEmpty treats both null and empty as absent.
        data class Point(
            @SerializedName("image1_base_url") var image1BaseUrl: String? = "",
            @SerializedName("image1_path") var image1Path: String? = "",
            @SerializedName("image2_base_url") var image2BaseUrl: String? = "",
            @SerializedName("image2_path") var image2Path: String? = "",
            @SerializedName("image1_time") var image1Time: String? = "",
            @SerializedName("image2_time") var image2Time: String? = "",
            var note: String? = "",

            var symptoms: PointSymptoms? = PointSymptoms()
        ) : Serializable,
            Cloneable {

            /**
             * Declared in the class body, so these two values are left out of the data class's
             * equals, hashCode, toString, copy and componentN; two Points that differ only here
             * compare equal.
             */
            var imageRashArea: Int = 0
            var rashArea: Int = 0

            /**
             * Eight per-area ratings that default to 0; a shallow clone is enough because each is
             * an immutable Int.
             */
            data class PointSymptoms(
                var pain: Int? = 0,
                var hot: Int? = 0,
                var itch: Int? = 0,
                var weep: Int? = 0,
                var swell: Int? = 0,
                var redness: Int? = 0,
                var induration: Int? = 0,
                var scale: Int? = 0
            ) : Serializable, Cloneable {
                /**
                 * The Throws annotation exposes the checked exception of the inherited clone to
                 * Java callers; with Cloneable implemented, the call does not throw it.
                 */
                @Throws(CloneNotSupportedException::class)
                public override fun clone(): PointSymptoms {
                    return super.clone() as PointSymptoms
                }
            }

            /**
             * A photo counts only when both its base URL and its path are non-empty; a path with
             * an empty base URL reads as no photo.
             */
            val hasFirstImage: Boolean
                get() = !TextUtils.isEmpty(image1BaseUrl) && !TextUtils.isEmpty(image1Path)

            /**
             * The same two-part rule applies to the second photo; hasSymptoms below repeats both
             * checks inline, so a change to what counts as a photo must be made in both places.
             */
            val hasSecondPhoto: Boolean
                get() = !TextUtils.isEmpty(image2BaseUrl) && !TextUtils.isEmpty(image2Path)

            // True when the point has a photo, a note or any rated symptom except swell.
            val hasSymptoms: Boolean
                get() = !(TextUtils.isEmpty(image1BaseUrl) || TextUtils.isEmpty(image1Path)) || !(TextUtils.isEmpty(
                    image2BaseUrl
                ) || TextUtils.isEmpty(image2Path)) || !TextUtils.isEmpty(note) || symptoms?.pain ?: 0 > 0 || symptoms?.hot ?: 0 > 0 || symptoms?.itch ?: 0 > 0 || symptoms?.weep ?: 0 > 0 || symptoms?.redness ?: 0 > 0 || symptoms?.induration ?: 0 > 0 || symptoms?.scale ?: 0 > 0

            /**
             * Copies the point shallowly, then gives the copy its own PointSymptoms so rating
             * edits stay separate; the strings may be shared because they are immutable, and
             * imageRashArea and rashArea are copied by value.
             */
            public override fun clone(): Point {
                val clone = super.clone() as Point
                clone.symptoms = symptoms?.clone()
                return clone
            }
        }
    }
}
