/*
 * ReportsFragment shows a tabbed reports screen: six tab icons pick which child report fragment
 * fills the container, with a medication panel and a seek control beside it. The injected
 * presenter owns the data: mood lists, dates, day count, chart map and medication list. changeTab
 * reads those fields when a tab is built and hands them to the new report through addData, so a
 * report starts with the data present at that moment. Later day-count changes reach open reports
 * through changeDate and the two registered listeners, not by rebuilding. mTab is the shared state
 * that picks both the child report and the treatment cell size; it starts as RASH, and
 * firstInitTab shows the first report.
 */
package com.telrivel.psmonitor.ui.reports

import android.app.ProgressDialog
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.telrivel.common.base.BaseFragment
import com.telrivel.common.listeners.OnTouchFastClickListener
import com.telrivel.common.model.Mood
import com.telrivel.common.ui.reports.MedicationPanel
import com.telrivel.common.ui.reports.Report
import com.telrivel.common.ui.reports.ReportParent
import com.telrivel.common.utils.BaseUtils
import com.telrivel.psmonitor.R
import com.telrivel.psmonitor.app.PmApplication
import com.telrivel.psmonitor.di.reports.ReportsModule
import com.telrivel.psmonitor.model.PsoriasisStatistic
import com.telrivel.psmonitor.ui.symptomforday.SymptomForDayFragment
import javax.inject.Inject

/**
 * The fragment is both the base class's view type and a ReportsView, so the presenter can call
 * back into the init, tab and dialog methods below.
 */
class ReportsFragment : ReportParent<ReportsView, ReportsPresenter>(), ReportsView {
    /**
     * lateinit, so any read before onCreate throws; changeTab uses it to pick the branch and
     * initTreatments uses it to pick the cell size.
     */
    private lateinit var mTab: ReportTab
    /**
     * Reassigned by every changeTab branch right before it is read, so the !! there never sees a
     * value from an earlier tab.
     */
    private var currentReport: Report? = null
    /**
     * Null until initProgressDialog first runs, and reset to null in onDestroyView so the next
     * view builds a new dialog.
     */
    private var mProgressDialog: ProgressDialog? = null
    /**
     * Built in onCreateView; every use goes through ?., so calls made before the view exists do
     * nothing.
     */
    private var treatmentPanel: MedicationPanel? = null

    /**
     * Filled by injectPresenter; createPresenter and onCreate read it, so injection must run first
     * or the lateinit read throws.
     */
    @Inject
    lateinit var mPresenter: ReportsPresenter

    override fun injectPresenter() {
        // The module gets the host activity; the cast throws if the fragment is not attached yet.
        PmApplication.appComponent.plus(ReportsModule(activity as FragmentActivity))
                .inject(this)

    }

    /**
     * Returns the injected instance, so the base class and this fragment share one presenter.
     */
    override fun createPresenter(): ReportsPresenter {
        return mPresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With retainInstance the instance survives configuration changes and onCreate is not run
        // again, so mTab and currentReport keep their values instead of resetting to RASH.
        retainInstance = true
        mTab = ReportTab.RASH
        // Runs after mTab is set, so any callback that reaches changeTab or initTreatments already
        // sees a tab.
        mPresenter.attachActivity(activity)

    }

    override fun onResume() {
        super.onResume()
        // The title is set on every resume, so it is restored when the user comes back to this
        // screen.
        mAppActivity.setTitle(R.string.title_of_reports)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without this, onCreateOptionsMenu is never called and the calendar action stays hidden.
        setHasOptionsMenu(true)
        val view = inflater.inflate(R.layout.fragment_reports, container, false)
        // seek is a base-class field; it must be set here, before the base class or the reports
        // read seekProgress.
        this@ReportsFragment.seek = view.findViewById(R.id.seek)
        this@ReportsFragment.treatmentPanel = MedicationPanel(view, R.id.treatment_panel)
        // squareMargin is a Float; toInt drops the fraction, so 7.8 becomes 7 px.
        treatmentPanel?.setRowMarginPx(squareMargin.toInt())
        // Registers the panel's scroll area with the base class so it scrolls together with the
        // other synchronized views.
        addViewToSynchronize(treatmentPanel?.recyclerScrollPanel)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is started only once the view exists, because its callbacks look up views
        // and fill the panel.
        mPresenter.showUserView()
    }

    override fun initMotFrequenceMedicationsList(treatments: List<String>) {
        // Stores the names in the base-class medications field.
        medications = treatments
    }

