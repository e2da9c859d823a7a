/*
 * Supplies this app's content for the shared tutorial screen. That content is a dashboard address,
 * string resource titles for each tutorial section, and for each section an ordered list of
 * drawable resources. Injection goes through a TutorialModule subcomponent of the application
 * component.
 */
package com.telrivel.psmonitor.ui.tutorial

import com.telrivel.common.di.tutorial.TutorialModule
import com.telrivel.common.ui.tutorial.TutorialFragmentAbs
import com.telrivel.psmonitor.R
import com.telrivel.psmonitor.app.PmApplication

class TutorialFragment : TutorialFragmentAbs() {

    override val dashboardUrl: String
        get() = "https://dashboard.tracker-app.example/login"

    override val dashboardTitle: Int
        get() = R.string.web_dashboard

    override val fullTutorialTitle: Int
        get() = R.string.tutorial

    override val homeTutorialTitle: Int
        get() = R.string.home_screen_navigation

    override val trackerTutorialTitle: Int
        get() = R.string.entering_a_symptom

    override val reportsTutorialTitle: Int
        get() = R.string.generating_sharing_reports

    /**
     * Each list getter builds a new list on every read, so changes a caller makes to the returned
     * MutableList are not kept.
     */
    override val webDashboardTutorial: MutableList<Int>
        get() = arrayListOf(R.drawable.tutorial_dashboard_1)

    /**
     * Five home images, nine for the tracker below and three for reports, listed in their numbered
     * order.
     */
    override val homeTutorial: MutableList<Int>
        get() = arrayListOf(R.drawable.tutorial_home_1,
                R.drawable.tutorial_home_2,
                R.drawable.tutorial_home_3,
                R.drawable.tutorial_home_4,
                R.drawable.tutorial_home_5)

    override val trackerTutorial: MutableList<Int>
        get() = arrayListOf(R.drawable.tutorial_symptom_1,
                R.drawable.tutorial_symptom_2,
                R.drawable.tutorial_symptom_3,
                R.drawable.tutorial_symptom_4,
                R.drawable.tutorial_symptom_5,
                R.drawable.tutorial_symptom_6,
                R.drawable.tutorial_symptom_7,
                R.drawable.tutorial_symptom_8,
                R.drawable.tutorial_symptom_9)

    override val reportsTutorial: MutableList<Int>
        get() = arrayListOf(R.drawable.tutorial_report_1,
                R.drawable.tutorial_report_2,
                R.drawable.tutorial_report_3)

    /**
     * Injection works the same way as on the terms screen, with a subcomponent made by plus on the
     * application component.
     */
    override fun injectPresenter() {
        PmApplication.appComponent
                .plus(TutorialModule())
                .inject(this)
    }
}
