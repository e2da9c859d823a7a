/*
 * Charts symptom counts against a chosen weather measure. Clicks on a weather tab or a chart tab
 * store the choice in the presenter's mClickedTab or mClickedChartTab and call weatherSelected.
 * The presenter answers through initChart, initWeatherView and the date callbacks. The starting
 * weather tab comes from the arguments in onCreate, and the weather value goes to the presenter in
 * onViewCreated. initChart rebuilds the chart inside a horizontal scroll and lines both axes up
 * with it; subclasses supply the axis scales and titles for each chart tab.
 */
package com.telrivel.common.ui.weather

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import com.telrivel.common.R
import com.telrivel.common.base.BaseMvpFragment
import com.telrivel.common.model.CommonWeather
import com.telrivel.common.model.WeatherChartChartTab
import com.telrivel.common.model.WeatherStats
import com.telrivel.common.model.WeatherTab
import com.telrivel.common.view.chart.ChartBody
import com.telrivel.common.view.chart.LeftAxis
import com.telrivel.common.view.chart.RightAxis
import javax.inject.Inject

/**
 * Affected zones (first chart tab) or joints (second) per day as columns, against the line of the weather tab chosen
 * on home, for the spinner's period or custom start and end dates.
 */
abstract class WeatherFragmentAbs : BaseMvpFragment<WeatherView, WeatherPresenter>(), WeatherView {

    /**
     * Injected by the subclass; onCreate writes the starting tabs into it before any view exists.
     */
    @Inject
    lateinit var mPresenter: WeatherPresenter

    /**
     * Shows or hides the row of chart tabs.
     */
    abstract val isVisibilityTab: Boolean
    abstract val titleFirstChartTab: Int
    /**
     * Null keeps the layout's own text on the second tab. currentChartTab is the chart tab the
     * presenter starts with.
     */
    abstract val titleSecondChartTab: Int?
    abstract val currentChartTab: WeatherChartChartTab

    /**
     * Left-axis labels for each chart tab. The matching max value also sets the chart's column
     * scale.
     */
    abstract fun getDataForLeftAxisForFirstTab(): Array<Int>
    abstract fun getDataForLeftAxisForSecondTab(): Array<Int>
    abstract fun getMaxValueOfLeftAxisForFirstTab(): Int
    abstract fun getMaxValueOfLeftAxisForSecondTab(): Int
    abstract fun getChartLeftAxisTitleForFirstTab(): Int
    abstract fun getChartLeftAxisTitleForSecondTab(): Int
    abstract fun getMinValuesTitleForFirstTab(): Int
    abstract fun getMiddleValuesTitleForFirstTab(): Int
    abstract fun getMaxValuesTitleForFirstTab(): Int
    abstract fun getMinValuesTitleForSecondTab(): Int
    abstract fun getMiddleValuesTitleForSecondTab(): Int
    abstract fun getMaxValuesTitleForSecondTab(): Int

    /**
     * Built anew on each access from the current view. It may only be read while the view exists,
     * because requireView throws otherwise.
     */
    private val weatherTabs get() = mapOf(
        WeatherTab.Temperature to requireView().findViewById<TextView>(R.id.tv_tab_temperature),
        WeatherTab.Humidity to requireView().findViewById<TextView>(R.id.tv_tab_humidity),
        WeatherTab.Pressure to requireView().findViewById<TextView>(R.id.tv_tab_pressure)
    )
    private val chartTabs get() = mapOf(
        WeatherChartChartTab.ZONES to requireView().findViewById<TextView>(R.id.tv_chart_tab_first),
        WeatherChartChartTab.JOINTS to requireView().findViewById<TextView>(R.id.tv_chart_tab_second)
    )
    /**
     * Looked up on each read, so the value never outlives the view.
     */
    private val tvStartDate: TextView get() = requireView().findViewById(R.id.tv_start_date)
    private val tvEndDate: TextView get() = requireView().findViewById(R.id.tv_end_date)
    private val chartScroll: HorizontalScrollView get() = requireView().findViewById(R.id.weather_chart_scroll)

