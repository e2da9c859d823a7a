/*
 * Fills the view from one point: its symptom widgets first, then the redness, induration and scale
 * descriptions. A null level is looked up as key 0, and a key absent from its map gives 0, so each
 * description always receives a value.
 */
package com.telrivel.psmonitor.ui.rashdetails

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.telrivel.psmonitor.model.PsoriasisTrackers

class InitSymptomsAction(private val point: PsoriasisTrackers.Points.Point, private val presenter: RashDetailsPresenter) : MvpBasePresenter.ViewAction<RashDetailsView> {
    override fun run(view: RashDetailsView) {
        view.initSymptomsView(point)
        view.setDescriptionOfRedness(presenter.rednessMap[point.symptoms?.redness ?: 0] ?: 0)
        view.setDescriptionOfInduration(presenter.indurationMap[point.symptoms?.induration ?: 0] ?: 0)
        view.setDescriptionOfScale(presenter.scaleMap[point.symptoms?.scale ?: 0] ?: 0)
    }
}
