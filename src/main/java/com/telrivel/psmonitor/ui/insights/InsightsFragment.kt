/*
 * Renders the insights screen on top of a shared base fragment. `onViewCreated` gives each card
 * its fixed icon and label; each card is a container holding the same `ivMain`, `tvMain`,
 * `tvHeader` and `tvBody` children. The getters hand those card views back to the base class.
 * `checkAndDisplayMessageIfTheApplicationIsStudyingTheSymptoms` chooses between an empty-state
 * message and the scrolling content, based on the previous rash count. `initDetailInsightsView`
 * fills the rash and joint cards by comparing current counts with previous ones through
 * `initSymptoms`. It shows the menstrual card only when allowed.
 */
package com.telrivel.psmonitor.ui.insights

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import com.telrivel.common.network.entity.CommonInsightResponse
import com.telrivel.common.ui.home.HomeFragmentAbs
import com.telrivel.common.ui.insights.InsightsNewFragmentAbs
import com.telrivel.common.ui.insights.InsightsPresenterAbs
import com.telrivel.psmonitor.R
import com.telrivel.psmonitor.app.PmApplication
import com.telrivel.psmonitor.di.insights.InsightsModule
import com.telrivel.psmonitor.network.entity.InsightResponse
import com.telrivel.psmonitor.ui.home.HomeFragment

/**
 * The presenter comes from dependency injection, not from this class. All view lookups go through
 * `requireView`, so they work only between view creation and destruction.
 */
class InsightsFragment : InsightsNewFragmentAbs() {

    /**
     * Supplies this app's home fragment class to the base class, cast to the shared base fragment
     * type.
     */
    override val homeFragmentClass: Class<HomeFragmentAbs>
        get() = HomeFragment::class.java as Class<HomeFragmentAbs>

    /**
     * `requireView` throws `IllegalStateException` if this runs while the fragment has no view, so
     * these getters must not be called before `onViewCreated`.
     */
    override fun getButtonDone(): Button {
        return requireView().findViewById<Button>(R.id.btnDone)
    }

    override fun getViewStressLevel(): View {
        return requireView().findViewById<View>(R.id.viewStress)
    }

    /**
     * `tvHeader` is resolved inside the stress card, because every card reuses the same child ids.
     * This yields null if the card or its child is missing.
     */
    override fun getTvHeaderStressLevel(): TextView? {
        return requireView().findViewById<View>(R.id.viewStress)?.findViewById<TextView>(R.id.tvHeader)
    }

    override fun getTvBodyStressLevel(): TextView? {
        return requireView().findViewById<View>(R.id.viewStress)?.findViewById<TextView>(R.id.tvBody)
    }

    override fun getViewMedication(): View {
        return requireView().findViewById<View>(R.id.viewMedications)
    }

    override fun getTvHeaderMedication(): TextView? {
        return requireView().findViewById<View>(R.id.viewMedications)?.findViewById<TextView>(R.id.tvHeader)
    }

    override fun getViewTemperatureLevel(): View {
        return requireView().findViewById<View>(R.id.viewTemperature)
    }

    override fun getTvHeaderTemperature(): TextView? {
        return requireView().findViewById<View>(R.id.viewTemperature)?.findViewById<TextView>(R.id.tvHeader)
    }

    override fun getViewHumidityLevel(): View {
        return requireView().findViewById<View>(R.id.viewHumidity)
    }

    override fun getTvHeaderHumidityLevel(): TextView? {
        return requireView().findViewById<View>(R.id.viewHumidity)?.findViewById<TextView>(R.id.tvHeader)
    }

    override fun getViewPressureLevel(): View {
        return requireView().findViewById<View>(R.id.viewPressure)
    }

    override fun getTvHeaderPressureLevel(): TextView? {
        return requireView().findViewById<View>(R.id.viewPressure)?.findViewById<TextView>(R.id.tvHeader)
    }

    override fun getViewMoodValue(): View {
        return requireView().findViewById<View>(R.id.viewMood)
    }

    override fun getTvHeaderMoodValue(): TextView? {
        return requireView().findViewById<View>(R.id.viewMood)?.findViewById<TextView>(R.id.tvHeader)
    }

    /**
     * Banner content from the API is enabled. The script banner always reads false, and
     * assignments to it have no effect.
     */
    override val showBannerFromApi: Boolean
        get() = true
    override var showBannerScript: Boolean
        get() = false
        set(value) {}

    /**
     * Builds a subcomponent from the application component with `InsightsModule` and injects this
     * fragment through it.
     */
    override fun injectPresenter() {
        PmApplication.appComponent
                .plus(InsightsModule())
                .injectFragment(this)
    }

