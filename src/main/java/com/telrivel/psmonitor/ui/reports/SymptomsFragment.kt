/*
 * Shows a symptoms report: a horizontally scrolling chart of per-day statistics on a 24-hour grid
 * with a stress scale, plus three summary figures (average stress, total rashes, rashes per
 * month). The data, range length and scroll progress are read through getData in onCreate. The
 * parent ReportsFragment can push a new range later through the inner listener registered in
 * onCreateView. onResume rebuilds the chart and both axes on every resume. calcRashes reads the
 * total cached by calcTotalRashes, so the total must be computed first.
 */
package com.telrivel.psmonitor.ui.reports

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import com.telrivel.common.ui.reports.Report
import com.telrivel.common.ui.reports.ReportPresenterAbs
import com.telrivel.common.utils.AppLocale
import com.telrivel.common.utils.BaseUtils
import com.telrivel.common.view.chart.ChartBody
import com.telrivel.common.view.chart.LeftAxis
import com.telrivel.common.view.chart.RightAxis
import com.telrivel.psmonitor.R
import com.telrivel.psmonitor.model.PsoriasisStatistic

class SymptomsFragment : Report() {

    private var mSquareMarginPx: Float = 0f
    private var mSquareSizePx: Float = 0f

    private var mData: Map<Long, PsoriasisStatistic>? = null
    private var mCountOfDays = ReportPresenterAbs.DEFAULT_COUNT_OF_DAYS
    // Ranges under 30 days count as one month, so the per-month figure equals the total; for
    // example, 90 days gives 3.0 months.
    private val mCountOfMonth: Double?
        get() = if (30 <= mCountOfDays) mCountOfDays / 30.0 else 1.0

    /**
     * Cached by calcTotalRashes and read by calcRashes; starting at 0 makes a per-month figure
     * read before any total come out as "0".
     */
    private var mTotalRashes: Int? = 0

