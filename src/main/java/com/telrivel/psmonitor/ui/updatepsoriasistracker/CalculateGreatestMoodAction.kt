/*
 * View action that passes its GreatestMood value, unchanged, to the tracker view's initMoodView
 * when run.
 */
package com.telrivel.psmonitor.ui.updatepsoriasistracker

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.telrivel.common.model.GreatestMood

class CalculateGreatestMoodAction(private val greatestMood: GreatestMood) : MvpBasePresenter.ViewAction<UpdateTrackerView> {

    override fun run(view: UpdateTrackerView) {
        view.initMoodView(greatestMood)
    }

}
