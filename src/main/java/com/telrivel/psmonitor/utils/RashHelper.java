/*
 * Builds one timeline per body region from dated psoriasis statistics, for either the front or the
 * back body view. Each check method walks the map in its iteration order with a running index. For
 * every region whose point has symptoms it calls addPoint, which creates the region's RashItem on
 * first use and stores a date-stamped clone of the point in that entry's slot. The returned items
 * follow the order in which regions were first found. Each array has one slot per map entry, null
 * where that entry had no symptoms for the region.
 */
package com.telrivel.psmonitor.utils;

import com.telrivel.common.utils.BaseUtils;
import com.telrivel.psmonitor.R;
import com.telrivel.psmonitor.model.PsoriasisStatistic;
import com.telrivel.psmonitor.model.PsoriasisTrackers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RashHelper implements Serializable {

    /**
     * Inner (non-static) class, so each item keeps a reference to the RashHelper that made it. One
     * item stands for one region within a single check call.
     */
    public class RashItem {
        public int iconID;
        /**
         * String resource id, and also the map key addPoint files the item under; two regions
         * given the same text id would share one item and one line.
         */
        public int textID;
        /**
         * Index i holds the clone from the i-th map entry, or null; the array's length is the map
         * size.
         */
        public PsoriasisTrackers.Points.Point[] pointsLine;

        /**
         * Takes the text id before the icon id, the reverse of the field order.
         */
        RashItem(int textID, int iconID, PsoriasisTrackers.Points.Point[] pointsLine) {
            this.iconID = iconID;
            this.textID = textID;
            this.pointsLine = pointsLine;
        }
    }


    /**
     * A missing point, or one without symptoms, is skipped, which leaves its slot null.
     */
    private boolean isRashesPart(PsoriasisTrackers.Points.Point elem) {
        return elem != null && elem.getHasSymptoms();
    }

    //Front
    public List<RashItem> checkRashesPartsFront(Map<Long, PsoriasisStatistic> psoriasisStatistics) {

        // The insertion order of this map fixes the order of the returned list: regions appear as
        // first found, and within one entry in the fixed test order below.
        Map<Integer, RashItem> rashItems = new LinkedHashMap<>();

        // A null map gives an empty list; an empty map does too, since the loop never runs.
        if (psoriasisStatistics == null)
            return new ArrayList<>();

        // One flag per region marks whether its item exists yet; each is passed to addPoint before
        // it is set, so only the first hit creates the array.
        boolean heads = false;
        boolean necks = false;
        boolean leftShoulders = false;
        boolean rightShoulders = false;
        boolean leftArms = false;
        boolean rightArms = false;
        boolean leftWrists = false;
        boolean rightWrists = false;
        boolean spines = false; //chest
        boolean waist = false; //waist
        boolean pelvis = false; //buttock
        boolean leftHips = false;
        boolean rightHips = false;
        boolean leftShins = false;
        boolean rightShins = false;
        boolean leftAnkles = false;
        boolean rightAnkles = false;

        // Raised before the null check, so an entry without points still uses up its slot and
        // later indices stay aligned with the map order.
        int timeStampInd = -1;

        // Every line is sized to the full entry count. Example: with 3 entries where only the 2nd
        // and 3rd mark the head, the head line is [null, p2, p3], where p2 and p3 are dated
        // clones.
        int statsSize = psoriasisStatistics.size();

        // Slot order is the map's iteration order; a TreeMap, for one, gives ascending dates.
        for (Map.Entry<Long, PsoriasisStatistic> item : psoriasisStatistics.entrySet()) {
            // A null statistic value throws NullPointerException here; only null points are
            // skipped.
            PsoriasisTrackers.Points points = item.getValue().getPoints();
            // The key is the entry's date in milliseconds, as getStringDate takes it.
            long time = item.getKey();

            timeStampInd++;

            if (points == null)
                continue;

            // Each region repeats this pattern: test, add with the flag's old value, then set the
            // flag. On this side the chest uses the spine_rash text and the pelvis uses the
            // buttock_rash text.
            if (isRashesPart(points.getHead())) {
                addPoint(rashItems, timeStampInd, statsSize, time, points.getHead(), heads, R.string.head_rash, R.drawable.sm_front_c_7_head);
                heads = true;
            }

            if (isRashesPart(points.getNeck())) {
                addPoint(rashItems, timeStampInd, statsSize, time, points.getNeck(), necks, R.string.neck_rash, R.drawable.sm_front_c_8_neck);
                necks = true;
            }

            if (isRashesPart(points.getShoulderLeft())) {
                addPoint(rashItems, timeStampInd, statsSize, time, points.getShoulderLeft(), leftShoulders, R.string.left_shoulder_rash, R.drawable.sm_front_l_6_arm);
                leftShoulders = true;
            }

            if (isRashesPart(points.getShoulderRight())) {
                addPoint(rashItems, timeStampInd, statsSize, time, points.getShoulderRight(), rightShoulders, R.string.right_shoulder_rash, R.drawable.sm_front_r_6_arm);
                rightShoulders = true;
            }

            if (isRashesPart(points.getArmLeft())) {
                addPoint(rashItems, timeStampInd, statsSize, time, points.getArmLeft(), leftArms, R.string.left_arm_rash, R.drawable.sm_front_l_5_forearm);
                leftArms = true;
            }

            if (isRashesPart(points.getArmRight())) {
                addPoint(rashItems, timeStampInd, statsSize, time, points.getArmRight(), rightArms, R.string.right_arm_rash, R.drawable.sm_front_r_5_forearm);
                rightArms = true;
            }

            if (isRashesPart(points.getWristLeft())) {
                addPoint(rashItems, timeStampInd, statsSize, time, points.getWristLeft(), leftWrists, R.string.left_wrist_rash, R.drawable.sm_front_l_4_hand);
                leftWrists = true;
            }

            if (isRashesPart(points.getWristRight())) {
                addPoint(rashItems, timeStampInd, statsSize, time, points.getWristRight(), rightWrists, R.string.right_wrist_rash, R.drawable.sm_front_r_4_hand);
                rightWrists = true;
            }

            if (isRashesPart(points.getChest())) {
                addPoint(rashItems, timeStampInd, statsSize, time, points.getChest(), spines, R.string.spine_rash, R.drawable.sm_front_c_9_torax);
                spines = true;
            }

            if (isRashesPart(points.getWaist())) {
                addPoint(rashItems, timeStampInd, statsSize, time, points.getWaist(), waist, R.string.waist_front_rash, R.drawable.sm_front_c_10_abdomen);
                waist = true;
            }

            if (isRashesPart(points.getPelvis())) {
                addPoint(rashItems, timeStampInd, statsSize, time, points.getPelvis(), pelvis, R.string.buttock_rash, R.drawable.sm_front_c_11_inguinal);
                pelvis = true;
            }

            if (isRashesPart(points.getHipLeft())) {
                addPoint(rashItems, timeStampInd, statsSize, time, points.getHipLeft(), leftHips, R.string.left_hip_rash, R.drawable.sm_front_l_3_thigh);
                leftHips = true;
            }

            if (isRashesPart(points.getHipRight())) {
                addPoint(rashItems, timeStampInd, statsSize, time, points.getHipRight(), rightHips, R.string.right_hip_rash, R.drawable.sm_front_r_3_thigh);
                rightHips = true;
            }

            if (isRashesPart(points.getShinLeft())) {
                addPoint(rashItems, timeStampInd, statsSize, time, points.getShinLeft(), leftShins, R.string.left_shin_rash, R.drawable.sm_front_l_2_leg);
                leftShins = true;
            }

            if (isRashesPart(points.getShinRight())) {
                addPoint(rashItems, timeStampInd, statsSize, time, points.getShinRight(), rightShins, R.string.right_shin_rash, R.drawable.sm_front_r_2_leg);
                rightShins = true;
            }

            if (isRashesPart(points.getAnkleLeft())) {
                addPoint(rashItems, timeStampInd, statsSize, time, points.getAnkleLeft(), leftAnkles, R.string.left_ankle_rash, R.drawable.sm_front_l_1_foot);
                leftAnkles = true;
            }

            if (isRashesPart(points.getAnkleRight())) {
                addPoint(rashItems, timeStampInd, statsSize, time, points.getAnkleRight(), rightAnkles, R.string.right_ankle_rash, R.drawable.sm_front_r_1_foot);
                rightAnkles = true;
            }
        }

        // Returns the items in first-found order; an input with no symptoms anywhere gives an
        // empty list.
        return new ArrayList<>(rashItems.values());
    }

    //Back
    public List<RashItem> checkRashesPartsBack(Map<Long, PsoriasisStatistic> psoriasisStatistics) {
        // Follows the same steps as the front method, but reads the back getters plus getSpine and
        // getButtocks, with back drawables. Text ids match the front's except for waist_back_rash.
        Map<Integer, RashItem> rashItems = new LinkedHashMap<>();

        if (psoriasisStatistics == null)
            return new ArrayList<>();

        boolean heads = false;
        boolean necks = false;
        boolean leftShoulders = false;
        boolean rightShoulders = false;
        boolean leftArms = false;
        boolean rightArms = false;
        boolean leftWrists = false;
        boolean rightWrists = false;
        boolean spines = false;
        boolean waist = false;
        boolean buttocks = false;
        boolean leftHips = false;
        boolean rightHips = false;
        boolean leftShins = false;
        boolean rightShins = false;
        boolean leftAnkles = false;
        boolean rightAnkles = false;

        // Same index rule as the front: raised before the points null check, so slots stay aligned
        // with entries.
        int timeStampInd = -1;

        int statsSize = psoriasisStatistics.size();

        for (Map.Entry<Long, PsoriasisStatistic> item : psoriasisStatistics.entrySet()) {
            PsoriasisTrackers.Points points = item.getValue().getPoints();
            long time = item.getKey();

            timeStampInd++;

            if (points == null)
                continue;

            if (isRashesPart(points.getHeadBack())) {
                addPoint(rashItems, timeStampInd, statsSize, time, points.getHeadBack(), heads, R.string.head_rash, R.drawable.sm_back_c_7_head);
                heads = true;
            }

            if (isRashesPart(points.getNeckBack())) {
                addPoint(rashItems, timeStampInd, statsSize, time, points.getNeckBack(), necks, R.string.neck_rash, R.drawable.sm_back_c_8_neck);
                necks = true;
            }

            if (isRashesPart(points.getShoulderLeftBack())) {
                addPoint(rashItems, timeStampInd, statsSize, time, points.getShoulderLeftBack(), leftShoulders, R.string.left_shoulder_rash, R.drawable.sm_back_l_6_arm);
                leftShoulders = true;
            }

            if (isRashesPart(points.getShoulderRightBack())) {
                addPoint(rashItems, timeStampInd, statsSize, time, points.getShoulderRightBack(), rightShoulders, R.string.right_shoulder_rash, R.drawable.sm_back_r_6_arm);
                rightShoulders = true;
            }

            if (isRashesPart(points.getArmLeftBack())) {
                addPoint(rashItems, timeStampInd, statsSize, time, points.getArmLeftBack(), leftArms, R.string.left_arm_rash, R.drawable.sm_back_l_5_forearm);
                leftArms = true;
            }

            if (isRashesPart(points.getArmRightBack())) {
                addPoint(rashItems, timeStampInd, statsSize, time, points.getArmRightBack(), rightArms, R.string.right_arm_rash, R.drawable.sm_back_r_5_forearm);
                rightArms = true;
            }

            if (isRashesPart(points.getWristLeftBack())) {
                addPoint(rashItems, timeStampInd, statsSize, time, points.getWristLeftBack(), leftWrists, R.string.left_wrist_rash, R.drawable.sm_back_l_4_hand);
                leftWrists = true;
            }

            if (isRashesPart(points.getWristRightBack())) {
                addPoint(rashItems, timeStampInd, statsSize, time, points.getWristRightBack(), rightWrists, R.string.right_wrist_rash, R.drawable.sm_back_r_4_hand);
                rightWrists = true;
            }

            // The back spine uses the spine_rash text that the front gives the chest; the two
            // sides are built in separate calls, so their items never merge.
            if (isRashesPart(points.getSpine())) {
                addPoint(rashItems, timeStampInd, statsSize, time, points.getSpine(), spines, R.string.spine_rash, R.drawable.sm_back_c_9_back);
                spines = true;
            }

            if (isRashesPart(points.getWaistBack())) {
                addPoint(rashItems, timeStampInd, statsSize, time, points.getWaistBack(), waist, R.string.waist_back_rash, R.drawable.sm_back_c_10_lumbus);
                waist = true;
            }

            if (isRashesPart(points.getButtocks())) {
                addPoint(rashItems, timeStampInd, statsSize, time, points.getButtocks(), buttocks, R.string.buttock_rash, R.drawable.sm_back_c_11_buttock);
                buttocks = true;
            }

            if (isRashesPart(points.getHipLeftBack())) {
                addPoint(rashItems, timeStampInd, statsSize, time, points.getHipLeftBack(), leftHips, R.string.left_hip_rash, R.drawable.sm_back_l_3_thigh);
                leftHips = true;
            }

            if (isRashesPart(points.getHipRightBack())) {
                addPoint(rashItems, timeStampInd, statsSize, time, points.getHipRightBack(), rightHips, R.string.right_hip_rash, R.drawable.sm_back_r_3_thigh);
                rightHips = true;
            }

            if (isRashesPart(points.getShinLeftBack())) {
                addPoint(rashItems, timeStampInd, statsSize, time, points.getShinLeftBack(), leftShins, R.string.left_shin_rash, R.drawable.sm_back_l_2_leg);
                leftShins = true;
            }

            if (isRashesPart(points.getShinRightBack())) {
                addPoint(rashItems, timeStampInd, statsSize, time, points.getShinRightBack(), rightShins, R.string.right_shin_rash, R.drawable.sm_back_r_2_leg);
                rightShins = true;
            }

            if (isRashesPart(points.getAnkleLeftBack())) {
                addPoint(rashItems, timeStampInd, statsSize, time, points.getAnkleLeftBack(), leftAnkles, R.string.left_ankle_rash, R.drawable.sm_back_l_1_foot);
                leftAnkles = true;
            }

            if (isRashesPart(points.getAnkleRightBack())) {
                addPoint(rashItems, timeStampInd, statsSize, time, points.getAnkleRightBack(), rightAnkles, R.string.right_ankle_rash, R.drawable.sm_back_r_1_foot);
                rightAnkles = true;
            }
        }

        // Items come back in first-found order; each line holds null for entries without symptoms
        // in that region.
        return new ArrayList<>(rashItems.values());
    }

    /**
     * added is the caller's flag for this region. When it is false, a fresh item with statsSize
     * empty slots is put under r_string_part, replacing any item already there. The slot at
     * timeStampInd then gets the dated clone.
     */
    private void addPoint(Map<Integer, RashItem> rashItems, int timeStampInd, int statsSize, long time, PsoriasisTrackers.Points.Point point, boolean added, int r_string_part, int drawable_part) {
        if (!added) {
            PsoriasisTrackers.Points.Point[] pointsLine = new PsoriasisTrackers.Points.Point[statsSize];
            rashItems.put(r_string_part, new RashItem(r_string_part, drawable_part, pointsLine));
        }
        // If added were true with no item under the key, get would return null and this line would
        // throw; the callers set each flag right after its first call. timeStampInd stays below
        // statsSize because both come from the same map.
        rashItems.get(r_string_part).pointsLine[timeStampInd] = createPoint(time, point);
    }

    /**
     * Returns a copy of the point with both image times prefixed by the entry's date; the
     * statistics keep their own times, so building the lists again gives the same times. A null
     * image time is concatenated as the text "null".
     */
    private PsoriasisTrackers.Points.Point createPoint(long time, PsoriasisTrackers.Points.Point original) {
        PsoriasisTrackers.Points.Point point = original.clone();
        // Example: an image time T becomes getStringDate(time), then one space, then T; the date
        // is computed separately for each image.
        point.setImage1Time(BaseUtils.getStringDate(time) + " " + point.getImage1Time());
        point.setImage2Time(BaseUtils.getStringDate(time) + " " + point.getImage2Time());
        return point;
    }

}
