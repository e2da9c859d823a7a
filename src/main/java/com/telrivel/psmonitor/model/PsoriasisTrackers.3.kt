package com.telrivel.psmonitor.model

import com.google.gson.annotations.SerializedName
import com.telrivel.common.model.BaseJoint
import com.telrivel.common.model.Mood
import com.telrivel.common.model.Tracker
import com.telrivel.common.view.chart.model.IEvent

class PsoriasisTrackers: Cloneable, IEvent, Tracker {
    companion object {
        /**
         * String keys for the back regions counted in countOfBackPoints.
         */
        const val neckBack = "neck_back"
        const val shoulderLeftBack = "shoulder_left_back"
        const val shoulderRightBack = "shoulder_right_back"
        const val spine = "spine"
        const val armLeftBack = "arm_left_back"
        const val armRightBack = "arm_right_back"
        const val waistBack = "waist_back"
        const val buttocks = "buttocks"
        const val wristLeftBack = "wrist_left_back"
        const val wristRightBack = "wrist_right_back"
        const val hipLeftBack = "hip_left_back"
        const val hipRightBack = "hip_right_back"
        const val shinLeftBack = "shin_left_back"
        const val shinRightBack = "shin_right_back"
        const val ankleLeftBack = "ankle_left_back"
        const val ankleRightBack = "ankle_right_back"
    }

    private var moods: Mood? = null
    /**
     * Never null: while moods is unset, each read returns a new default Mood, so changes made to
     * that instance are not kept.
     */
    override val mood: Mood
        get() = moods ?: Mood()

    /**
     * While this is null, every back region counts as having no symptoms.
     */
    private var points: Points? = null

    /**
     * Gson maps the JSON key given in the annotation, not the property name, so renaming the
     * property keeps the format, while changing the key string stops stored data from being read.
     * Fields without the annotation, such as moods and points, use their own field names.
     */
    @SerializedName("joint_lumbar")
    var jointLumbar: BaseJoint? = null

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

    /**
     * Unlike the back count this is a plain stored value. countOfPoints adds it to the computed
     * back count, e.g. 3 front points plus spine and buttocks marked gives 5.
     */
    var countOfFrontPoints: Int = 0

    /**
     * Recomputed on every read from points: one per back region whose hasSymptoms is true, so the
     * result is 0 to 17. A null points, a null region or a null hasSymptoms adds nothing.
     * Assigning it changes only the backing field, which is what Gson writes and reads, not what
     * this getter returns.
     */
    var countOfBackPoints: Int = 0
        get() {
            // For example, only spine and buttocks with symptoms gives 2.
            var result = 0

            // headBack is counted here but has no key in the companion object, so its 16 keys do
            // not cover all 17 regions counted.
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
}
