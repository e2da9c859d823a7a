/*
 * Screen callbacks for the presenter: show a loaded tracker or null, and move on.
 */
package com.telrivel.psmonitor.ui.footjoints

import com.telrivel.common.base.BaseView
import com.telrivel.psmonitor.model.PsoriasisTrackers

interface FootJointsView : BaseView {

    fun updateSymptomsFromResponse(result: PsoriasisTrackers?)

    fun nextScreen()
}
