/*
 * Makes the same view call as GetTrackerByDateAction: hands its tracker to initializePoints when
 * run.
 */
package com.telrivel.psmonitor.ui.updatepsoriasistracker

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.telrivel.psmonitor.model.PsoriasisTrackers

class InitJointsSymptomsAction(private val tracker: PsoriasisTrackers) : MvpBasePresenter.ViewAction<UpdateTrackerView> {

    override fun run(view: UpdateTrackerView) {
        view.initializePoints(tracker)
    }

}
