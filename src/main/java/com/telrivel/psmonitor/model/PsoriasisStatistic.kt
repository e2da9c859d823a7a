/*
 * Carries one day of report statistics as Gson reads it: each @SerializedName ties a snake_case
 * key to a symptom count. Every constructor parameter has a default, so a key missing from the
 * JSON leaves its count at 0. Rash counts and the IEvent chart values are never stored here. Each
 * read builds a new PsoriasisTrackers from the current points and dailyStress and asks it, so
 * edits to those two fields show at once, and mood and the joint counts play no part in them. The
 * hand and foot totals instead add up this class's own finger and toe fields.
 */
package com.telrivel.psmonitor.model

import com.google.gson.annotations.SerializedName
import com.telrivel.common.model.Mood
import com.telrivel.common.model.StressLevel
import com.telrivel.common.view.chart.model.IEvent

/**
 * One day of the report statistics: the day's rash points, mood and stress, and per joint the
 * number of symptoms marked.
 */
class PsoriasisStatistic(
    var date: String? = null,
    var points: PsoriasisTrackers.Points? = null,
    var moods: Mood? = null,
    var dailyStress: StressLevel? = null,
    @SerializedName("joint_cervical") var jointCervical: Int = 0,
    @SerializedName("joint_shoulder_left") var jointShoulderLeft: Int = 0,
    @SerializedName("joint_shoulder_right") var jointShoulderRight: Int = 0,
    @SerializedName("joint_elbow_left") var jointElbowLeft: Int = 0,
    @SerializedName("joint_elbow_right") var jointElbowRight: Int = 0,
    @SerializedName("joint_hip_left") var jointHipLeft: Int = 0,
    @SerializedName("joint_hip_right") var jointHipRight: Int = 0,
    @SerializedName("joint_hand_left") var jointHandLeft: Int = 0,
    @SerializedName("joint_hand_right") var jointHandRight: Int = 0,
    @SerializedName("joint_knee_left") var jointKneeLeft: Int = 0,
    @SerializedName("joint_knee_right") var jointKneeRight: Int = 0,
    @SerializedName("joint_ankle_left") var jointAnkleLeft: Int = 0,
    @SerializedName("joint_ankle_right") var jointAnkleRight: Int = 0,
    @SerializedName("joint_lumbar") var jointLumbar: Int = 0,
    @SerializedName("joint_hand_left_finger_1_point_1") var jointHandLeftFinger1Point1: Int = 0,
    @SerializedName("joint_hand_left_finger_1_point_2") var jointHandLeftFinger1Point2: Int = 0,
    @SerializedName("joint_hand_left_finger_1_point_3") var jointHandLeftFinger1Point3: Int = 0,
    @SerializedName("joint_hand_left_finger_2_point_1") var jointHandLeftFinger2Point1: Int = 0,
    @SerializedName("joint_hand_left_finger_2_point_2") var jointHandLeftFinger2Point2: Int = 0,
    @SerializedName("joint_hand_left_finger_2_point_3") var jointHandLeftFinger2Point3: Int = 0,
    @SerializedName("joint_hand_left_finger_3_point_1") var jointHandLeftFinger3Point1: Int = 0,
    @SerializedName("joint_hand_left_finger_3_point_2") var jointHandLeftFinger3Point2: Int = 0,
    @SerializedName("joint_hand_left_finger_3_point_3") var jointHandLeftFinger3Point3: Int = 0,
    @SerializedName("joint_hand_left_finger_4_point_1") var jointHandLeftFinger4Point1: Int = 0,
    @SerializedName("joint_hand_left_finger_4_point_2") var jointHandLeftFinger4Point2: Int = 0,
    @SerializedName("joint_hand_left_finger_4_point_3") var jointHandLeftFinger4Point3: Int = 0,
    @SerializedName("joint_hand_left_finger_5_point_1") var jointHandLeftFinger5Point1: Int = 0,
    @SerializedName("joint_hand_left_finger_5_point_2") var jointHandLeftFinger5Point2: Int = 0,
    @SerializedName("joint_hand_left_finger_5_point_3") var jointHandLeftFinger5Point3: Int = 0,
    @SerializedName("joint_hand_right_finger_1_point_1") var jointHandRightFinger1Point1: Int = 0,
    @SerializedName("joint_hand_right_finger_1_point_2") var jointHandRightFinger1Point2: Int = 0,
    @SerializedName("joint_hand_right_finger_1_point_3") var jointHandRightFinger1Point3: Int = 0,
    @SerializedName("joint_hand_right_finger_2_point_1") var jointHandRightFinger2Point1: Int = 0,
    @SerializedName("joint_hand_right_finger_2_point_2") var jointHandRightFinger2Point2: Int = 0,
    @SerializedName("joint_hand_right_finger_2_point_3") var jointHandRightFinger2Point3: Int = 0,
    @SerializedName("joint_hand_right_finger_3_point_1") var jointHandRightFinger3Point1: Int = 0,
    @SerializedName("joint_hand_right_finger_3_point_2") var jointHandRightFinger3Point2: Int = 0,
    @SerializedName("joint_hand_right_finger_3_point_3") var jointHandRightFinger3Point3: Int = 0,
    @SerializedName("joint_hand_right_finger_4_point_1") var jointHandRightFinger4Point1: Int = 0,
    @SerializedName("joint_hand_right_finger_4_point_2") var jointHandRightFinger4Point2: Int = 0,
    @SerializedName("joint_hand_right_finger_4_point_3") var jointHandRightFinger4Point3: Int = 0,
    @SerializedName("joint_hand_right_finger_5_point_1") var jointHandRightFinger5Point1: Int = 0,
    @SerializedName("joint_hand_right_finger_5_point_2") var jointHandRightFinger5Point2: Int = 0,
    @SerializedName("joint_hand_right_finger_5_point_3") var jointHandRightFinger5Point3: Int = 0,
    @SerializedName("joint_left_little_toe_point_1") var jointLeftLittleToePoint1: Int = 0,
    @SerializedName("joint_left_little_toe_point_2") var jointLeftLittleToePoint2: Int = 0,
    @SerializedName("joint_left_fourth_toe_point_1") var jointLeftFourthToePoint1: Int = 0,
    @SerializedName("joint_left_fourth_toe_point_2") var jointLeftFourthToePoint2: Int = 0,
    @SerializedName("joint_left_middle_toe_point_1") var jointLeftMiddleToePoint1: Int = 0,
    @SerializedName("joint_left_middle_toe_point_2") var jointLeftMiddleToePoint2: Int = 0,
    @SerializedName("joint_left_pointer_toe_point_1") var jointLeftPointerToePoint1: Int = 0,
    @SerializedName("joint_left_pointer_toe_point_2") var jointLeftPointerToePoint2: Int = 0,
    @SerializedName("joint_left_big_toe_point_1") var jointLeftBigToePoint1: Int = 0,
    @SerializedName("joint_left_big_toe_point_2") var jointLeftBigToePoint2: Int = 0,
    @SerializedName("joint_right_little_toe_point_1") var jointRightLittleToePoint1: Int = 0,
    @SerializedName("joint_right_little_toe_point_2") var jointRightLittleToePoint2: Int = 0,
    @SerializedName("joint_right_fourth_toe_point_1") var jointRightFourthToePoint1: Int = 0,
    @SerializedName("joint_right_fourth_toe_point_2") var jointRightFourthToePoint2: Int = 0,
    @SerializedName("joint_right_middle_toe_point_1") var jointRightMiddleToePoint1: Int = 0,
    @SerializedName("joint_right_middle_toe_point_2") var jointRightMiddleToePoint2: Int = 0,
    @SerializedName("joint_right_pointer_toe_point_1") var jointRightPointerToePoint1: Int = 0,
    @SerializedName("joint_right_pointer_toe_point_2") var jointRightPointerToePoint2: Int = 0,
    @SerializedName("joint_right_big_toe_point_1") var jointRightBigToePoint1: Int = 0,
    @SerializedName("joint_right_big_toe_point_2") var jointRightBigToePoint2: Int = 0
) : IEvent {

    // Rash counts and chart values follow the tracker's rules for the same points and stress.
    private val tracker: PsoriasisTrackers
        get() = PsoriasisTrackers(points = points, dailyStress = dailyStress)

    // Rash points on the front of the figure, as the tracker counts them from points; a null
    // points object is handed over as null, and what that yields is the tracker's rule.
    val countOfFrontPoints: Int
        get() = tracker.countOfFrontPoints

    // Same as countOfFrontPoints for the back; each getter builds its own tracker, so reading all
    // three counts constructs three trackers.
    val countOfBackPoints: Int
        get() = tracker.countOfBackPoints

    // The tracker's own total; it is not summed here from the front and back counts, so any rule
    // linking the three lives in the tracker.
    val countOfPoints: Int
        get() = tracker.countOfPoints

    // Adds the 30 finger fields, three points on each of five fingers on both hands; e.g. 2
    // symptoms on left finger 1 point 1 and 1 on right finger 5 point 3 give 3. The large
    // jointHandLeft and jointHandRight counts are not part of this sum.
    val countHandsJoints: Int
        get() = listOf(
            jointHandLeftFinger1Point1, jointHandLeftFinger1Point2, jointHandLeftFinger1Point3,
            jointHandLeftFinger2Point1, jointHandLeftFinger2Point2, jointHandLeftFinger2Point3,
            jointHandLeftFinger3Point1, jointHandLeftFinger3Point2, jointHandLeftFinger3Point3,
            jointHandLeftFinger4Point1, jointHandLeftFinger4Point2, jointHandLeftFinger4Point3,
            jointHandLeftFinger5Point1, jointHandLeftFinger5Point2, jointHandLeftFinger5Point3,
            jointHandRightFinger1Point1, jointHandRightFinger1Point2, jointHandRightFinger1Point3,
            jointHandRightFinger2Point1, jointHandRightFinger2Point2, jointHandRightFinger2Point3,
            jointHandRightFinger3Point1, jointHandRightFinger3Point2, jointHandRightFinger3Point3,
            jointHandRightFinger4Point1, jointHandRightFinger4Point2, jointHandRightFinger4Point3,
            jointHandRightFinger5Point1, jointHandRightFinger5Point2, jointHandRightFinger5Point3
        ).sum()

    // Adds the 20 toe fields, two points on each of five toes on both feet; with only the two big
    // toes' first points at 1 the result is 2. The ankle counts are not included.
    val countFootsJoints: Int
        get() = listOf(
            jointLeftLittleToePoint1, jointLeftLittleToePoint2, jointLeftFourthToePoint1,
            jointLeftFourthToePoint2, jointLeftMiddleToePoint1, jointLeftMiddleToePoint2,
            jointLeftPointerToePoint1, jointLeftPointerToePoint2, jointLeftBigToePoint1,
            jointLeftBigToePoint2, jointRightLittleToePoint1, jointRightLittleToePoint2,
            jointRightFourthToePoint1, jointRightFourthToePoint2, jointRightMiddleToePoint1,
            jointRightMiddleToePoint2, jointRightPointerToePoint1, jointRightPointerToePoint2,
            jointRightBigToePoint1, jointRightBigToePoint2
        ).sum()

    // The IEvent chart methods all pass through to a tracker built from points and dailyStress
    // alone, so a chart draws this day exactly as it would draw a tracker holding those two
    // values.
    override fun getStartValueOfColumnChart(): Float = tracker.getStartValueOfColumnChart()

    // End of the column, taken from a freshly built tracker just like the start.
    override fun getEndValueOfColumnChart(): Float = tracker.getEndValueOfColumnChart()

    // Line chart value from the tracker; the mood and joint counts here do not change it.
    override fun getValueOfLineChart(): Int = tracker.getValueOfLineChart()

    // Column level from the tracker, fed only by points and dailyStress.
    override fun getLevelOfColumnChart(): Int = tracker.getLevelOfColumnChart()

    // Whether the circle chart has anything to draw, decided by the tracker from the same two
    // fields.
    override fun hasDataOfCircleChart(): Boolean = tracker.hasDataOfCircleChart()
}
