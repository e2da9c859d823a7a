/*
 * Renders one day's insight response as a column of cards. The presenter is asked for insights in
 * onViewCreated and answers through initView, which first lets the subclass decide whether only a
 * message should show, then reveals each common card whose value is present and formats its
 * header, and finally hands the response to initDetailInsightsView for the app's own cards.
 * Subclasses supply every card view, its header text view, the home fragment class and the Done
 * button. Done unwinds mBackstack to the nearest home screen or pushes a new one.
 */
package com.telrivel.common.ui.insights

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.telrivel.common.R
import com.telrivel.common.base.BaseMvpFragment
import com.telrivel.common.model.GreatestMood
import com.telrivel.common.network.entity.CommonInsightResponse
import com.telrivel.common.ui.home.HomeFragmentAbs
import com.telrivel.common.utils.SharedPrefersUtils
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * Today's insights: the app's cards for zones, joints and menstruation (initDetailInsightsView) and the common
 * cards for stress, treatments, weather and mood. A card stays hidden without data; Done opens home.
 */
abstract class InsightsNewFragmentAbs : BaseMvpFragment<InsightsView, InsightsPresenterAbs>(), InsightsView {

    /**
     * newInstance builds the concrete subclass reflectively, so it needs a public no-argument
     * constructor; the flag goes into arguments, which the framework keeps when the fragment is
     * re-created.
     */
    companion object {
        private const val ARG_IS_FROM_MEDS = "arg_is_from_meds"

        /** isFromMeds: opened right after the day was recorded. */
        fun newInstance(fragmentClass: Class<out InsightsNewFragmentAbs>, isFromMeds: Boolean): InsightsNewFragmentAbs =
            fragmentClass.newInstance().apply { arguments = Bundle().apply { putBoolean(ARG_IS_FROM_MEDS, isFromMeds) } }
    }

    @Inject
    lateinit var mPresenter: InsightsPresenterAbs

    @Inject
    lateinit var prefs: SharedPrefersUtils

    /**
     * False when the fragment was created without arguments.
     */
    val isFromMeds: Boolean
        get() = arguments?.getBoolean(ARG_IS_FROM_MEDS) ?: false

    abstract val homeFragmentClass: Class<HomeFragmentAbs>
    abstract val showBannerFromApi: Boolean
    abstract var showBannerScript: Boolean

    abstract fun getButtonDone(): Button
    abstract fun getViewStressLevel(): View
    /**
     * Header getters may return null; showCard then reveals the card without setting any text.
     */
    abstract fun getTvHeaderStressLevel(): TextView?
    abstract fun getTvBodyStressLevel(): TextView?
    abstract fun getViewMedication(): View
    abstract fun getTvHeaderMedication(): TextView?
    abstract fun getViewTemperatureLevel(): View
    abstract fun getTvHeaderTemperature(): TextView?
    abstract fun getViewHumidityLevel(): View
    abstract fun getTvHeaderHumidityLevel(): TextView?
    abstract fun getViewPressureLevel(): View
    abstract fun getTvHeaderPressureLevel(): TextView?
    abstract fun getViewMoodValue(): View
    abstract fun getTvHeaderMoodValue(): TextView?

    /** True when there is nothing to compare yet: the screen then shows only a message. */
    abstract fun checkAndDisplayMessageIfTheApplicationIsStudyingTheSymptoms(insight: CommonInsightResponse): Boolean
    /**
     * Called last in initView, after the common cards, and not at all when the message case
     * returns early.
     */
    abstract fun initDetailInsightsView(insight: CommonInsightResponse, showFemale: Boolean)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getButtonDone().setOnClickListener {
            // back to the home screen under this one, or a new one when the screens below lead elsewhere
            var shown: Fragment? = this
            // Loops while shown is not a home fragment, replacing it with the result of pop; a
            // null result, or a null mBackstack, ends the loop.
            while (shown != null && !homeFragmentClass.isInstance(shown)) shown = mAppActivity.mBackstack?.pop()
            // Reached with null only when no home fragment was found, so a fresh one is pushed.
            if (shown == null) mAppActivity.mBackstack?.push(homeFragmentClass.newInstance())
        }
        // Loading starts once the views exist, since initView writes into them.
        mPresenter.getInsights()
    }

    override fun initView(insight: CommonInsightResponse, showFemale: Boolean) {
        // When the subclass shows its message, no common card is touched and the detail cards are
        // skipped too.
        if (checkAndDisplayMessageIfTheApplicationIsStudyingTheSymptoms(insight)) return
        insight.stress?.let {
            showCard(getViewStressLevel(), getTvHeaderStressLevel(), getString(R.string.insights_stress_format, it))
            getTvBodyStressLevel()?.apply {
                // The body line shows only when a previous value exists; its text is still set,
                // with 0 in place of the missing value, while hidden.
                visibility = if (insight.stressBefore == null) View.GONE else View.VISIBLE
                text = getString(R.string.insights_stress_before_format, insight.stressBefore ?: 0f)
            }
        }
        // An empty list leaves the card hidden like a null one; names are joined as "A, B".
        insight.medications?.takeIf { it.isNotEmpty() }?.let {
            showCard(getViewMedication(), getTvHeaderMedication(), it.joinToString(", "))
        }
        insight.temperature?.let {
            // Rounded to the nearest degree; e.g. 21.6 shows as 22.
            showCard(getViewTemperatureLevel(), getTvHeaderTemperature(), getString(R.string.degree_format, it.roundToInt()))
        }
        insight.humidity?.let {
            // Humidity arrives as a fraction: 0.634 scales to 63.4 and rounds to 63 percent.
            showCard(getViewHumidityLevel(), getTvHeaderHumidityLevel(), getString(R.string.percent_format, (it * 100).roundToInt()))
        }
        insight.pressure?.let {
            showCard(getViewPressureLevel(), getTvHeaderPressureLevel(), getString(R.string.pressure_format, it.roundToInt()))
        }
        // The mood card shows only when calculateGreatestMood's result has a value above 0.
        GreatestMood().calculateGreatestMood(insight.mood).takeIf { it.value > 0 }?.let {
            showCard(getViewMoodValue(), getTvHeaderMoodValue(), getString(it.moodName))
        }
        initDetailInsightsView(insight, showFemale)
    }

    /**
     * Never hides a card, so cards not revealed keep the visibility their layout gave them.
     */
    private fun showCard(card: View, header: TextView?, text: String) {
        card.visibility = View.VISIBLE
        header?.text = text
    }
}
