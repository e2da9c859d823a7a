/*
 * Contract the fragment fulfils: fill the sliders from a tracker, and leave the screen with the
 * resulting tracker.
 */
package com.telrivel.psmonitor.ui.abilitytofunctions

import com.telrivel.common.base.BaseView
import com.telrivel.psmonitor.model.PsoriasisTrackers

interface AbilityToFunctionsView : BaseView {
    fun initSymptomsView(tracker: PsoriasisTrackers)

    fun nextScreen(tracker: PsoriasisTrackers)
}