    /**
     * Replaced by a fresh view on each initChart call; initRightAxis reads its date height, so the
     * chart must be built before the axes.
     */
    private lateinit var mChartBody: ChartBody<PsoriasisStatistic>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // as? yields null when the stored value is not a Map; the key and value types are not
        // checked at runtime.
        mData = getData(ARG_DATA) as? Map<Long, PsoriasisStatistic>
        mCountOfDays = getData(ARG_COUNT_OF_DAYS) as Int? ?: ReportPresenterAbs.DEFAULT_COUNT_OF_DAYS
        mProgress = getData(ARG_PROGRESS) as Float? ?: 0f
    }

    /**
     * The listener is registered only when the parent is a ReportsFragment; under any other
     * parent, range changes never reach this fragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (parentFragment as? ReportsFragment)?.dateListenerRashes(OnChangeDateListener())

        return inflater.inflate(R.layout.fragment_symptoms, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The chart's scroll view is registered with the base class before the base class's
        // onViewCreated runs.
        super.registerScrollableHorizontalPanel(requireView().findViewById(R.id.chart_body_scroll))
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.tv_avg_stress).text = calcAverageStress(mData)
        requireView().findViewById<TextView>(R.id.tv_total_rashes_value).text =
            calcTotalRashes(mData)
        // Must stay after the total-rashes line, because calcRashes divides the mTotalRashes value
        // set there.
        requireView().findViewById<TextView>(R.id.tv_rashes_p_month_).text = calcRashes()

        requireView().findViewById<View>(R.id.viewLegend)?.setOnClickListener {
            showLegendDialog()
        }

        // Posting defers the measurement until after layout so measuredWidth is filled in; a
        // missing view counts as 0. For example, root 1080, middle panel 900, right axis 60 and
        // legend 40 give 1080 − (900 − 60 + 40) = 200, and the third argument is 40 + left axis 50
        // = 90.
        view.post(object : Runnable {
            override fun run() {
                resizeTreatmentPanel?.resizePanel(
                    (requireView().findViewById<LinearLayout>(R.id.middle_symptom_panel)?.rootView?.measuredWidth ?: 0) - ((requireView().findViewById<LinearLayout>(
                        R.id.middle_symptom_panel
                    )?.measuredWidth ?: 0) - (requireView().findViewById<RightAxis>(R.id.right_axis)?.measuredWidth ?: 0) + (requireView().findViewById<View>(
                        R.id.viewLegend
                    )?.measuredWidth ?: 0)),
                    0,
                    (requireView().findViewById<View>(R.id.viewLegend)?.measuredWidth ?: 0) + (requireView().findViewById<LeftAxis>(
                        R.id.left_axis
                    )?.measuredWidth ?: 0),
                    0
                )
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The chart is built before the axes because initRightAxis sizes its margin from the new
        // chart.
        initChart(mCountOfDays)
        mChartBody.setItems(mData)
        initLeftAxis()
        initRightAxis()
        // The scroll position is restored here only while visible; initChart has already applied
        // it once.
        if (isVisible)
            super.scrollViewsToProgress(mProgress)
    }

    /**
     * Clears the scroll view and adds a new chart with 24 hour rows, a stress scale up to 10 and
     * one 30dp column per day. Nothing is built while the fragment has no context.
     */
    private fun initChart(countOfDays: Int) {

        //Initialize direct measurements
        mSquareMarginPx = 2f
        mSquareSizePx = 88.87499f

        context?.let {

            //Set size of square
            val sizeSquarePx = BaseUtils.convertDpToPixel(it, 30f).toInt()

            //delete all views if exist
            requireView().findViewById<HorizontalScrollView>(R.id.chart_body_scroll)
                .removeAllViews()

            mChartBody = ChartBody(activity)
            mChartBody.setCountOfHours(24)
            mChartBody.setStressLevel(10)
            mChartBody.setTextSize(sizeSquarePx / 3f)
            mChartBody.setColumnWidth(sizeSquarePx)
            mChartBody.setCountOfItems(countOfDays)

            mChartBody.setStressDrawable(resources.getDrawable(R.drawable.ic_stress_small))

            mChartBody.minimumWidth = ViewGroup.LayoutParams.WRAP_CONTENT
            mChartBody.minimumHeight = ViewGroup.LayoutParams.WRAP_CONTENT
            requireView().findViewById<HorizontalScrollView>(R.id.chart_body_scroll)
                .addView(mChartBody)

            super.scrollViewsToProgress(mProgress)
        }
    }

    private fun initLeftAxis() {
        // The hour labels step by 3; the reversal makes the list run from 24 down to 0.
        val listTime = arrayOf(0, 3, 6, 9, 12, 15, 18, 21, 24)

        listTime.reverse()
        requireView().findViewById<LeftAxis>(R.id.left_axis).setCountOfItems(listTime.size)
        requireView().findViewById<LeftAxis>(R.id.left_axis).setItems(listTime)
    }

    private fun initRightAxis() {
        // Steps of 2 up to 10 match the chart's setStressLevel(10).
        val listStress = arrayOf(0, 2, 4, 6, 8, 10)

        requireView().findViewById<RightAxis>(R.id.right_axis).setCountOfItems(listStress.size)
        requireView().findViewById<RightAxis>(R.id.right_axis).setItems(listStress.toIntArray())

        val params = requireView().findViewById<RightAxis>(R.id.right_axis).layoutParams as? LinearLayout.LayoutParams
        if (params != null) {
            // Uses the bottom margin to match the date-label height of the current mChartBody.
            val dateHight = mChartBody.getHeightOfDate()
            params.setMargins(0, 0, 0, dateHight)
        }
        requireView().findViewById<RightAxis>(R.id.right_axis).layoutParams = params
    }

    /**
     * Average rashes per month
     */
    private fun calcRashes(): String {
        // The result is truncated to an integer: 7 rashes over 90 days gives 7 / 3.0 = 2.33, shown
        // as "2". Under 30 days the divisor is 1.0, so the figure equals the total.
        return (mTotalRashes!!.toDouble() / mCountOfMonth!!).toInt().toString()
    }

    /**
     * Adds only positive countOfPoints values; a null or empty map gives "0". It also stores the
     * sum for calcRashes.
     */
    private fun calcTotalRashes(rashes: Map<Long, PsoriasisStatistic>?): String {
        var totalRashes = 0
        if (rashes != null) {
            for ((_, value) in rashes) {
                if (value.countOfPoints > 0)
                    totalRashes += value.countOfPoints
            }
        }

        mTotalRashes = totalRashes

        return totalRashes.toString()
    }

    /**
     * Averages only days whose valueOfLineChart is above 0. For example, 4, 0 and 6 give 10 / 2 =
     * "5.0".
     */
    private fun calcAverageStress(stress: Map<Long, PsoriasisStatistic>?): String {
        var stressSum = 0.0
        var count = 0
        if (stress != null) {
            for ((_, value) in stress) {
                if (value.valueOfLineChart > 0) {
                    stressSum += value.valueOfLineChart.toDouble()
                    count++
                }
            }
        }
        // With no positive days the sum is 0.0, so "0.0" is printed; the app locale decides the
        // decimal separator.
        if (stressSum == 0.0 || count == 0) return String.format(AppLocale.getAppLocale(), "%.1f", stressSum)
        else return String.format(AppLocale.getAppLocale(), "%.1f", (stressSum / count))
    }

    /**
     * The OK button in the inflated legend layout dismisses the dialog.
     */
    private fun showLegendDialog() {
        val dialogView: View? =
            activity?.layoutInflater?.inflate(R.layout.dialog_ability_reports_legend, null)
        val builder = AlertDialog.Builder(this.activity)
        builder.setView(dialogView)
        val alertDialog = builder.create()
        dialogView?.findViewById<Button?>(R.id.btn_ok)?.setOnClickListener { alertDialog.dismiss() }
        alertDialog.show()
    }

    override fun inflateColumn(): View {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    override fun setColumnData(v: View, position: Int) {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    override fun countElementOfDataPanel(): Int {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    /**
     * Listener called from the parent fragment when the date range changes
     */
    private inner class OnChangeDateListener :
        ReportsFragment.OnChangeDateListenerForRashesReports {
        /**
         * The fields are always updated, but the chart and texts are redrawn only while the
         * fragment is visible; otherwise the next onResume draws the chart from the new values.
         */
        override fun onChangeDate(countOfDays: Int, data: Map<Long, PsoriasisStatistic>) {
            // Only the same range with the same data is ignored.
            if (mCountOfDays != countOfDays || mData != data) {
                mCountOfDays = countOfDays
                mData = data

                if (isVisible) {
                    initChart(mCountOfDays)
                    mChartBody.setItems(mData)

                    requireView().findViewById<TextView>(R.id.tv_total_rashes_value).text =
                        calcTotalRashes(mData)
                    // Runs after calcTotalRashes so the per-month figure uses the fresh total.
                    requireView().findViewById<TextView>(R.id.tv_rashes_p_month_).text = calcRashes()
                    requireView().findViewById<TextView>(R.id.tv_avg_stress).text =
                        calcAverageStress(mData)
                }
            }
        }
    }

    companion object {

        /**
         * These keys are read back through getData in onCreate.
         */
        const val ARG_DATA = "arg_data"
        const val ARG_COUNT_OF_DAYS = "arg_count_of_days"
        const val ARG_PROGRESS = "arg_current_progress"

        /**
         * Creates the fragment without setting any of the values above itself.
         */
        fun newInstance(): SymptomsFragment {
            return SymptomsFragment()
        }
    }
}
