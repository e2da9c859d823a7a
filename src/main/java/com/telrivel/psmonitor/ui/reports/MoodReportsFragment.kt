/*
 * Draws seven mood charts, from sad to energetic, in one container, plus a matching row of dates
 * in a separate horizontal scroll view. Data comes from getData in onCreate, and later from a
 * listener registered with the parent ReportsFragment. The listener replaces the stored lists only
 * when something changed, and redraws only while the fragment is visible. onResume rebuilds the
 * charts and the dates every time. The chart body and date scroll views are registered together
 * with the base class, and the stored progress is applied after each redraw.
 */
package com.telrivel.psmonitor.ui.reports

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

import com.telrivel.common.model.Mood
import com.telrivel.common.ui.reports.Report
import com.telrivel.common.view.chart.moodchart.Dates
import com.telrivel.common.view.chart.moodchart.MoodChart
import com.telrivel.common.view.chart.moodchart.model.IEventMood
import com.telrivel.psmonitor.R

class MoodReportsFragment : Report() {

    /**
     * Both scroll views are handed to the base class in onViewCreated, so they stay null until
     * onCreateView has run.
     */
    private var chartBodyScroll: HorizontalScrollView? = null
    private var datesOfChartsScroll: HorizontalScrollView? = null
    private var viewSad: View? = null
    private var viewSadRight: View? = null
    private var chartContainer: LinearLayout? = null