    override fun initClickListener() {
        super.initClickListener()
        // One touch listener instance is shared by all six tabs.
        val listener = OnTouchFastClickListener()
        // view is null until onCreateView returns, so these lookups and bindings are skipped if
        // called earlier.
        view?.findViewById<ImageView>(R.id.rashesTab)?.setOnTouchListener(listener)
        view?.findViewById<ImageView>(R.id.rashesTab)?.setOnClickListener(getTabClickListener(ReportTab.RASH))

        view?.findViewById<ImageView>(R.id.symptomsTab)?.setOnTouchListener(listener)
        view?.findViewById<ImageView>(R.id.symptomsTab)?.setOnClickListener(getTabClickListener(ReportTab.SYMPTOMS))

        view?.findViewById<ImageView>(R.id.moodTab)?.setOnTouchListener(listener)
        view?.findViewById<ImageView>(R.id.moodTab)?.setOnClickListener(getTabClickListener(ReportTab.MOOD))

        view?.findViewById<ImageView>(R.id.bodyTab)?.setOnTouchListener(listener)
        view?.findViewById<ImageView>(R.id.bodyTab)?.setOnClickListener(getTabClickListener(ReportTab.BODY))

        view?.findViewById<ImageView>(R.id.handTab)?.setOnTouchListener(listener)
        view?.findViewById<ImageView>(R.id.handTab)?.setOnClickListener(getTabClickListener(ReportTab.HANDS))

        view?.findViewById<ImageView>(R.id.feetTab)?.setOnTouchListener(listener)
        view?.findViewById<ImageView>(R.id.feetTab)?.setOnClickListener(getTabClickListener(ReportTab.FEET))
    }

    /**
     * Clicking the tab that is already selected does nothing, so the open report and its state are
     * kept. Otherwise mTab is updated first, because both initTreatments and changeTab read it.
     */
    private fun getTabClickListener(newTab: ReportTab): View.OnClickListener {
        return object : View.OnClickListener {
            override fun onClick(v: View) {
                if (mTab != newTab) {
                    mTab = newTab
                    // Runs before the new report is built, so the panel already has the cell size
                    // for the new tab, for example 50 dp when switching to RASH.
                    initTreatments()
                    this@ReportsFragment.setFragment(changeTab())
                }
            }
        }
    }

