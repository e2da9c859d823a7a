/*
 * Shows one psoriasis tracker entry for review and editing: rash photos, weather, mood, stress,
 * ability to function, other symptoms, treatments and the joint markers on the body, hands and
 * feet. The injected presenter holds the tracker and the entry-point flags, which onCreate copies
 * from the fragment arguments before any view exists. onViewCreated wires the click handlers and
 * then asks the presenter to initialise each section; the UpdateTrackerView overrides below fill
 * widgets from the values they receive. Navigation to sub-screens goes through pushes and pops on
 * mAppActivity.mBackstack. Edited medications come back through the target-fragment result in
 * onActivityResult, and edits made on joint screens are picked up by reloading the tracker when
 * the view is created again.
 */
package com.telrivel.psmonitor.ui.updatepsoriasistracker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.telrivel.common.base.BaseMvpFragment
import com.telrivel.common.model.BaseJoint
import com.telrivel.common.model.GreatestMood
import com.telrivel.common.model.Medication
import com.telrivel.common.ui.entermedications.EnterMedicationsFragmentAbs
import com.telrivel.common.ui.insights.InsightsNewFragmentAbs
import com.telrivel.common.ui.mood.MoodFragmentAbs
import com.telrivel.common.utils.BaseUtils
import com.telrivel.common.view.WeatherView
import com.telrivel.psmonitor.R
import com.telrivel.psmonitor.app.PmApplication
import com.telrivel.psmonitor.di.updatepsoriasistracker.UpdateTrackerModule
import com.telrivel.psmonitor.model.PsoriasisTrackers
import com.telrivel.psmonitor.model.WeatherPsoriasis
import com.telrivel.psmonitor.ui.abilitytofunctions.AbilityToFunctionsFragment
import com.telrivel.psmonitor.ui.entertreatments.EnterMedicationsFragment
import com.telrivel.psmonitor.ui.footjoints.FootJointsFragment
import com.telrivel.psmonitor.ui.handjoints.HandJointsFragment
import com.telrivel.psmonitor.ui.home.HomeFragment
import com.telrivel.psmonitor.ui.insights.InsightsFragment
import com.telrivel.psmonitor.ui.jointtrouble.JointTroubleFragment
import com.telrivel.psmonitor.ui.mood.MoodFragment
import com.telrivel.psmonitor.ui.rashdetails.RashDetailsFragment
import com.telrivel.psmonitor.ui.rashes.RashesFragment
import com.telrivel.psmonitor.ui.symptomforday.SymptomForDayFragment
import com.telrivel.psmonitor.utils.Utils

import javax.inject.Inject

import timber.log.Timber

/**
 * Serves as both the MVP fragment and its own view contract, so the presenter drives the widgets
 * through the override methods in this class.
 */
class UpdateTrackerFragment : BaseMvpFragment<UpdateTrackerView, UpdateTrackerPresenter>(), UpdateTrackerView {

    /**
     * Set just before a joint screen (body, hand or foot) is pushed, and read once in the next
     * onViewCreated to force a reload of the tracker; it is a plain field, so it is not kept in
     * the saved-instance bundle.
     */
    private var isAfterJointSymptoms: Boolean = false

    @Inject
    lateinit var mPresenter: UpdateTrackerPresenter

    /**
     * Builds the update-tracker subcomponent around the host activity and fills mPresenter; the
     * unchecked cast throws if the fragment is not attached to a FragmentActivity at this point.
     */
    override fun injectPresenter() {
        PmApplication.appComponent.plus(UpdateTrackerModule(activity as FragmentActivity)).inject(this)
    }

