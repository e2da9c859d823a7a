/*
 * Connects the shared survey screen to this app's home fragment class and injects its presenter
 * through a survey module built with the host activity.
 */
package com.telrivel.psmonitor.ui.survey

import android.app.Activity
import com.telrivel.common.di.survey.SurveyModule
import com.telrivel.common.ui.home.HomeFragmentAbs
import com.telrivel.common.ui.survey.SurveyFragmentAbs
import com.telrivel.psmonitor.app.PmApplication
import com.telrivel.psmonitor.ui.home.HomeFragment

internal class SurveyFragment : SurveyFragmentAbs() {

    override val homeFragmentClass: Class<HomeFragmentAbs>
        get() = HomeFragment::class.java as Class<HomeFragmentAbs>

    override fun injectPresenter() {
        // The cast throws if the fragment has no activity, so this must run only while the
        // fragment is attached.
        PmApplication.appComponent.plus(SurveyModule(activity as Activity)).inject(this)
    }

}