    // Highlights the current tab and creates its report fragment filled with the presenter's data
    private fun changeTab(): BaseFragment {
        val report: Report
        // Every branch sets all six tabs, one active and five inactive; a new tab needs a new
        // branch here and an extra setUncheck in every other branch. The when must cover all
        // ReportTab values because report has to be assigned.
        when (mTab) {
            ReportTab.MOOD -> {
                setCheck(view?.findViewById(R.id.moodTab),
                        view?.findViewById(R.id.moodCorner), R.drawable.ic_rep_mood_active)
                setUncheck(view?.findViewById(R.id.rashesTab),
                        view?.findViewById(R.id.rashesCorner), R.drawable.ic_rep_rash)
                setUncheck(view?.findViewById(R.id.symptomsTab),
                        view?.findViewById(R.id.symptomsCorner), R.drawable.ic_rep_functions)
                setUncheck(view?.findViewById(R.id.bodyTab),
                        view?.findViewById(R.id.bodyCorner), R.drawable.ic_rep_joints)
                setUncheck(view?.findViewById(R.id.handTab),
                        view?.findViewById(R.id.handCorner), R.drawable.ic_rep_hand)
                setUncheck(view?.findViewById(R.id.feetTab),
                        view?.findViewById(R.id.feetCorner), R.drawable.ic_rep_foot)
                currentReport = MoodReportsFragment.newInstance()
                report = currentReport!!
                // The mood report gets seven mood lists, the dates, a day count that falls back to
                // 0 when the presenter has none, the seek progress, and the column width, with
                // squareSize truncated to an Int.
                report.addData(Pair("arg_sad", mPresenter.mSadMood),
                        Pair("arg_afraid", mPresenter.mAfraidMood),
                        Pair("arg_tired", mPresenter.mTiredMood),
                        Pair("arg_angry", mPresenter.mAngryMood),
                        Pair("arg_confused", mPresenter.mConfusedMood),
                        Pair("arg_happy", mPresenter.mHappyMood),
                        Pair("arg_energetic", mPresenter.mEnergeticMood),
                        Pair("arg_dates", mPresenter.mDates),
                        Pair("arg_count_of_days", mPresenter.mCountOfDays ?: 0),
                        Pair("arg_current_progress", seekProgress),
                        Pair("arg_width_of_column", squareSize.toInt())
                )
            }

            ReportTab.RASH -> {
                setCheck(view?.findViewById(R.id.rashesTab),
                        view?.findViewById(R.id.rashesCorner), R.drawable.ic_rep_rash_active)
                setUncheck(view?.findViewById(R.id.symptomsTab),
                        view?.findViewById(R.id.symptomsCorner), R.drawable.ic_rep_functions)
                setUncheck(view?.findViewById(R.id.moodTab),
                        view?.findViewById(R.id.moodCorner), R.drawable.ic_rep_mood)
                setUncheck(view?.findViewById(R.id.bodyTab),
                        view?.findViewById(R.id.bodyCorner), R.drawable.ic_rep_joints)
                setUncheck(view?.findViewById(R.id.handTab),
                        view?.findViewById(R.id.handCorner), R.drawable.ic_rep_hand)
                setUncheck(view?.findViewById(R.id.feetTab),
                        view?.findViewById(R.id.feetCorner), R.drawable.ic_rep_foot)
                currentReport = RashesReportsFragment.newInstance()
                report = currentReport!!
                // Rashes, body, feet and hands all get the same two pairs: the presenter's chart
                // map and the seek progress.
                report.addData(Pair("arg_data", mPresenter.mDataForChart),
                        Pair("arg_progress", seekProgress))
            }

            ReportTab.SYMPTOMS -> {
                setCheck(view?.findViewById(R.id.symptomsTab),
                        view?.findViewById(R.id.symptomsCorner), R.drawable.ic_rep_functions_active)
                setUncheck(view?.findViewById(R.id.rashesTab),
                        view?.findViewById(R.id.rashesCorner), R.drawable.ic_rep_rash)
                setUncheck(view?.findViewById(R.id.moodTab),
                        view?.findViewById(R.id.moodCorner), R.drawable.ic_rep_mood)
                setUncheck(view?.findViewById(R.id.bodyTab),
                        view?.findViewById(R.id.bodyCorner), R.drawable.ic_rep_joints)
                setUncheck(view?.findViewById(R.id.handTab),
                        view?.findViewById(R.id.handCorner), R.drawable.ic_rep_hand)
                setUncheck(view?.findViewById(R.id.feetTab),
                        view?.findViewById(R.id.feetCorner), R.drawable.ic_rep_foot)
                currentReport = SymptomsFragment.newInstance()
                report = currentReport!!
                // Symptoms also gets the day count, 0 when null, and passes the progress under
                // arg_current_progress like the mood report rather than arg_progress.
                report.addData(Pair("arg_data", mPresenter.mDataForChart),
                        Pair("arg_count_of_days", mPresenter.mCountOfDays
                                ?: 0),
                        Pair("arg_current_progress", seekProgress))
            }

            ReportTab.BODY -> {
                setCheck(view?.findViewById(R.id.bodyTab),
                        view?.findViewById(R.id.bodyCorner), R.drawable.ic_rep_joints_active)
                setUncheck(view?.findViewById(R.id.rashesTab),
                        view?.findViewById(R.id.rashesCorner), R.drawable.ic_rep_rash)
                setUncheck(view?.findViewById(R.id.symptomsTab),
                        view?.findViewById(R.id.symptomsCorner), R.drawable.ic_rep_functions)
                setUncheck(view?.findViewById(R.id.moodTab),
                        view?.findViewById(R.id.moodCorner), R.drawable.ic_rep_mood)
                setUncheck(view?.findViewById(R.id.handTab),
                        view?.findViewById(R.id.handCorner), R.drawable.ic_rep_hand)
                setUncheck(view?.findViewById(R.id.feetTab),
                        view?.findViewById(R.id.feetCorner), R.drawable.ic_rep_foot)
                currentReport = JointReportsFragment.newInstance()
                report = currentReport!!
                report.addData(Pair("arg_data", mPresenter.mDataForChart),
                        Pair("arg_progress", seekProgress))
            }

            ReportTab.FEET -> {
                setCheck(view?.findViewById(R.id.feetTab),
                        view?.findViewById(R.id.feetCorner), R.drawable.ic_rep_foot_active)
                setUncheck(view?.findViewById(R.id.rashesTab),
                        view?.findViewById(R.id.rashesCorner), R.drawable.ic_rep_rash)
                setUncheck(view?.findViewById(R.id.symptomsTab),
                        view?.findViewById(R.id.symptomsCorner), R.drawable.ic_rep_functions)
                setUncheck(view?.findViewById(R.id.moodTab),
                        view?.findViewById(R.id.moodCorner), R.drawable.ic_rep_mood)
                setUncheck(view?.findViewById(R.id.handTab),
                        view?.findViewById(R.id.handCorner), R.drawable.ic_rep_hand)
                setUncheck(view?.findViewById(R.id.bodyTab),
                        view?.findViewById(R.id.bodyCorner), R.drawable.ic_rep_joints)
                currentReport = FootReportsFragment.newInstance()
                report = currentReport!!
                report.addData(Pair("arg_data", mPresenter.mDataForChart),
                        Pair("arg_progress", seekProgress))
            }

            ReportTab.HANDS -> {
                setCheck(view?.findViewById(R.id.handTab),
                        view?.findViewById(R.id.handCorner), R.drawable.ic_rep_hand_active)
                setUncheck(view?.findViewById(R.id.rashesTab),
                        view?.findViewById(R.id.rashesCorner), R.drawable.ic_rep_rash)
                setUncheck(view?.findViewById(R.id.symptomsTab),
                        view?.findViewById(R.id.symptomsCorner), R.drawable.ic_rep_functions)
                setUncheck(view?.findViewById(R.id.moodTab),
                        view?.findViewById(R.id.moodCorner), R.drawable.ic_rep_mood)
                setUncheck(view?.findViewById(R.id.feetTab),
                        view?.findViewById(R.id.feetCorner), R.drawable.ic_rep_foot)
                setUncheck(view?.findViewById(R.id.bodyTab),
                        view?.findViewById(R.id.bodyCorner), R.drawable.ic_rep_joints)
                currentReport = HandReportsFragment.newInstance()
                report = currentReport!!
                report.addData(Pair("arg_data", mPresenter.mDataForChart),
                        Pair("arg_progress", seekProgress))
            }
        }
        // The report gets this fragment as its resize callback, which is how resizePanel below
        // gets called.
        report.setResizeTreatmentPanel(this)
        return report
    }