    /**
     * Returns the instance held in `mPresenter` rather than creating one, so that field must be
     * populated before this is called.
     */
    override fun createPresenter(): InsightsPresenterAbs = mPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // `attachToRoot` is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_insights_new, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The rash and joint cards keep their body line, since `initSymptoms` later writes the
        // comparison text into it.
        requireView().findViewById<View>(R.id.viewSymptoms)?.findViewById<ImageView>(R.id.ivMain)?.setImageResource(R.drawable.ic_rep_rash)
        requireView().findViewById<View>(R.id.viewSymptoms)?.findViewById<TextView>(R.id.tvMain)?.text = getString(R.string.affected_zones)

        requireView().findViewById<View>(R.id.viewJoints)?.findViewById<ImageView>(R.id.ivMain)?.setImageResource(R.drawable.ic_rep_joints)
        requireView().findViewById<View>(R.id.viewJoints)?.findViewById<TextView>(R.id.tvMain)?.text = getString(R.string.joints_affected)

        requireView().findViewById<View>(R.id.viewStress)?.findViewById<ImageView>(R.id.ivMain)?.setImageResource(R.drawable.ic_stress)
        requireView().findViewById<View>(R.id.viewStress)?.findViewById<TextView>(R.id.tvMain)?.text = getString(R.string.stress_level)

        requireView().findViewById<View>(R.id.viewMedications)?.findViewById<ImageView>(R.id.ivMain)?.setImageResource(R.drawable.ic_medication_minus)
        requireView().findViewById<View>(R.id.viewMedications)?.findViewById<TextView>(R.id.tvMain)?.text = getString(R.string.medications_you_took)
        // The medication, menstrual and weather cards use only their header, so their body line is
        // hidden here.
        requireView().findViewById<View>(R.id.viewMedications)?.findViewById<TextView>(R.id.tvBody)?.visibility = View.GONE

        requireView().findViewById<View>(R.id.viewMenstruationPeriod)?.findViewById<ImageView>(R.id.ivMain)?.setImageResource(R.drawable.ic_menstrual_period)
        requireView().findViewById<View>(R.id.viewMenstruationPeriod)?.findViewById<TextView>(R.id.tvMain)?.text = getString(R.string.menstrual_period)
        requireView().findViewById<View>(R.id.viewMenstruationPeriod)?.findViewById<TextView>(R.id.tvBody)?.visibility = View.GONE

        initWeatherView(requireView().findViewById<View>(R.id.viewHumidity), R.drawable.insights_humidity, R.string.humidity)
        initWeatherView(requireView().findViewById<View>(R.id.viewPressure), R.drawable.insights_pressure, R.string.pressure)
        initWeatherView(requireView().findViewById<View>(R.id.viewTemperature), R.drawable.insights_temperature, R.string.temperature)

        requireView().findViewById<View>(R.id.viewMood)?.findViewById<ImageView>(R.id.ivMain)?.setImageResource(R.drawable.anxious)
        requireView().findViewById<View>(R.id.viewMood)?.findViewById<TextView>(R.id.tvMain)?.text = getString(R.string.mood)

