/*
 * Passes its tracker to the view's initializePoints when run; InitJointsSymptomsAction makes the
 * same call.
 */
package com.telrivel.psmonitor.ui.updatepsoriasistracker

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.telrivel.psmonitor.model.PsoriasisTrackers

class GetTrackerByDateAction(private val tracker: PsoriasisTrackers) : MvpBasePresenter.ViewAction<UpdateTrackerView> {

    override fun run(view: UpdateTrackerView) = view.initializePoints(tracker)

}