    /**
     * Only the x values are used; both y values are ignored. Left and right widths go to the
     * matching sides of the treatment panel.
     */
    override fun resizePanel(rightX: Int, rightY: Int, leftX: Int, leftY: Int) {
        treatmentPanel?.resizeLeftPanel(leftX)
        treatmentPanel?.resizeRightPanel(rightX)
    }

    private fun setCheck(tab: ImageView?, corner: ImageView?, icon: Int) {
        // The selected look is a white background, the active icon and a visible corner marker.
        tab?.setBackgroundColor(resources.getColor(R.color.white))
        tab?.setImageResource(icon)
        corner?.visibility = View.VISIBLE
    }

    private fun setUncheck(tab: ImageView?, corner: ImageView?, icon: Int) {
        tab?.setBackgroundColor(resources.getColor(R.color.dark_blue_text))
        tab?.setImageResource(icon)
        // INVISIBLE rather than GONE keeps the corner's space, so the tab row does not shift when
        // the selection moves.
        corner?.visibility = View.INVISIBLE
    }

    private fun setFragment(fragment: Fragment) {
        childFragmentManager.fragments?.clear()
        val fm = childFragmentManager
        val ft = fm.beginTransaction()
        // replace removes whatever is in fContainer before adding the new report.
        // commitAllowingStateLoss lets this run after state is saved, but then the change may be
        // lost if the activity is restored.
        ft.replace(R.id.fContainer, fragment)
                .commitAllowingStateLoss()
    }

    override fun initTreatments() {
        // RASH uses 50 dp cells and every other tab 30 dp; toInt in dpToPx truncates, so a
        // converted 112.5 becomes 112 px.
        val cellSizePx = if (mTab == ReportTab.RASH) {
            dpToPx(RASH_CELL_SIZE_DP)
        } else {
            dpToPx(DEFAULT_CELL_SIZE_DP)
        }
        treatmentPanel?.setCellSize(cellSizePx)
        // The cell size is applied before the medication list is set.
        treatmentPanel?.setData(mPresenter.mMedicationsList)
    }

    private fun dpToPx(value: Float): Int {
        return BaseUtils.convertDpToPixel(context, value).toInt()
    }