    override fun createPresenter(): WeatherPresenter = mPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires ARG_TAB in the arguments, as set by newInstance; the non-null cast throws
        // without it.
        mPresenter.mClickedTab = arguments?.getSerializable(ARG_TAB) as WeatherTab
        // Set before the view exists, so the presenter knows both tabs when initializeWeather
        // runs.
        mPresenter.mClickedChartTab = currentChartTab
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_weather, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The choice is stored before weatherSelected, so the presenter reloads the chart with it.
        weatherTabs.forEach { (tab, tv) -> tv.setOnClickListener { mPresenter.mClickedTab = tab; mPresenter.weatherSelected() } }
        chartTabs.forEach { (tab, tv) -> tv.setOnClickListener { mPresenter.mClickedChartTab = tab; mPresenter.weatherSelected() } }
        chartTabs.getValue(WeatherChartChartTab.ZONES).setText(titleFirstChartTab)
        // The second tab keeps its layout text when no title is given.
        titleSecondChartTab?.let { chartTabs.getValue(WeatherChartChartTab.JOINTS).setText(it) }
        // With the tab row hidden, the first chart tab stays in use unless currentChartTab says
        // otherwise.
        view.findViewById<View>(R.id.ll_chart_tabs).visibility = if (isVisibilityTab) View.VISIBLE else View.GONE
        tvStartDate.setOnClickListener { mPresenter.onStartDateClicked() }
        tvEndDate.setOnClickListener { mPresenter.onEndDateClicked() }
        view.findViewById<Spinner>(R.id.sp_period).apply {
            // The spinner position goes straight to spinnerItemSelected, so the presenter depends
            // on the order of chart_periods.
            adapter = ArrayAdapter.createFromResource(context, R.array.chart_periods, android.R.layout.simple_spinner_item)
            // fires once on the first layout too: that loads the default period
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) =
                    mPresenter.spinnerItemSelected(position)

