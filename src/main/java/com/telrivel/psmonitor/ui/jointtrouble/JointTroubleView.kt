package com.telrivel.psmonitor.ui.jointtrouble

import com.telrivel.common.base.BaseView
import com.telrivel.psmonitor.model.PsoriasisTrackers

interface JointTroubleView : BaseView {
    fun setDateTitle(title: String)

    fun setNextButtonEnabled(enabled: Boolean)

    /** Null when the day has no tracker yet or the load failed. */
    fun updateSymptomsFromResponse(result: PsoriasisTrackers?)

    /** The tracker as the server saved it. */
    fun updateTracker(tracker: PsoriasisTrackers?)

    fun nextScreen()
}