    /**
     * Hands back the injected instance, so injectPresenter must have run first or the lateinit
     * access throws.
     */
    override fun createPresenter(): UpdateTrackerPresenter = mPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing tracker argument, or one of another type, leaves the presenter's tracker null
        // through the safe cast; both flags fall back to false when there are no arguments at all.
        mPresenter.mTracker = arguments?.getSerializable(ARG_TRACKER) as? PsoriasisTrackers
        mPresenter.isOpeningFromEdit = arguments?.getBoolean(ARG_IS_FROM_EDIT, false) ?: false
        mPresenter.isOpenedFromCalendar = arguments?.getBoolean(ARG_IS_FROM_CALENDAR, false) ?: false
    }

    override fun onResume() {
        super.onResume()
        mAppActivity.setTitle(R.string.update_tracker_title)
        setHasOptionsMenu(true)
        // A true or null edit flag labels the button "update"; only an explicit false labels it
        // "done".
        if (mPresenter.isOpeningFromEdit != false) {
            requireView().findViewById<Button>(R.id.btn_update).text = getString(R.string.update)
        } else {
            requireView().findViewById<Button>(R.id.btn_update).text = getString(R.string.done)
        }
        // Runs on every resume, so the date text is refreshed after returning from any sub-screen.
        mPresenter.initDateView()

        // Weather for a new entry is requested only when the screen was opened from the calendar,
        // and again on each resume in that case.
        if (mPresenter.isOpenedFromCalendar == true) {
            mPresenter.initWeatherForNewTracker()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_update_tracker, container, false)

    /**
     * The presenter's init calls fill widgets through requireView, so they must run after the view
     * exists; listeners are attached first so every section is clickable as soon as it is drawn.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initClickListeners()
        mPresenter.initRashViews()
        mPresenter.initWeather()
        mPresenter.initMoodView()
        mPresenter.initStressLevelView()
        mPresenter.initAbilityToFunctionView()
        mPresenter.initOtherSymptomsView()
        mPresenter.initTreatmentsView()
        mPresenter.initJointsSymptomsView()

        // On return from a joint screen the tracker is reloaded by date to pick up the joint
        // edits; the flag is then cleared so an ordinary view re-creation does not reload again.
        if (isAfterJointSymptoms) {
            mPresenter.getTrackerByDate()
            isAfterJointSymptoms = false
        }
    }

    /**
     * Lookups written with ?. are skipped when the layout lacks that view; the lookups without ?.
     * (add-rash icon, reset-date icon, date text, treatments row) throw if the view is absent.
     */
    private fun initClickListeners() {

        requireView().findViewById<RelativeLayout>(R.id.rl_functions)?.setOnClickListener {
            mPresenter.onAbilityToFunctionClick()
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_symptoms)?.setOnClickListener {
            mPresenter.onSymptomsClick()
        }
        requireView().findViewById<ConstraintLayout>(R.id.cl_mood)?.setOnClickListener {
            mPresenter.onMoodClick()
        }
        requireView().findViewById<ConstraintLayout>(R.id.cl_stress_level)?.setOnClickListener {
            mPresenter.onStressClick()
        }
        requireView().findViewById<Button>(R.id.btn_update)?.setOnClickListener {
            mPresenter.onUpdateTrackerClicked()
        }
        // Passes the current tracker and the edit flag, with a null flag treated as false.
        requireView().findViewById<ImageView>(R.id.iv_add_rash_point).setOnClickListener {
            mAppActivity.mBackstack?.push(
                RashesFragment.newInstance(
                    mPresenter.mTracker,
                    mPresenter.isOpeningFromEdit ?: false
                )
            )
        }

        // A single listener is shared by the reset icon and the date text, so both start the same
        // date change in the presenter.
        val onChangeDateClickListener = View.OnClickListener {
            mPresenter.changeDateOfTracker()
        }

        requireView().findViewById<ImageView>(R.id.iv_reset_date_of_rash)
            .setOnClickListener(onChangeDateClickListener)
        requireView().findViewById<TextView>(R.id.tv_date_of_rash).setOnClickListener(onChangeDateClickListener)
        requireView().findViewById<RelativeLayout>(R.id.rl_treatments).setOnClickListener { mPresenter.onEditTreatmentsClicked() }
        // Setting the flag before the push is what makes onViewCreated reload the tracker when
        // this screen's view is created again.
        requireView().findViewById<View>(R.id.body)?.setOnClickListener {
            isAfterJointSymptoms = true
            mAppActivity.mBackstack?.push(
                JointTroubleFragment.newInstance(mPresenter.mTracker, true)
            )
        }
        // The two hand screens are opened with the same fragment and differ only in the title text
        // passed to it.
        requireView().findViewById<View>(R.id.viewLeftHand)?.setOnClickListener {
            isAfterJointSymptoms = true
            mAppActivity.mBackstack?.push(
                HandJointsFragment.newInstance(
                    "Joints of left hand",
                    mPresenter.mTracker
                )
            )
        }
        requireView().findViewById<View>(R.id.rightHand)?.setOnClickListener {
            isAfterJointSymptoms = true
            mAppActivity.mBackstack?.push(
                HandJointsFragment.newInstance(
                    "Joints of right hand",
                    mPresenter.mTracker
                )
            )
        }
        // The two foot screens use the same fragment: the left foot passes true and the right foot
        // passes false.
        requireView().findViewById<View>(R.id.viewLeftFoot)?.setOnClickListener {
            isAfterJointSymptoms = true
            mAppActivity.mBackstack?.push(
                FootJointsFragment.newInstance(
                    mPresenter.mTracker,
                    true
                )
            )
        }

        requireView().findViewById<View>(R.id.rightFoot)?.setOnClickListener {
            isAfterJointSymptoms = true
            mAppActivity.mBackstack?.push(
                FootJointsFragment.newInstance(
                    mPresenter.mTracker,
                    false
                )
            )
        }
    }

    /**
     * title is a string resource id, used both as the row label and, through the presenter, to
     * pick the body-part image. The row is inflated with a null root, so XML layout params are
     * dropped; that is why explicit params are set below. Rows are appended, so callers clear the
     * container with removeAllRashes before rebuilding it, or duplicates pile up.
     */
    override fun createElementOfRash(rashDetails: PsoriasisTrackers.Points.Point, title: Int) {
        val element: View = layoutInflater.inflate(R.layout.item_rash, null, false)
        element.findViewById<ImageView>(R.id.iv_element_of_body).setImageResource(mPresenter.getPartOfBody(title))
        val firstPhoto = element.findViewById<ImageView>(R.id.iv_first_photo_of_rash)
        val secondPhoto = element.findViewById<ImageView>(R.id.iv_second_photo_of_rash)


        // Each photo address is built as base URL, a slash, then path; the loads are skipped while
        // the fragment has no activity.
        activity?.let {
            Glide.with(it)
                .asDrawable()
                .load(rashDetails.image1BaseUrl + "/" + rashDetails.image1Path)
                .into(firstPhoto)
        }
        activity?.let {
            Glide.with(it)
                .asDrawable()
                .load(rashDetails.image2BaseUrl + "/" + rashDetails.image2Path)
                .into(secondPhoto)
        }

        element.findViewById<TextView>(R.id.tv_element_of_body).text = resources.getText(title)

        // Opens the details of this body part; the !! throws if the presenter has no tracker by
        // the time the row is tapped.
        element.setOnClickListener {
            mAppActivity.mBackstack?.push(
                RashDetailsFragment.newInstance(
                    mPresenter.mTracker!!,
                    false,
                    title
                )
            )
        }

        val layoutParamsForElement = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // The margin comes from the base1dp dimension, converted to pixels and truncated to an
        // Int.
        layoutParamsForElement.bottomMargin = resources.getDimension(R.dimen.base1dp).toInt()
        element.layoutParams = layoutParamsForElement
        requireView().findViewById<LinearLayout>(R.id.ll_container_of_rash_details).addView(element)
    }

    /**
     * A null weather hides the whole panel; otherwise every label, icon and colour is derived from
     * the same reading before initWeatherView receives them all.
     */
    override fun initWeather(weather: WeatherPsoriasis?) {
        if (weather == null) {
            requireView().findViewById<WeatherView>(R.id.weatherView)?.visibility = View.GONE
        } else {
            requireView().findViewById<WeatherView>(R.id.weatherView)?.visibility = View.VISIBLE
            requireView().findViewById<WeatherView>(R.id.weatherView)?.apply {
                val temperatureStr =
                    String.format(getString(R.string.degree_format), weather.temperature?.toInt())
                // Humidity is held as a fraction and scaled by 100 before truncation, for example
                // 0.653 becomes 65.3 and then 65; humidity and pressure are force-unwrapped, so a
                // non-null weather with either field null throws.
                val humidityStr =
                    String.format(getString(R.string.percent_format), (weather.humidity!! * 100).toInt())
                // Pressure is truncated, for example 1013.7 is shown as 1013, while the status
                // text and drawable below use the untruncated float value.
                val pressureStr =
                    String.format(getString(R.string.pressure_format), weather.pressure!!.toInt())
                val weatherIcon = Utils.getWeatherIcon(weather.icon)

                // The status text is passed through String.format with no arguments, so only the
                // template's own format escapes are processed.
                val pressureStrType =
                    String.format(Utils.getFullPressureStatus(activity, weather.pressure!!.toFloat()))
                val pressureType = BaseUtils.getPressureDrawable(activity, weather.pressure!!.toFloat())

                val humType =
                    String.format(Utils.getHumidityStatus(activity, (weather.humidity!! * 100).toFloat()))
                // The colour uses the same ×100 humidity scale as the text, so the status and the
                // colour always agree on one value.
                val humColor = Utils.getHumidityColorRes(activity, (weather.humidity!! * 100).toFloat())
                initWeatherView(
                    temperatureStr,
                    humidityStr,
                    pressureStr,
                    weatherIcon,
                    pressureStrType,
                    pressureType,
                    humType,
                    humColor
                )
            }
        }
    }

    /**
     * A null or empty description from Utils falls back to the "none" string.
     */
    override fun initAbilityToFunctionView(function: PsoriasisTrackers.Function?) {
        val stringForAbilityToFunction = Utils.getStringForAbilityToFunction(context, function)
        requireView().findViewById<TextView>(R.id.tv_functions).text =
            if (stringForAbilityToFunction.isNullOrEmpty()) getString(R.string.none) else stringForAbilityToFunction
    }

    /**
     * Same fallback as the ability-to-function row: a null or empty summary shows "none".
     */
    override fun initOtherSymptomsView(otherSymptom: PsoriasisTrackers.Symptom) {
        val stringOtherSymptoms = Utils.getStringOtherSymptoms(context, otherSymptom)
        requireView().findViewById<TextView>(R.id.tv_symptoms).text =
            if (stringOtherSymptoms.isNullOrEmpty()) getString(R.string.none) else stringOtherSymptoms
    }

    /**
     * Only an empty string triggers the "none" fallback; the parameter is non-null.
     */
    override fun initTreatmentsView(treatmentsStr: String) {
        requireView().findViewById<TextView>(R.id.tv_treatments).text =
            if (treatmentsStr.isEmpty()) getString(R.string.none) else treatmentsStr
    }

    override fun initTrackerDate(dateStr: String) {
        requireView().findViewById<TextView>(R.id.tv_date_of_rash).text = dateStr
    }

    /**
     * Shows the save_entry_before_date_change message as a toast.
     */
    override fun updateDateIdIsMissing() = toast(R.string.save_entry_before_date_change)

    /**
     * The stress level is turned into text before being inserted into mood_format.
     */
    override fun updateStressView(stress: Int) {
        requireView().findViewById<TextView>(R.id.tv_value_stress_level)?.apply {
            text = String.format(getString(R.string.mood_format), stress.toString())
        }
    }

    /**
     * Only a value above zero shows the number and the coloured icon background. Zero or below
     * hides the number but still sets the name and icon; the else branch leaves the background as
     * it was.
     */
    override fun initMoodView(greatestMood: GreatestMood) {
        if (greatestMood.value > 0) {
            requireView().findViewById<ImageView>(R.id.iv_mood_icon)?.setImageResource(greatestMood.drawableRes)
            requireView().findViewById<ImageView>(R.id.iv_mood_icon)?.setBackgroundResource(greatestMood.backgroundRes)
            requireView().findViewById<TextView>(R.id.tv_mood_value)?.visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_mood_value)?.apply {
                text = String.format(getString(R.string.mood_format), greatestMood.value)
            }
            requireView().findViewById<TextView>(R.id.tv_description_of_mood)
                ?.text = getString(greatestMood.moodName)

        } else {
            requireView().findViewById<TextView>(R.id.tv_mood_value)?.visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_description_of_mood)?.text =
                getString(greatestMood.moodName)
            requireView().findViewById<ImageView>(R.id.iv_mood_icon)?.setImageResource(greatestMood.drawableRes)
        }
    }

    override fun onAbilityToFunctionClicked(tracker: PsoriasisTrackers) {
        mAppActivity.mBackstack?.push(
            AbilityToFunctionsFragment.newInstance(tracker)
        )
    }

    /**
     * Reuses the ability-to-function screen, passing false and true as its extra flags to open the
     * symptoms variant.
     */
    override fun onSymptomsClicked(tracker: PsoriasisTrackers) {
        mAppActivity.mBackstack?.push(
            AbilityToFunctionsFragment.newInstance(tracker, false, true)
        )
    }

    /**
     * Whether the entry is for today is worked out from the presenter's tracker date, not from the
     * tracker argument. An unparseable or missing date becomes 0 millis, which is never today.
     */
    override fun onMoodClicked(tracker: PsoriasisTrackers) {
        val date =
            BaseUtils.getDateFromStringDateResponse(presenter.mTracker?.date)
        val isToday = DateUtils.isToday(date?.millis ?: 0L)
        mAppActivity.mBackstack?.push(
            MoodFragmentAbs.newInstance(
                MoodFragment::class.java,
                false,
                true,
                isToday,
                tracker
            )
        )
    }

    /**
     * When editing, this returns to the previous screen, falling back to the activity back press
     * when the back stack is null or pop yields null. A new entry continues to insights instead.
     */
    override fun nextScreen() {
        if (mPresenter.isOpeningFromEdit == true) {
            mAppActivity.mBackstack?.pop() ?: activity?.onBackPressed()
        } else {
            mAppActivity.mBackstack?.push(
                InsightsNewFragmentAbs.newInstance(InsightsFragment::class.java, true)
            )
        }

    }

    /**
     * Builds the medications editor through the generic factory and casts it to the concrete type;
     * the cast throws if a different non-null fragment comes back.
     */
    override fun updateMedications(
        trackerId: Long,
        medications: ArrayList<Medication>?,
        date: String,
        isCreateMedications: Boolean
    ) {
        val f = EnterMedicationsFragmentAbs.newInstance(
            EnterMedicationsFragment::class.java,
            trackerId,
            date,
            isCreateMedications,
            true,
            medications
        ) as EnterMedicationsFragment?
        f?.setTargetFragment(this, REQUEST_SYMPTOM_MEDS)
        mAppActivity.mBackstack?.push(f)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.update_tracker_menu, menu)

    }

    /**
     * Delete is handed to the presenter; the calendar item goes back the same way nextScreen does
     * for edits; any other item falls through to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.delete) {
            mPresenter.onClickDeleteTracker()
            return true
        }
        if (item.itemId == R.id.calendar) {
            mAppActivity.mBackstack?.pop() ?: activity?.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * In edit mode this only pops, with no back-press fallback; otherwise Home is pushed on top of
     * the stack.
     */
    override fun changeScreen() {
        if (mPresenter.isOpeningFromEdit == true) {
            mAppActivity.mBackstack?.pop()
        } else {
            mAppActivity.mBackstack?.push(
                HomeFragment()
            )
        }
    }

    /**
     * Clears the rash rows so createElementOfRash can rebuild the list without duplicates.
     */
    override fun removeAllRashes() {
        requireView().findViewById<LinearLayout>(R.id.ll_container_of_rash_details).removeAllViews()
    }

    /**
     * Acts only on an OK result carrying the medications request code; a missing list skips the
     * presenter update but is still logged at error level.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_SYMPTOM_MEDS) {
            val list = data?.getParcelableArrayListExtra<Medication>(EnterMedicationsFragmentAbs.REQUEST_MEDICATIONS)
            list?.let {
                mPresenter.updateMedications(it)
            }
            Timber.e("List of meds: $list")
        }
    }

    override fun onCalendarClicked() {
        mAppActivity.mBackstack?.push(
            SymptomForDayFragment.newInstance()
        )
    }

    /**
     * Repaints every joint marker from the tracker: body first, then right hand, left hand, left
     * foot and right foot.
     */
    override fun initializePoints(tracker: PsoriasisTrackers) {
        initializeBodyPoints(tracker)
        initializeRightHand(tracker)
        initializeLeftHand(tracker)
        initializeLeftFoot(tracker)
        initializeRightFoot(tracker)
    }

    /**
     * Each large body joint maps to one marker; the wrist markers show the tracker's jointHandLeft
     * and jointHandRight values.
     */
    private fun initializeBodyPoints(tracker: PsoriasisTrackers) {
        setImageOfPoint(requireView().findViewById<ImageView>(R.id.cervicalIcon), isChecked(tracker.jointCervical))
        setImageOfPoint(requireView().findViewById<ImageView>(R.id.shoulderLIcon), isChecked(tracker.jointShoulderLeft))
        setImageOfPoint(requireView().findViewById<ImageView>(R.id.shoulderRIcon), isChecked(tracker.jointShoulderRight))
        setImageOfPoint(requireView().findViewById<ImageView>(R.id.lumbarIcon), isChecked(tracker.jointLumbar))
        setImageOfPoint(requireView().findViewById<ImageView>(R.id.elbowLIcon), isChecked(tracker.jointElbowLeft))
        setImageOfPoint(requireView().findViewById<ImageView>(R.id.elbowRIcon), isChecked(tracker.jointElbowRight))
        setImageOfPoint(requireView().findViewById<ImageView>(R.id.hipLIcon), isChecked(tracker.jointHipLeft))
        setImageOfPoint(requireView().findViewById<ImageView>(R.id.hipRIcon), isChecked(tracker.jointHipRight))
        setImageOfPoint(requireView().findViewById<ImageView>(R.id.wristLIcon), isChecked(tracker.jointHandLeft))
        setImageOfPoint(requireView().findViewById<ImageView>(R.id.wristRIcon), isChecked(tracker.jointHandRight))
        setImageOfPoint(requireView().findViewById<ImageView>(R.id.kneeLIcon), isChecked(tracker.jointKneeLeft))
        setImageOfPoint(requireView().findViewById<ImageView>(R.id.kneeRIcon), isChecked(tracker.jointKneeRight))
        setImageOfPoint(requireView().findViewById<ImageView>(R.id.ankleLIcon), isChecked(tracker.jointAnkleLeft))
        setImageOfPoint(requireView().findViewById<ImageView>(R.id.ankleRIcon), isChecked(tracker.jointAnkleRight))
    }


    /**
     * Five fingers with three points each, so 15 markers; the id pattern _nRFmIcon matches
     * jointHandRightFingernPointm.
     */
    private fun initializeRightHand(tracker: PsoriasisTrackers) {
        setImageOfPoint(requireView().findViewById<ImageView>(R.id._1RF1Icon), isChecked(tracker.jointHandRightFinger1Point1))
        setImageOfPoint(requireView().findViewById<ImageView>(R.id._1RF2Icon), isChecked(tracker.jointHandRightFinger1Point2))
        setImageOfPoint(requireView().findViewById<ImageView>(R.id._1RF3Icon), isChecked(tracker.jointHandRightFinger1Point3))

        setImageOfPoint(requireView().findViewById<ImageView>(R.id._2RF1Icon), isChecked(tracker.jointHandRightFinger2Point1))
        setImageOfPoint(requireView().findViewById<ImageView>(R.id._2RF2Icon), isChecked(tracker.jointHandRightFinger2Point2))
        setImageOfPoint(requireView().findViewById<ImageView>(R.id._2RF3Icon), isChecked(tracker.jointHandRightFinger2Point3))

        setImageOfPoint(requireView().findViewById<ImageView>(R.id._3RF1Icon), isChecked(tracker.jointHandRightFinger3Point1))
        setImageOfPoint(requireView().findViewById<ImageView>(R.id._3RF2Icon), isChecked(tracker.jointHandRightFinger3Point2))
        setImageOfPoint(requireView().findViewById<ImageView>(R.id._3RF3Icon), isChecked(tracker.jointHandRightFinger3Point3))

        setImageOfPoint(requireView().findViewById<ImageView>(R.id._4RF1Icon), isChecked(tracker.jointHandRightFinger4Point1))
        setImageOfPoint(requireView().findViewById<ImageView>(R.id._4RF2Icon), isChecked(tracker.jointHandRightFinger4Point2))
        setImageOfPoint(requireView().findViewById<ImageView>(R.id._4RF3Icon), isChecked(tracker.jointHandRightFinger4Point3))

        setImageOfPoint(requireView().findViewById<ImageView>(R.id._5RF1Icon), isChecked(tracker.jointHandRightFinger5Point1))
        setImageOfPoint(requireView().findViewById<ImageView>(R.id._5RF2Icon), isChecked(tracker.jointHandRightFinger5Point2))
        setImageOfPoint(requireView().findViewById<ImageView>(R.id._5RF3Icon), isChecked(tracker.jointHandRightFinger5Point3))
    }

    /**
     * Mirrors the right hand with 15 markers, where _nLFmIcon matches jointHandLeftFingernPointm.
     */
    private fun initializeLeftHand(tracker: PsoriasisTrackers) {
        setImageOfPoint(requireView().findViewById<ImageView>(R.id._1LF1Icon), isChecked(tracker.jointHandLeftFinger1Point1))
        setImageOfPoint(requireView().findViewById<ImageView>(R.id._1LF2Icon), isChecked(tracker.jointHandLeftFinger1Point2))
        setImageOfPoint(requireView().findViewById<ImageView>(R.id._1LF3Icon), isChecked(tracker.jointHandLeftFinger1Point3))

        setImageOfPoint(requireView().findViewById<ImageView>(R.id._2LF1Icon), isChecked(tracker.jointHandLeftFinger2Point1))
        setImageOfPoint(requireView().findViewById<ImageView>(R.id._2LF2Icon), isChecked(tracker.jointHandLeftFinger2Point2))
        setImageOfPoint(requireView().findViewById<ImageView>(R.id._2LF3Icon), isChecked(tracker.jointHandLeftFinger2Point3))

        setImageOfPoint(requireView().findViewById<ImageView>(R.id._3LF1Icon), isChecked(tracker.jointHandLeftFinger3Point1))
        setImageOfPoint(requireView().findViewById<ImageView>(R.id._3LF2Icon), isChecked(tracker.jointHandLeftFinger3Point2))
        setImageOfPoint(requireView().findViewById<ImageView>(R.id._3LF3Icon), isChecked(tracker.jointHandLeftFinger3Point3))

        setImageOfPoint(requireView().findViewById<ImageView>(R.id._4LF1Icon), isChecked(tracker.jointHandLeftFinger4Point1))
        setImageOfPoint(requireView().findViewById<ImageView>(R.id._4LF2Icon), isChecked(tracker.jointHandLeftFinger4Point2))
        setImageOfPoint(requireView().findViewById<ImageView>(R.id._4LF3Icon), isChecked(tracker.jointHandLeftFinger4Point3))

        setImageOfPoint(requireView().findViewById<ImageView>(R.id._5LF1Icon), isChecked(tracker.jointHandLeftFinger5Point1))
        setImageOfPoint(requireView().findViewById<ImageView>(R.id._5LF2Icon), isChecked(tracker.jointHandLeftFinger5Point2))
        setImageOfPoint(requireView().findViewById<ImageView>(R.id._5LF3Icon), isChecked(tracker.jointHandLeftFinger5Point3))

    }

    /**
     * Five toes with two points each, so 10 markers for the left foot.
     */
    private fun initializeLeftFoot(tracker: PsoriasisTrackers) {
        setImageOfPoint(requireView().findViewById<ImageView>(R.id._1LBIGF1Icon), isChecked(tracker.jointLeftBigToePoint1))
        setImageOfPoint(requireView().findViewById<ImageView>(R.id._1LBIGF2Icon), isChecked(tracker.jointLeftBigToePoint2))

        setImageOfPoint(requireView().findViewById<ImageView>(R.id._1LPOINTERF1Icon), isChecked(tracker.jointLeftPointerToePoint1))
        setImageOfPoint(requireView().findViewById<ImageView>(R.id._1LPOINTERF2Icon), isChecked(tracker.jointLeftPointerToePoint2))

        setImageOfPoint(requireView().findViewById<ImageView>(R.id._1LMIDDLEF1Icon), isChecked(tracker.jointLeftMiddleToePoint1))
        setImageOfPoint(requireView().findViewById<ImageView>(R.id._1LMIDDLEF2Icon), isChecked(tracker.jointLeftMiddleToePoint2))

        setImageOfPoint(requireView().findViewById<ImageView>(R.id._1LFOURTHF1Icon), isChecked(tracker.jointLeftFourthToePoint1))
        setImageOfPoint(requireView().findViewById<ImageView>(R.id._1LFOURTHF2Icon), isChecked(tracker.jointLeftFourthToePoint2))

        setImageOfPoint(requireView().findViewById<ImageView>(R.id._1LLITTLEF1Icon), isChecked(tracker.jointLeftLittleToePoint1))
        setImageOfPoint(requireView().findViewById<ImageView>(R.id._1LLITTLEF2Icon), isChecked(tracker.jointLeftLittleToePoint2))

    }

    /**
     * Mirrors the left foot with 10 markers, using the right-foot tracker fields.
     */
    private fun initializeRightFoot(tracker: PsoriasisTrackers) {
        setImageOfPoint(requireView().findViewById<ImageView>(R.id._1RBIGF1Icon), isChecked(tracker.jointRightBigToePoint1))
        setImageOfPoint(requireView().findViewById<ImageView>(R.id._1RBIGF2Icon), isChecked(tracker.jointRightBigToePoint2))

        setImageOfPoint(requireView().findViewById<ImageView>(R.id._1RPOINTERF1Icon), isChecked(tracker.jointRightPointerToePoint1))
        setImageOfPoint(requireView().findViewById<ImageView>(R.id._1RPOINTERF2Icon), isChecked(tracker.jointRightPointerToePoint2))

        setImageOfPoint(requireView().findViewById<ImageView>(R.id._1RMIDDLEF1Icon), isChecked(tracker.jointRightMiddleToePoint1))
        setImageOfPoint(requireView().findViewById<ImageView>(R.id._1RMIDDLEF2Icon), isChecked(tracker.jointRightMiddleToePoint2))

        setImageOfPoint(requireView().findViewById<ImageView>(R.id._1RFOURTHF1Icon), isChecked(tracker.jointRightFourthToePoint1))
        setImageOfPoint(requireView().findViewById<ImageView>(R.id._1RFOURTHF2Icon), isChecked(tracker.jointRightFourthToePoint2))

        setImageOfPoint(requireView().findViewById<ImageView>(R.id._1RLITTLEF1Icon), isChecked(tracker.jointRightLittleToePoint1))
        setImageOfPoint(requireView().findViewById<ImageView>(R.id._1RLITTLEF2Icon), isChecked(tracker.jointRightLittleToePoint2))

    }

    /**
     * A missing view is ignored; a marked joint gets the large point icon and any other joint the
     * white dot.
     */
    private fun setImageOfPoint(iv: ImageView?, isChecked: Boolean) {
        iv?.setImageResource(if (isChecked) R.drawable.icon_point_large else R.drawable.white_dot)

    }

    /**
     * A joint counts as marked when any of pain, swelling, stiffness or warmth is above zero. A
     * null joint or null field counts as 0, so pain 0 with swelling 2 is true, while all zeros or
     * a null joint give false.
     */
    private fun isChecked(joint: BaseJoint?): Boolean {
        var result = (joint?.pain ?: 0) > 0
        result = if ((joint?.swelling ?: 0) > 0) true else result
        result = if ((joint?.stiffness ?: 0) > 0) true else result
        result = if ((joint?.warmth ?: 0) > 0) true else result
        return result
    }

    companion object {

        private const val ARG_TRACKER = "arg_tracker"
        private const val ARG_IS_FROM_EDIT = "arg_from_edit"
        private const val ARG_IS_FROM_CALENDAR = "arg_from_calendar"
        /**
         * Matched in onActivityResult to recognise the medications editor's result.
         */
        private const val REQUEST_SYMPTOM_MEDS = 100002

        /**
         * Both flags default to false, so a plain call opens a new, non-calendar entry; the values
         * are stored in the arguments bundle that onCreate reads back.
         */
        fun newInstance(
            tracker: PsoriasisTrackers,
            isFromEdit: Boolean = false,
            isFromCalendar: Boolean = false
        ): UpdateTrackerFragment {
            return UpdateTrackerFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_TRACKER, tracker)
                    putBoolean(ARG_IS_FROM_EDIT, isFromEdit)
                    putBoolean(ARG_IS_FROM_CALENDAR, isFromCalendar)
                }
            }
        }
    }
}