                override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            }
        }
        // A missing weather value becomes null through the safe cast, and the presenter receives
        // that null.
        mPresenter.initializeWeather(arguments?.getSerializable(ARG_WEATHER) as? CommonWeather)
    }

    override fun initWeatherView(weather: CommonWeather?) {
        // A null weather leaves the tab texts as they are.
        weather?.let {
            // toInt truncates, so 21.8 degrees shows 21.
            weatherTabs.getValue(WeatherTab.Temperature).text =
                getString(R.string.temperature) + "\n" + getString(R.string.weather_temperature_value, it.temperature.toInt())
            // Humidity arrives as a fraction and shows as percent, so 0.63 becomes 63.
            weatherTabs.getValue(WeatherTab.Humidity).text =
                getString(R.string.humidity) + "\n" + getString(R.string.weather_humidity_value, (it.humidity * 100).toInt())
            weatherTabs.getValue(WeatherTab.Pressure).text =
                getString(R.string.pressure) + "\n" + getString(R.string.weather_pressure_value, it.pressure.toInt())
        }
    }

    override fun initChart(countOfDays: Int, data: MutableMap<Long, WeatherStats>, weatherTitle: Int, weather: Int) {
        // Any chart tab other than JOINTS, ZONES included, uses the first-tab getters.
        val first = mPresenter.mClickedChartTab != WeatherChartChartTab.JOINTS
        // The selected tab is fully opaque and the others are at half alpha.
        weatherTabs.forEach { (tab, tv) -> tv.alpha = if (tab == mPresenter.mClickedTab) 1f else 0.5f }
        chartTabs.forEach { (tab, tv) -> tv.alpha = if (tab == mPresenter.mClickedChartTab) 1f else 0.5f }
        // The right-axis values come from the presenter's ranges for temperature and pressure.
        // Humidity, the else case, spans 0 to 100.
        val right = when (mPresenter.mClickedTab) {
            WeatherTab.Temperature -> mPresenter.generateDataForRightAxis(mPresenter.minValueTemperature, mPresenter.maxValueTemperature)
            WeatherTab.Pressure -> mPresenter.generateDataForRightAxis(mPresenter.minValuePressure, mPresenter.maxValuePressure)
            else -> mPresenter.generateDataForRightAxis(0, 100)
        }
        val chart = ChartBody<WeatherStats>(activity).apply {
            // The left axis's top value becomes the chart's vertical scale.
            setCountOfHours(if (first) getMaxValueOfLeftAxisForFirstTab() else getMaxValueOfLeftAxisForSecondTab())
            // The first and last right-axis values set the chart's lower line and upper level. An
            // empty list gives 0 for both.
            setMinLineValue(right.firstOrNull() ?: 0)
            setStressLevel(right.lastOrNull() ?: 0)
            // one column per day that has an entry (the answer holds no other day), so they show with the latest at the right
            setItems(data)
        }
        // The old chart is dropped on each call, so repeated calls do not stack charts.
        chartScroll.removeAllViews()
        chartScroll.addView(chart, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val left = if (first) getDataForLeftAxisForFirstTab() else getDataForLeftAxisForSecondTab()
        // Both axes get a bottom margin equal to the height of the chart's date row, so their
        // labels line up with the plot above the dates.
        requireView().findViewById<LeftAxis>(R.id.left_axis).apply {
            setCountOfItems(left.size)
            setItems(left)
            (layoutParams as LinearLayout.LayoutParams).bottomMargin = chart.getHeightOfDate()
        }
        requireView().findViewById<RightAxis>(R.id.right_axis).apply {
            setCountOfItems(right.size)
            setItems(right.toIntArray())
            (layoutParams as LinearLayout.LayoutParams).bottomMargin = chart.getHeightOfDate()
        }
        // weatherTitle and weather are string ids, set as they come.
        requireView().findViewById<TextView>(R.id.tv_weather_title).setText(weatherTitle)
        requireView().findViewById<TextView>(R.id.tv_right_axis_title).setText(weather)
        requireView().findViewById<TextView>(R.id.tv_left_axis_title)
            .setText(if (first) getChartLeftAxisTitleForFirstTab() else getChartLeftAxisTitleForSecondTab())
        // The three legend entries follow the same chart-tab choice as the left axis.
        requireView().findViewById<TextView>(R.id.tv_legend_min)
            .setText(if (first) getMinValuesTitleForFirstTab() else getMinValuesTitleForSecondTab())
        requireView().findViewById<TextView>(R.id.tv_legend_middle)
            .setText(if (first) getMiddleValuesTitleForFirstTab() else getMiddleValuesTitleForSecondTab())
        requireView().findViewById<TextView>(R.id.tv_legend_max)
            .setText(if (first) getMaxValuesTitleForFirstTab() else getMaxValuesTitleForSecondTab())
    }

    /** The latest days are at the right end. */
    override fun refreshScrollChart() {
        // Posted so the scroll waits until the new chart has been laid out and its width is known.
        chartScroll.post { chartScroll.fullScroll(View.FOCUS_RIGHT) }
    }

    override fun setStartDate(date: String) {
        tvStartDate.text = date
    }

    override fun setEndDate(date: String) {
        tvEndDate.text = date
    }

    /**
     * Puts back the placeholder texts instead of clearing the fields.
     */
    override fun resetCalendar() {
        tvStartDate.setText(R.string.start_date)
        tvEndDate.setText(R.string.end_date)
    }

    companion object {
        private const val ARG_TAB = "arg_weather_tab"
        private const val ARG_WEATHER = "arg_weather"

        @JvmStatic
        fun newInstance(cls: Class<out WeatherFragmentAbs>, tab: WeatherTab, weather: CommonWeather?): WeatherFragmentAbs =
            cls.newInstance().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_TAB, tab)
                    putSerializable(ARG_WEATHER, weather)
                }
            }
    }
}