    /**
     * One data list per mood, each drawn into its own chart; a null list is passed to the chart
     * unchanged.
     */
    private var mSadMood: List<Mood>? = null
    private var mAfraidMood: List<Mood>? = null
    private var mTiredMood: List<Mood>? = null
    private var mAngryMood: List<Mood>? = null
    private var mConfusedMood: List<Mood>? = null
    private var mHappyMood: List<Mood>? = null
    private var mEnergeticMood: List<Mood>? = null
    private var mDates: List<Long>? = null
    /**
     * Both are force-unwrapped in initCharts and initDateChart, so they must be set before
     * onResume. The column width is set only here, from getData.
     */
    private var mCountOfDays: Int? = null
    private var mWidthOfColumn: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If no progress was stored, progress starts at 0.
        mProgress = (getData(ARG_PROGRESS) as Float?) ?: 0f
        // A safe cast leaves the field null when the value is absent or is not a List.
        mSadMood = getData(ARG_SAD) as? List<Mood>
        mAfraidMood = getData(ARG_AFRAID) as? List<Mood>
        mTiredMood = getData(ARG_TIRED) as? List<Mood>
        mAngryMood = getData(ARG_ANGRY) as? List<Mood>
        mConfusedMood = getData(ARG_CONFUSED) as? List<Mood>
        mHappyMood = getData(ARG_HAPPY) as? List<Mood>
        mEnergeticMood = getData(ARG_ENERGETIC) as? List<Mood>
        mDates = getData(ARG_DATES) as? List<Long>
        // A plain cast: null passes through, but a value that is not an Int throws.
        mCountOfDays = getData(ARG_COUNT_OF_DAYS) as Int?
        mWidthOfColumn = getData(ARG_WIDTH_OF_COLUMN) as Int?
    }

    /**
     * Registers the date listener before inflating; the cast throws if the parent is not a
     * ReportsFragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (parentFragment as ReportsFragment).dateListener(OnChangeDateListener())
        val view = inflater.inflate(R.layout.fragment_mood_reports, container, false)

        chartBodyScroll = view.findViewById(R.id.hsv_chart_body)
        datesOfChartsScroll = view.findViewById(R.id.hsv_dates_of_charts)
        viewSadRight = view.findViewById(R.id.view_sad_right)
        viewSad = view.findViewById(R.id.view_sad)
        chartContainer = view.findViewById(R.id.ll_container_for_chart)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        super.registerScrollableHorizontalPanel(chartBodyScroll, datesOfChartsScroll)

        // Posting waits until layout has run, so the widths are measured; 100 is used when a view
        // is missing.
        view.post {
            resizeTreatmentPanel?.resizePanel(viewSadRight?.width ?: 100, 0, viewSad?.measuredWidth
                    ?: 100, 0)
        }
    }

    override fun onResume() {
        super.onResume()
        // Redrawing on every resume shows any data the listener stored while the fragment was
        // hidden.
        initCharts()
        initDateChart()
    }

    /**
     * Method for creating dates for charts with offset
     */
    private fun initDateChart() {
        // Removes the old dates view so repeated calls do not pile up views.
        datesOfChartsScroll?.removeAllViews()

        val dates = Dates(activity as Context)
        // Text size is a third of the column width; for example, a width of 60 gives 20.
        dates.setMTextSize(mWidthOfColumn!!.toFloat() / 3f)
        dates.setMData(mDates)
        dates.setMCountOfItems(mCountOfDays)
        dates.setMWidthOfColumn(mWidthOfColumn!!)
        datesOfChartsScroll?.addView(dates)
        // Applies the stored progress through the base class once the new dates view is in place.
        scrollViewsToProgress(mProgress)
    }

    /**
     * Method for creating all mood charts
     */
    private fun initCharts() {
        // Does nothing until onCreateView has bound the container.
        chartContainer ?: return
        chartContainer?.removeAllViews()
        val sadChart = MoodChart<Mood>(activity as Context)
        val afraidChart = MoodChart<Mood>(activity as Context)
        val tiredChart = MoodChart<Mood>(activity as Context)
        val angryChart = MoodChart<Mood>(activity as Context)
        val confusedChart = MoodChart<Mood>(activity as Context)
        val happyChart = MoodChart<Mood>(activity as Context)
        val energeticChart = MoodChart<Mood>(activity as Context)
        // All seven charts share one LayoutParams with weight 1, so they split the container's
        // spare space equally.
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.weight = 1f

        initChart(sadChart, mWidthOfColumn!!, mCountOfDays!!, mSadMood, layoutParams)
        initChart(afraidChart, mWidthOfColumn!!, mCountOfDays!!, mAfraidMood, layoutParams)
        initChart(tiredChart, mWidthOfColumn!!, mCountOfDays!!, mTiredMood, layoutParams)
        initChart(angryChart, mWidthOfColumn!!, mCountOfDays!!, mAngryMood, layoutParams)
        initChart(confusedChart, mWidthOfColumn!!, mCountOfDays!!, mConfusedMood, layoutParams)
        initChart(happyChart, mWidthOfColumn!!, mCountOfDays!!, mHappyMood, layoutParams)
        initChart(energeticChart, mWidthOfColumn!!, mCountOfDays!!, mEnergeticMood, layoutParams)
        // The order in which charts are added sets the on-screen order of the moods.
        chartContainer?.addView(sadChart)
        chartContainer?.addView(afraidChart)
        chartContainer?.addView(tiredChart)
        chartContainer?.addView(angryChart)
        chartContainer?.addView(confusedChart)
        chartContainer?.addView(happyChart)
        chartContainer?.addView(energeticChart)
    }

    /**
     * Method for creating one chart with parameters and mood data
     * @param chart Chart
     * @param widthOfColumn Width of column
     * @param countOfDays Count of days for dates
     * @param data Mood data
     * @param layoutParams Layout params of chart
     */
    private fun <T : IEventMood> initChart(chart: MoodChart<T>, widthOfColumn: Int, countOfDays: Int, data: List<T>?, layoutParams: LinearLayout.LayoutParams) {
        chart.layoutParams = layoutParams
        chart.setMData(data)
        // Every chart uses a maximum level of 10.
        chart.setMMaxLevel(10)
        chart.setMCountOfItems(countOfDays)
        chart.setMWidthOfColumn(widthOfColumn)
    }

    /**
     * Helper class for listening dates loading and redrawing them
     */
    private inner class OnChangeDateListener : ReportsFragment.OnChangeDateListenerForMoodReports {
        /**
         * List equality compares elements, so a new list with the same contents does not cause a
         * redraw. The column width is never changed here.
         */
        override fun onChangeDate(countOfDays: Int,
                                  sad: List<Mood>,
                                  afraid: List<Mood>,
                                  tired: List<Mood>,
                                  angry: List<Mood>,
                                  confused: List<Mood>,
                                  happy: List<Mood>,
                                  energetic: List<Mood>,
                                  dates: List<Long>) {
            // Only the same range with the same data is not redrawn.
            if (mCountOfDays == null || mCountOfDays != countOfDays || mDates != dates
                || listOf(sad, afraid, tired, angry, confused, happy, energetic) != listOf(mSadMood, mAfraidMood, mTiredMood, mAngryMood, mConfusedMood, mHappyMood, mEnergeticMood)) {
                // Values are stored even while hidden, so the next onResume draws them.
                mCountOfDays = countOfDays
                mSadMood = sad
                mAngryMood = angry
                mAfraidMood = afraid
                mTiredMood = tired
                mConfusedMood = confused
                mHappyMood = happy
                mEnergeticMood = energetic
                mDates = dates

                // A hidden fragment skips drawing and relies on onResume to catch up.
                if (isVisible) {
                    initCharts()
                    initDateChart()
                }
            }
        }
    }

    companion object {
        /**
         * Keys that onCreate passes to getData.
         */
        const val ARG_PROGRESS = "arg_current_progress"

        const val ARG_SAD = "arg_sad"
        const val ARG_AFRAID = "arg_afraid"
        const val ARG_TIRED = "arg_tired"
        const val ARG_ANGRY = "arg_angry"
        const val ARG_CONFUSED = "arg_confused"
        const val ARG_HAPPY = "arg_happy"
        const val ARG_ENERGETIC = "arg_energetic"
        const val ARG_DATES = "arg_dates"
        const val ARG_COUNT_OF_DAYS = "arg_count_of_days"
        const val ARG_WIDTH_OF_COLUMN = "arg_width_of_column"

        /**
         * Creates a new instance of the fragment
         */
        fun newInstance(): MoodReportsFragment {
            // Sets no data. The column width must come through getData before onResume, because
            // only onCreate sets it.
            return MoodReportsFragment()
        }
    }
}
