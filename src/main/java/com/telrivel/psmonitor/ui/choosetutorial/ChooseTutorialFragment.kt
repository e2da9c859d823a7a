/*
 * Tutorial chooser screen that gives its base class the concrete tutorial fragment class, the
 * background drawable and the tracker button's label, and injects itself through the app component
 * extended with a chooser module.
 */
package com.telrivel.psmonitor.ui.choosetutorial

import com.telrivel.common.di.choosetutorial.ChooseTutorialModule
import com.telrivel.common.ui.choosetutorial.ChooseTutorialFragmentAbs
import com.telrivel.common.ui.tutorial.TutorialFragmentAbs
import com.telrivel.psmonitor.R
import com.telrivel.psmonitor.app.PmApplication
import com.telrivel.psmonitor.ui.tutorial.TutorialFragment

class ChooseTutorialFragment :ChooseTutorialFragmentAbs(){

    override fun getTutorialFragment(): Class<TutorialFragmentAbs> {
        return TutorialFragment::class.java as Class<TutorialFragmentAbs>
    }

    override fun injectPresenter() {
        PmApplication.appComponent.plus(ChooseTutorialModule()).inject(this)
    }

    override fun getBackground(): Int {
        return R.drawable.tutorial_bg
    }

    /**
     * Returns a string resource id, not text.
     */
    override fun getTrackerButtonName(): Int {
        return R.string.entering_a_symptoms
    }
}
