/*
 * Shows five buttons, one per tutorial kind, over a background the subclass picks. A tap pushes
 * the subclass's tutorial screen built for that kind. The subclass also labels the tracker button
 * and injects the presenter.
 */
package com.telrivel.common.ui.choosetutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.telrivel.common.R
import com.telrivel.common.base.BaseFragment
import com.telrivel.common.ui.tutorial.TutorialFragmentAbs

/** Lists the tutorials; each button opens the app's tutorial screen on its slides. */
abstract class ChooseTutorialFragmentAbs : BaseFragment() {

    abstract fun getTutorialFragment(): Class<TutorialFragmentAbs>

    abstract fun injectPresenter()

    abstract fun getBackground(): Int

    abstract fun getTrackerButtonName(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected members are set before the base
        // class's onCreate runs.
        injectPresenter()
        super.onCreate(savedInstanceState)
    }

    /**
     * The qualified this@ChooseTutorialFragmentAbs is needed because inside apply an unqualified
     * getBackground() resolves to the inflated View's own getBackground().
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_choose_tutorial, container, false).apply { setBackgroundResource(this@ChooseTutorialFragmentAbs.getBackground()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.btn_tracker_tutorial).setText(getTrackerButtonName())
        // This map pairs each button id with the tutorial kind it opens. A new tutorial needs both
        // its button in the layout and a pair here.
        mapOf(
            R.id.btn_full_tutorial to TutorialFragmentAbs.FULL,
            R.id.btn_home_tutorial to TutorialFragmentAbs.HOME,
            R.id.btn_tracker_tutorial to TutorialFragmentAbs.TRACKER,
            R.id.btn_reports_tutorial to TutorialFragmentAbs.REPORTS,
            R.id.btn_dashboard_tutorial to TutorialFragmentAbs.DASHBOARD
        ).forEach { (id, type) ->
            view.findViewById<View>(id).setOnClickListener {
                mAppActivity.mBackstack?.push(TutorialFragmentAbs.newInstance(getTutorialFragment(), type))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        mAppActivity.setTitle(R.string.tutorial)
    }
}