    /**
     * Both listeners are called if both are registered. The rashes listener gets an empty
     * LinkedHashMap when the chart data is null, and the mood listener gets the presenter's lists
     * as they are.
     */
    override fun changeDate(countOfDays: Int) {
        if (mOnChangeDateListenerForMoodReports != null) {
            mOnChangeDateListenerForMoodReports!!.onChangeDate(countOfDays,
                    mPresenter.mSadMood,
                    mPresenter.mAfraidMood,
                    mPresenter.mTiredMood,
                    mPresenter.mAngryMood,
                    mPresenter.mConfusedMood,
                    mPresenter.mHappyMood,
                    mPresenter.mEnergeticMood,
                    mPresenter.mDates)
        }
        if (mOnChangeDateListenerForRashesReports != null) {
            mOnChangeDateListenerForRashesReports!!.onChangeDate(countOfDays,
                    mPresenter.mDataForChart ?: LinkedHashMap())
        }
    }

    /**
     * Set only through dateListener; nothing in this class clears it when the tab changes.
     */
    private var mOnChangeDateListenerForMoodReports: OnChangeDateListenerForMoodReports? = null

    fun dateListener(onChangeDateListenerForMoodReports: OnChangeDateListenerForMoodReports) {
        this.mOnChangeDateListenerForMoodReports = onChangeDateListenerForMoodReports
    }

    /**
     * Set only through dateListenerRashes, and likewise never reset here.
     */
    private var mOnChangeDateListenerForRashesReports: OnChangeDateListenerForRashesReports? = null

    fun dateListenerRashes(onChangeDateListenerForRashesReports: OnChangeDateListenerForRashesReports) {
        this.mOnChangeDateListenerForRashesReports = onChangeDateListenerForRashesReports
    }

    /**
     * Uses mTab as it stands: RASH for a fresh instance, or the last selected tab when the
     * instance was retained.
     */
    override fun firstInitTab() {
        setFragment(changeTab())
    }

    /** The dialog belongs to this view's activity; a retained instance makes a new one for the next. */
    override fun onDestroyView() {
        // Dismissed before the reference is dropped, so the dialog is not left showing over a view
        // that is gone.
        mProgressDialog?.dismiss()
        mProgressDialog = null
        super.onDestroyView()
    }

    private fun initProgressDialog() {
        // The dialog is created once per view and reused, so later show and dismiss calls act on
        // the same instance.
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog(activity)
            // Indeterminate because no progress amount is reported, only that work is running.
            with(mProgressDialog!!) {
                setMessage(resources.getString(R.string.generating_pdf))
                isIndeterminate = true
            }
        }
    }

    override fun showReportsProgressDialog(show: Boolean) {
        // Even a dismiss request first creates the dialog if none exists, so the calls below
        // always have an instance to act on.
        initProgressDialog()
        if (show) {
            mProgressDialog?.show()
        } else {
            mProgressDialog?.dismiss()
        }
    }

    override fun onCalendarClicked() {
        // Opens the day screen by pushing it onto the activity's backstack; if mBackstack is null,
        // nothing happens.
        mAppActivity.mBackstack?.push(SymptomForDayFragment.newInstance())
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.reports_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_calendar) {
            // The click goes to the presenter rather than opening the screen here;
            // onCalendarClicked is the view method for that screen.
            mPresenter.onClickCalendar()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Sizes in dp, turned into pixels by dpToPx; RASH_CELL_SIZE_DP is only used when mTab is
         * RASH.
         */
        const val DEFAULT_CELL_SIZE_DP = 30f
        const val RASH_CELL_SIZE_DP = 50f
        /**
         * Takes no arguments; the starting tab comes from onCreate, not from a bundle.
         */
        fun newInstance(): ReportsFragment {
            return ReportsFragment()
        }
    }

    /**
     * Receives the day count plus the presenter's mood lists and dates whenever changeDate runs.
     */
    interface OnChangeDateListenerForMoodReports {

        /**
         * Each list defaults to an empty mutable list, so callers may pass only the day count;
         * changeDate itself passes every argument.
         */
        fun onChangeDate(countOfDays: Int,
                         sad: List<Mood> = mutableListOf(),
                         afraid: List<Mood> = mutableListOf(),
                         tired: List<Mood> = mutableListOf(),
                         angry: List<Mood> = mutableListOf(),
                         confused: List<Mood> = mutableListOf(),
                         happy: List<Mood> = mutableListOf(),
                         energetic: List<Mood> = mutableListOf(),
                         dates: List<Long> = mutableListOf())
    }

    interface OnChangeDateListenerForRashesReports {

        /**
         * Receives the day count and the presenter's chart map keyed by Long, which is an empty
         * map when the presenter holds none.
         */
        fun onChangeDate(countOfDays: Int,
                         data: Map<Long, PsoriasisStatistic>)
    }
}
