package com.telrivel.common.ui.reports

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telrivel.common.R
import com.telrivel.common.base.BaseMvpFragment
import com.telrivel.common.utils.BaseUtils
import com.telrivel.common.view.OnResizeTreatmentPanel

/**
 * Screen of the reports: the period (R.array.amount_of_days), the share button, the most frequent treatments and the
 * seek bar and panels that scroll with the report of the current tab.
 */
abstract class ReportParent<V : ReportsViewCommon, P : ReportPresenterAbs<V>> : BaseMvpFragment<V, P>(),
    ReportsViewCommon, OnResizeTreatmentPanel {

    var seek: SeekBar? = null

    /** Where the reports are scrolled to, in percent: a new tab opens at the same place. */
    var seekProgress: Float = 100f

    var medications: List<String>? = null

    /** An array: Report reads it from Java through the raw type, which would erase a list's element type. */
    @JvmField
    var bottomPanels = arrayOf<RecyclerView>()

    private val buffer = ArrayDeque<Any?>()

    val squareSize: Float
        get() = BaseUtils.convertDpToPixel(context, SQUARE_SIZE_DP)

    val squareMargin: Float
        get() = BaseUtils.convertDpToPixel(context, SQUARE_MARGIN_DP)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initClickListener()
    }

    open fun initClickListener() {
        val spinner = requireView().findViewById<Spinner>(R.id.report_days_spinner)
        spinner.adapter = ArrayAdapter.createFromResource(requireContext(), R.array.amount_of_days, android.R.layout.simple_spinner_item)
            .apply { setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }
        spinner.setSelection(COUNTS_OF_DAYS.indexOf(presenter.mCountOfDays ?: ReportPresenterAbs.DEFAULT_COUNT_OF_DAYS), false)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) =
                presenter.onCountOfDaysSelected(COUNTS_OF_DAYS[position])

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        requireView().findViewById<View>(R.id.btn_share_report).setOnClickListener { presenter.onShareClicked() }
    }

    override fun setMedications(medications: String) {
        requireView().findViewById<TextView>(R.id.tv_medications).text = medications
    }

    /** Adds a panel of this screen that scrolls with the reports. */
    fun addViewToSynchronize(view: View?) {
        if (view is RecyclerView) bottomPanels += view
    }

    fun pushToBuffer(item: Any?) = buffer.addLast(item)

    fun popFromBuffer(): Any? = buffer.removeLastOrNull()

    companion object {
        val COUNTS_OF_DAYS = intArrayOf(30, 60, 90)
        const val SQUARE_SIZE_DP = 30f
        const val SQUARE_MARGIN_DP = 2f
    }
}
