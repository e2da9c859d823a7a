/*
 * Declares what a rashes screen must do: show the tracker date and body points, change its title
 * and tracker, and manage the next button.
 */
package com.telrivel.psmonitor.ui.rashes

import androidx.annotation.StringRes
import com.telrivel.common.base.BaseView
import com.telrivel.psmonitor.model.PsoriasisTrackers

interface RashesView : BaseView {
    fun initTrackerDate(dateStr: String)
    fun initBodyPoints(points: PsoriasisTrackers.Points)
    fun changeScreen(@StringRes title: Int, tracker: PsoriasisTrackers)
    fun changeBtnNextEnabled(isEnabled: Boolean)
    fun onNextClicked(tracker: PsoriasisTrackers)
}
