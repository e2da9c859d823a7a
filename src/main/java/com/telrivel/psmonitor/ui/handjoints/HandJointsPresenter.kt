package com.telrivel.psmonitor.ui.handjoints

import com.telrivel.common.base.BaseRxPresenter
import com.telrivel.psmonitor.model.PsoriasisTrackers
import com.telrivel.psmonitor.network.PmApi
import com.telrivel.psmonitor.ui.footjoints.FootJointsPresenter

/**
 * Loads and saves the day's tracker for the hand screen. The work is FootJointsPresenter's (its
 * fillRheumatoidTrackers makes the blank hand joints), driven with this presenter's view.
 */
class HandJointsPresenter(api: PmApi) : BaseRxPresenter<HandJointsView>() {

    private val joints = FootJointsPresenter(api)

    override fun attachView(view: HandJointsView) {
        super.attachView(view)
        joints.attachView(view)
    }

    override fun detachView() {
        joints.detachView()
        super.detachView()
    }

    fun getSymptoms(measurementDate: String?) = joints.getSymptoms(measurementDate)

    fun getMeasurementDate(): String = joints.getMeasurementDate()

    fun postSymptoms(psoriasisTrackers: PsoriasisTrackers?, nextScreen: Boolean) =
        joints.postSymptoms(psoriasisTrackers, nextScreen)

    fun updateSymptoms(request: PsoriasisTrackers?, nextScreen: Boolean) = joints.updateSymptoms(request, nextScreen)

    fun fillRheumatoidTrackers(): PsoriasisTrackers = joints.fillRheumatoidTrackers()
}
