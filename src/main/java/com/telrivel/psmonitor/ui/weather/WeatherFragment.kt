/*
 * Sets up the shared weather chart screen for this app. The first tab shows rashes, a visible
 * second tab shows joints, and the zones tab is selected at the start. Each tab gets its own
 * left-axis ticks, titles and maximum.
 */
package com.telrivel.psmonitor.ui.weather

import androidx.fragment.app.FragmentActivity

import com.telrivel.common.model.WeatherChartChartTab
import com.telrivel.common.ui.weather.WeatherFragmentAbs
import com.telrivel.psmonitor.R
import com.telrivel.psmonitor.app.PmApplication
import com.telrivel.psmonitor.di.weather.WeatherModule

class WeatherFragment : WeatherFragmentAbs() {
    /**
     * The ticks run from 34 down to 0 in steps of 2, so the top tick matches the first-tab maximum
     * of 34.
     */
    override fun getDataForLeftAxisForFirstTab(): Array<Int> {
        return arrayOf(34, 32, 30, 28, 26, 24, 22, 20, 18, 16, 14, 12, 10, 8, 6, 4, 2, 0)
    }

    override fun injectPresenter() {
        // activity is cast to FragmentActivity, so this must run only while the fragment is
        // attached, or the cast throws.
        PmApplication.appComponent.plus(WeatherModule(activity as FragmentActivity)).inject(this)
    }


     override val isVisibilityTab = true
     override val titleFirstChartTab: Int = R.string.rashes
     override val titleSecondChartTab: Int? = R.string.joints
     override val currentChartTab = WeatherChartChartTab.ZONES
     override fun getChartLeftAxisTitleForSecondTab() = R.string.title_left_axis_joints
     override fun getMinValuesTitleForSecondTab() = R.string.a_little
     override fun getMiddleValuesTitleForSecondTab() = R.string.middle_value_title_moderate
     override fun getMaxValuesTitleForSecondTab() = R.string.a_lot
     /**
      * There are nine ticks from 64 down to 0 in steps of 8, so the top matches the second-tab
      * maximum of 64.
      */
     override fun getDataForLeftAxisForSecondTab() = arrayOf(64, 56, 48, 40, 32, 24, 16, 8, 0)
     override fun getMaxValueOfLeftAxisForSecondTab() = 64
    override fun getChartLeftAxisTitleForFirstTab() = R.string.affected_zones
     override fun getMaxValueOfLeftAxisForFirstTab() = 34
     override fun getMaxValuesTitleForFirstTab() = R.string.a_lot
     override fun getMiddleValuesTitleForFirstTab() = R.string.middle_value_title_moderate
     override fun getMinValuesTitleForFirstTab() = R.string.a_little
}