        // `isFromMeds` switches the title between a confirmation that symptoms were recorded and
        // the plain insights title.
        if (isFromMeds) {
            requireView().findViewById<TextView>(R.id.tvTitle).setText(R.string.your_symptoms_have_been_recorded)
        } else {
            requireView().findViewById<TextView>(R.id.tvTitle).setText(R.string.itp_monitor_insights)
        }
    }

    /**
     * Each safe call makes this a no-op for a null card, so a layout without that card does not
     * crash here.
     */
    private fun initWeatherView(view: View?, image: Int, title: Int) {
        view?.findViewById<ImageView>(R.id.ivMain)?.setImageResource(image)
        view?.findViewById<TextView>(R.id.tvMain)?.text = getString(title)
        view?.findViewById<TextView>(R.id.tvBody)?.visibility = View.GONE
    }

    /**
     * Returns true and shows the empty-state text when the previous rash count is missing or zero.
     * For example, `countBefore` null becomes 0, so the scroll container is hidden and the message
     * is shown. With `countBefore` 3, the message is hidden, the content is shown and false is
     * returned.
     */
    override fun checkAndDisplayMessageIfTheApplicationIsStudyingTheSymptoms(insight: CommonInsightResponse): Boolean {
        var isStudyingSymptoms = false

        // This cast assumes the response is always this app's `InsightResponse`; any other subtype
        // throws `ClassCastException`.
        if (((insight as InsightResponse).insightsPsoriasis?.countBefore ?: 0) > 0) {
            requireView().findViewById<TextView>(R.id.tvAppIsStudy).visibility = View.GONE
            requireView().findViewById<ScrollView>(R.id.mainContainer).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ScrollView>(R.id.mainContainer).visibility = View.GONE
            if (isFromMeds) {
                requireView().findViewById<TextView>(R.id.tvAppIsStudy).setText(R.string.insights_empty_stats_recorded)
            } else {
                requireView().findViewById<TextView>(R.id.tvAppIsStudy).setText(R.string.insights_empty_stats)
            }
            requireView().findViewById<TextView>(R.id.tvAppIsStudy).visibility = View.VISIBLE
            isStudyingSymptoms = true
        }

        return isStudyingSymptoms
    }

    override fun initDetailInsightsView(insight: CommonInsightResponse, showFemale: Boolean) {
        // The rash and joint cards become visible only when `insightsPsoriasis` is present.
        // Missing counts fall back to 0, so the headers are still written.
        insight.let {
            (it as InsightResponse).insightsPsoriasis?.let {
                requireView().findViewById<View>(R.id.viewSymptoms)?.visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.viewJoints)?.visibility = View.VISIBLE
            }

            val symptomsCount = (it.insightsPsoriasis?.count ?: 0).toDouble()
            val symptomsCountBefore = (it.insightsPsoriasis?.countBefore ?: 0).toDouble()
            val jointsSymptomsCount = (it.insightsPsoriasis?.countJointSymptoms ?: 0).toDouble()
            val jointsSymptomsCountBefore = (it.insightsPsoriasis?.beforeCountJointSymptoms ?: 0).toDouble()

            initSymptoms(symptomsCount, symptomsCountBefore,
                    requireView().findViewById<View>(R.id.viewSymptoms)?.findViewById<TextView>(R.id.tvHeader),
                    requireView().findViewById<View>(R.id.viewSymptoms)?.findViewById<TextView>(R.id.tvBody),
                    R.string.you_had_n_zones)

            initSymptoms(jointsSymptomsCount, jointsSymptomsCountBefore,
                    requireView().findViewById<View>(R.id.viewJoints)?.findViewById<TextView>(R.id.tvHeader),
                    requireView().findViewById<View>(R.id.viewJoints)?.findViewById<TextView>(R.id.tvBody),
                    R.string.you_had_n_joints)

            // With no previous joint count there is no baseline, and `initSymptoms` would
            // otherwise show a 100% rise, so the body line is hidden.
            if (jointsSymptomsCountBefore > 0) {
                requireView().findViewById<View>(R.id.viewJoints)?.findViewById<TextView>(R.id.tvBody)?.visibility = View.VISIBLE
            } else {
                requireView().findViewById<View>(R.id.viewJoints)?.findViewById<TextView>(R.id.tvBody)?.visibility = View.GONE
            }

            // showFemale - tells whether the user sees the menstrual period in the profile
            it.insightsPsoriasis?.menstruationMessage?.let {
                // The menstrual card is shown only for a non-empty message with `showFemale` true.
                // Otherwise its visibility is left unchanged.
                if (it.isNotEmpty() && showFemale) {
                    requireView().findViewById<View>(R.id.viewMenstruationPeriod)?.visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.viewMenstruationPeriod)?.findViewById<TextView>(R.id.tvHeader)?.text = it
                }
            }
        }
    }

    /**
     * Writes the current count into the header and the percentage change against the previous
     * count into the body. For example, 6 versus 4 gives 150 - 100 = 50, shown as "more". 3 versus
     * 4 gives 75 - 100 = -25, shown as 25 "less".
     */
    private fun initSymptoms(symptomsCount: Double, symptomsCountBefore: Double, tvHeader: TextView?, tvBody: TextView?, textForHeader: Int) {
        val differenceNValue: Int
        val textForBody: String

        when {
            symptomsCount > symptomsCountBefore -> {
                // A rise from a zero baseline cannot be a ratio, so it is fixed at 100, e.g. 4
                // versus 0 gives 100.
                differenceNValue = if (symptomsCountBefore == 0.toDouble()) {
                    100
                } else {
                    ((symptomsCount / symptomsCountBefore) * 100).toInt() - 100
                }

                textForBody = getString(R.string.this_is_n_more)
            }
            else -> {
                differenceNValue = if (symptomsCount == 0.toDouble()) {
                    -100
                } else {
                    ((symptomsCount / symptomsCountBefore) * 100).toInt() - 100
                }

                textForBody = getString(R.string.this_is_n_less)
            }
        }

        // The sign is dropped because direction is already carried by `textForBody`, so the format
        // string receives a positive number.
        val differenceNValueWithoutMinus = if (differenceNValue < 0) {
            differenceNValue * (-1)
        } else {
            differenceNValue
        }

        // The header format receives the count truncated to an `Int`. `Html.fromHtml` renders any
        // markup in the string resource.
        tvHeader?.text = Html.fromHtml(String.format(getString(textForHeader), symptomsCount.toInt()))

        // Counts that differ slightly can still truncate to 0%. For example, 1000 versus 999 gives
        // 100.1, then 100, then 0, which is reported as unchanged.
        if (symptomsCount == symptomsCountBefore || differenceNValueWithoutMinus == 0) {
            tvBody?.setText(R.string.the_same_for_30_days)
        } else {
            tvBody?.text = Html.fromHtml(String.format(textForBody, differenceNValueWithoutMinus))
        }
    }
}
