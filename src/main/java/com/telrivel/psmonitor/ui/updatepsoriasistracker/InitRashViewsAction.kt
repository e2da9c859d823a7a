/*
 * Turns a PsoriasisTrackers.Points snapshot into rash elements on an UpdateTrackerView. The action
 * keeps the points it was built with. When run with a view, it checks 34 body points: 17 front,
 * then 17 back. For each point that is present and flagged with symptoms, it calls
 * createElementOfRash once, passing the point and a string resource id that labels its location.
 * Elements are therefore created in the fixed order of the checks, all front before back. A null
 * points object makes the run add nothing.
 */
package com.telrivel.psmonitor.ui.updatepsoriasistracker

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.telrivel.psmonitor.R
import com.telrivel.psmonitor.model.PsoriasisTrackers

/**
 * Adds a rash element to the view for every body point that has symptoms.
 */
internal class InitRashViewsAction(val points: PsoriasisTrackers.Points?): MvpBasePresenter.ViewAction<UpdateTrackerView> {

    /**
     * Every block has the same shape. The safe call points?.x gives false when points is null, so
     * nothing is created. After points?.x is seen to be non-null, points is smart-cast, but the
     * property x is still read again with !!. For example, head present with hasSymptoms true
     * gives one createElementOfRash(head, R.string.head_front_rash) call. Head null, or head with
     * hasSymptoms false, gives no call.
     */
    override fun run(view: UpdateTrackerView) {
        // hasSymptoms is a nullable Boolean forced with !!. A present point whose flag is null
        // throws NullPointerException, which ends run before the later points are checked.
        if (points?.head != null && points.head!!.hasSymptoms!!) {
            // The point object itself goes to the view, paired with the resource id of its label,
            // so the view gets both the data and the text for the element.
            view.createElementOfRash(points.head!!, R.string.head_front_rash)
        }
        if (points?.neck != null && points.neck!!.hasSymptoms!!) {
            view.createElementOfRash(points.neck!!, R.string.neck_front_rash)
        }
        if (points?.shoulderLeft != null && points.shoulderLeft!!.hasSymptoms!!) {
            view.createElementOfRash(points.shoulderLeft!!, R.string.left_shoulder_front_rash)
        }
        if (points?.shoulderRight != null && points.shoulderRight!!.hasSymptoms!!) {
            view.createElementOfRash(points.shoulderRight!!, R.string.right_shoulder_front_rash)
        }
        if (points?.armLeft != null && points.armLeft!!.hasSymptoms!!) {
            view.createElementOfRash(points.armLeft!!, R.string.left_arm_front_rash)
        }
        if (points?.armRight != null && points.armRight!!.hasSymptoms!!) {
            view.createElementOfRash(points.armRight!!, R.string.right_arm_front_rash)
        }
        if (points?.wristLeft != null && points.wristLeft!!.hasSymptoms!!) {
            view.createElementOfRash(points.wristLeft!!, R.string.left_wrist_front_rash)
        }
        if (points?.wristRight != null && points.wristRight!!.hasSymptoms!!) {
            view.createElementOfRash(points.wristRight!!, R.string.right_wrist_front_rash)
        }
        // chest and pelvis take ids without a front suffix, unlike the neighbouring points, and
        // have no left or right variant.
        if (points?.chest != null && points.chest!!.hasSymptoms!!) {
            view.createElementOfRash(points.chest!!, R.string.chest_rash)
        }
        if (points?.waist != null && points.waist!!.hasSymptoms!!) {
            view.createElementOfRash(points.waist!!, R.string.waist_front_rash)
        }
        if (points?.pelvis != null && points.pelvis!!.hasSymptoms!!) {
            view.createElementOfRash(points.pelvis!!, R.string.pelvis_rash)
        }
        if (points?.hipLeft != null && points.hipLeft!!.hasSymptoms!!) {
            view.createElementOfRash(points.hipLeft!!, R.string.left_hip_front_rash)
        }
        if (points?.hipRight != null && points.hipRight!!.hasSymptoms!!) {
            view.createElementOfRash(points.hipRight!!, R.string.right_hip_front_rash)
        }
        if (points?.shinLeft != null && points.shinLeft!!.hasSymptoms!!) {
            view.createElementOfRash(points.shinLeft!!, R.string.left_shin_front_rash)
        }
        if (points?.shinRight != null && points.shinRight!!.hasSymptoms!!) {
            view.createElementOfRash(points.shinRight!!, R.string.right_shin_front_rash)
        }
        if (points?.ankleLeft != null && points.ankleLeft!!.hasSymptoms!!) {
            view.createElementOfRash(points.ankleLeft!!, R.string.left_ankle_front_rash)
        }
        if (points?.ankleRight != null && points.ankleRight!!.hasSymptoms!!) {
            view.createElementOfRash(points.ankleRight!!, R.string.right_ankle_front_rash)
        }

        // Back rashes
        if (points?.headBack != null && points.headBack!!.hasSymptoms!!) {
            // The back checks mirror the front list position by position: spine stands where chest
            // is, and buttocks where pelvis is. The other back points use *_back_rash ids matching
            // their front names.
            view.createElementOfRash(points.headBack!!, R.string.head_back_rash)
        }
        if (points?.neckBack != null && points.neckBack!!.hasSymptoms!!) {
            view.createElementOfRash(points.neckBack!!, R.string.neck_back_rash)
        }
        if (points?.shoulderLeftBack != null && points.shoulderLeftBack!!.hasSymptoms!!) {
            view.createElementOfRash(points.shoulderLeftBack!!, R.string.left_shoulder_back_rash)
        }
        if (points?.shoulderRightBack != null && points.shoulderRightBack!!.hasSymptoms!!) {
            view.createElementOfRash(points.shoulderRightBack!!, R.string.right_shoulder_back_rash)
        }
        if (points?.armLeftBack != null && points.armLeftBack!!.hasSymptoms!!) {
            view.createElementOfRash(points.armLeftBack!!, R.string.left_arm_back_rash)
        }
        if (points?.armRightBack != null && points.armRightBack!!.hasSymptoms!!) {
            view.createElementOfRash(points.armRightBack!!, R.string.right_arm_back_rash)
        }
        if (points?.wristLeftBack != null && points.wristLeftBack!!.hasSymptoms!!) {
            view.createElementOfRash(points.wristLeftBack!!, R.string.left_wrist_back_rash)
        }
        if (points?.wristRightBack != null && points.wristRightBack!!.hasSymptoms!!) {
            view.createElementOfRash(points.wristRightBack!!, R.string.right_wrist_back_rash)
        }
        if (points?.spine != null && points.spine!!.hasSymptoms!!) {
            view.createElementOfRash(points.spine!!, R.string.spine_rash)
        }
        if (points?.waistBack != null && points.waistBack!!.hasSymptoms!!) {
            view.createElementOfRash(points.waistBack!!, R.string.waist_back_rash)
        }
        if (points?.buttocks != null && points.buttocks!!.hasSymptoms!!) {
            view.createElementOfRash(points.buttocks!!, R.string.buttock_rash)
        }
        if (points?.hipLeftBack != null && points.hipLeftBack!!.hasSymptoms!!) {
            view.createElementOfRash(points.hipLeftBack!!, R.string.left_hip_back_rash)
        }
        if (points?.hipRightBack != null && points.hipRightBack!!.hasSymptoms!!) {
            view.createElementOfRash(points.hipRightBack!!, R.string.right_hip_back_rash)
        }
        if (points?.shinLeftBack != null && points.shinLeftBack!!.hasSymptoms!!) {
            view.createElementOfRash(points.shinLeftBack!!, R.string.left_shin_back_rash)
        }
        if (points?.shinRightBack != null && points.shinRightBack!!.hasSymptoms!!) {
            view.createElementOfRash(points.shinRightBack!!, R.string.right_shin_back_rash)
        }
        if (points?.ankleLeftBack != null && points.ankleLeftBack!!.hasSymptoms!!) {
            view.createElementOfRash(points.ankleLeftBack!!, R.string.left_ankle_back_rash)
        }
        if (points?.ankleRightBack != null && points.ankleRightBack!!.hasSymptoms!!) {
            // This is the last check, so a rash for ankleRightBack, if created, is always the
            // final createElementOfRash call of a completed run.
            view.createElementOfRash(points.ankleRightBack!!, R.string.right_ankle_back_rash)
        }
    }
}
