/*
 * Runs the home screen of the tracker app: the screen logic lives in the shared base class, and
 * this subclass inflates the layout, hands the base class the views it finds by id and names the
 * concrete fragment classes to open. In onViewCreated the click listeners are wired, default
 * labels and icons are set, and then the presenter is asked for the tracker. The presenter fills
 * weather, counters, mood and treatments through the init methods, and it answers clicks through
 * the on-Clicked methods, which push detail fragments onto the host activity's back stack.
 * Medication editing goes out through updateMedications and comes back through onActivityResult
 * under one request code. Every view access looks the view up on the current root, so calls made
 * before the view is created or after it is destroyed find nothing and do nothing.
 */
package com.telrivel.psmonitor.ui.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import com.telrivel.common.model.CommonWeather
import com.telrivel.common.model.GreatestMood
import com.telrivel.common.model.Medication
import com.telrivel.common.model.WeatherTab
import com.telrivel.common.ui.doctormessage.DoctorMessageFragmentAbs
import com.telrivel.common.ui.editprofile.EditProfileFragmentAbs
import com.telrivel.common.ui.entermedications.EnterMedicationsFragmentAbs
import com.telrivel.common.ui.home.HomeFragmentAbs
import com.telrivel.common.ui.inspiration.InspirationMessagesFragmentAbs
import com.telrivel.common.ui.mood.MoodFragmentAbs
import com.telrivel.common.ui.news.NewsFragmentAbs
import com.telrivel.common.ui.notespart.NotesPartFragmentAbs
import com.telrivel.common.ui.survey.SurveyFragmentAbs
import com.telrivel.common.ui.weather.WeatherFragmentAbs
import com.telrivel.common.utils.BaseUtils
import com.telrivel.common.view.HomeSelectorView
import com.telrivel.common.view.TreatmentsView
import com.telrivel.common.view.WeatherView
import com.telrivel.psmonitor.R
import com.telrivel.psmonitor.app.PmApplication
import com.telrivel.psmonitor.di.home.HomeModule
import com.telrivel.psmonitor.model.PsoriasisTrackers
import com.telrivel.psmonitor.ui.abilitytofunctions.AbilityToFunctionsFragment
import com.telrivel.psmonitor.ui.doctormessage.DoctorMessageFragment
import com.telrivel.psmonitor.ui.editprofile.EditProfileFragment
import com.telrivel.psmonitor.ui.entertreatments.EnterMedicationsFragment
import com.telrivel.psmonitor.ui.inspiration.InspirationMessagesFragment
import com.telrivel.psmonitor.ui.jointtrouble.JointTroubleFragment
import com.telrivel.psmonitor.ui.main.MainActivity
import com.telrivel.psmonitor.ui.mood.MoodFragment
import com.telrivel.psmonitor.ui.news.NewsFragment
import com.telrivel.psmonitor.ui.notespart.NotesPartFragment
import com.telrivel.psmonitor.ui.rashes.RashesFragment
import com.telrivel.psmonitor.ui.survey.SurveyFragment
import com.telrivel.psmonitor.ui.symptomforday.SymptomForDayFragment
import com.telrivel.psmonitor.ui.weather.WeatherFragment

import org.joda.time.DateTime

import timber.log.Timber

/**
 * Serves as the base screen's concrete subclass and as the HomeView the presenter reports back to;
 * mPresenter and mAppActivity are inherited and are used throughout.
 */
class HomeFragment : HomeFragmentAbs(), HomeView {

    // Looked up on each access, the view does not exist yet when the fragment is constructed
    private val llClearStressView: LinearLayout?
        get() = view?.findViewById(R.id.ll_clear_stress)

    /**
     * These getters run findViewById again on each call and store nothing, so they return null
     * whenever the fragment has no view; callers get a fresh reference every time.
     */
    override fun getDoctorMessagePick(): ViewGroup? {
        return view?.findViewById<LinearLayout>(R.id.ll_doctor_message)
    }

    override fun getNewPick(): ViewGroup? {
        return view?.findViewById<LinearLayout>(R.id.ll_news)
    }

    override fun getConversationPick(): ViewGroup? {
        return view?.findViewById<LinearLayout>(R.id.ll_conversation)
    }

    override fun getIvCustomPick(): ImageView? {
        return view?.findViewById(R.id.iv_custom_pick)
    }

    override fun getTvCustomPick(): TextView? {
        return view?.findViewById(R.id.tv_custom_pick)
    }

    override fun getTvAvgStress(): TextView? {
        return view?.findViewById(R.id.tv_average_stress1)
    }

    override fun getIvDoctorMessageBadge(): ImageView? {
        return view?.findViewById(R.id.iv_doctor_message_badge)
    }

    override fun getMCustomPick(): LinearLayout? {
        return view?.findViewById(R.id.ll_custom_pick)
    }

    override fun getIvBanner(): ImageView? {
        return view?.findViewById(R.id.iv_banner)
    }

    override fun getSeekStress(): SeekBar? {
        return view?.findViewById(R.id.seek_stress)
    }

    /**
     * Goes through the llClearStressView property, which does the same lookup on each read.
     */
    override fun getLlClearStress(): LinearLayout? {
        return llClearStressView
    }

    /**
     * Class objects carry no generic type at runtime, so this cast is never checked when it runs.
     * The claim that the class extends the abstract type rests only on the declaration; the four
     * getters below work the same way.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getSurveyFragmentClass(): Class<SurveyFragmentAbs> {
        return SurveyFragment::class.java as Class<SurveyFragmentAbs>
    }

    @Suppress("UNCHECKED_CAST")
    override fun getEditProfileFragmentClass(): Class<EditProfileFragmentAbs> {
        return EditProfileFragment::class.java as Class<EditProfileFragmentAbs>
    }

    @Suppress("UNCHECKED_CAST")
    override fun getNewsFragmentClass(): Class<NewsFragmentAbs> {
        return NewsFragment::class.java as Class<NewsFragmentAbs>
    }

    @Suppress("UNCHECKED_CAST")
    override fun getDoctorMessageFragmentClass(): Class<DoctorMessageFragmentAbs> {
        return DoctorMessageFragment::class.java as Class<DoctorMessageFragmentAbs>
    }

    @Suppress("UNCHECKED_CAST")
    override fun getInspirationMessagesFragmentClass(): Class<InspirationMessagesFragmentAbs> {
        return InspirationMessagesFragment::class.java as Class<InspirationMessagesFragmentAbs>
    }

    /**
     * Puts a date-derived title from BaseUtils into the resource template. Html.fromHtml then
     * turns any markup in that template into styled spans, which is why the result is a Spanned
     * and not a String.
     */
    override fun getTitle(): Spanned {
        val titleS =
                String.format(getString(R.string.home_title_small_s), BaseUtils.getHomeTitleFromDate(DateTime.now()))
        return Html.fromHtml(titleS)
    }

    /**
     * Adds HomeModule to the application component for the host activity and injects this
     * fragment. If the fragment is not attached, activity is null and the non-null cast throws, so
     * the base class must only call this while attached.
     */
    override fun injectPresenter() {
        PmApplication.appComponent.plus(HomeModule(activity as Activity)).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets this fragment take part in the activity's options menu.
        setHasOptionsMenu(true)
    }

    override fun onResume() {
        super.onResume()
        // Asks for weather on every resume, not only on the first start, so the weather row is
        // refreshed each time the screen comes back to the foreground.
        mPresenter.initWeather()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners go in before any data is requested, so no answer from the presenter can reach
        // a view that has no handlers yet.
        initClickListeners()
        this.view?.findViewById<TreatmentsView>(R.id.treatmentsView)?.setIcon(R.drawable.ic_meds_gray)
        this.view?.findViewById<TreatmentsView>(R.id.treatmentsView)?.setHeaderText(R.string.record_your_treatments)

        // Sets the labels and icons of the four selector slots (rash, joints, impairments, mood);
        // initMoodView may later replace the fourth image with the mood's own drawable and
        // background.
        this.view?.findViewById<HomeSelectorView>(R.id.homeSelectorView)?.setTextToFirstSelectorButton(R.string.rash)
        this.view?.findViewById<HomeSelectorView>(R.id.homeSelectorView)?.setTextToSecondSelectorButton(R.string.joints)
        this.view?.findViewById<HomeSelectorView>(R.id.homeSelectorView)?.setTextToThirdSelectorButton(R.string.impairments)
        this.view?.findViewById<HomeSelectorView>(R.id.homeSelectorView)?.setTextToFourthSelectorButton(R.string.how_don_you_feel)

        this.view?.findViewById<HomeSelectorView>(R.id.homeSelectorView)?.setImageToFirstSelectorImageButton(R.drawable.ic_rash)
        this.view?.findViewById<HomeSelectorView>(R.id.homeSelectorView)?.setImageToSecondSelectorImageButton(R.drawable.ic_siluet_sm)
        this.view?.findViewById<HomeSelectorView>(R.id.homeSelectorView)?.setImageToThirdSelectorImageButton(R.drawable.ic_impairments)
        this.view?.findViewById<HomeSelectorView>(R.id.homeSelectorView)?.setContentToFourthImageView(R.drawable.anxious_g)
        // After the defaults, so that an answer arriving at once is not overwritten by them
        (mPresenter as? HomePresenter)?.getTracker()
    }

    /**
     * Each listener casts the presenter when the click happens, not when it is wired. A presenter
     * that is not a HomePresenter makes the click do nothing.
     */
    private fun initClickListeners() {
        // The three listeners are passed in the order temperature, humidity, pressure, matching
        // the three presenter callbacks.
        view?.findViewById<WeatherView>(R.id.weatherView)?.setOnClickListeners(
                View.OnClickListener { (mPresenter as? HomePresenter)?.onTemperatureClicked() },
                View.OnClickListener { (mPresenter as? HomePresenter)?.onHumidityClicked() },
                View.OnClickListener { (mPresenter as? HomePresenter)?.onPressureClicked() }
        )
        view?.findViewById<HomeSelectorView>(R.id.homeSelectorView)?.setOnClickListenerToFirstSelectorButton(
                View.OnClickListener {
                    (mPresenter as? HomePresenter)?.onRashClicked()
                }
        )
        view?.findViewById<HomeSelectorView>(R.id.homeSelectorView)?.setOnClickListenerToSecondSelectorButton(
                View.OnClickListener {
                    (mPresenter as? HomePresenter)?.onJointSymptomsClicked()
                }
        )
        view?.findViewById<HomeSelectorView>(R.id.homeSelectorView)?.setOnClickListenerToThirdSelectorButton(
                View.OnClickListener {
                    (mPresenter as? HomePresenter)?.onImpairmentsClicked()
                }
        )
        view?.findViewById<HomeSelectorView>(R.id.homeSelectorView)?.setOnClickListenerToFourthSelectorButton(
                View.OnClickListener {
                    (mPresenter as? HomePresenter)?.onMoodClicked()
                }
        )
        view?.findViewById<TreatmentsView>(R.id.treatmentsView)?.setOnClickListener {
            (mPresenter as? HomePresenter)?.onTreatmentsClick()
        }
    }

    /**
     * Called when the default top pick is tapped; it forwards to the presenter's tracker update.
     */
    override fun onDefaultTopPickClick() {
        (mPresenter as? HomePresenter)?.onClickUpdateTracker()
    }

    /**
     * A null weather leaves the row as it was. Humidity arrives as a fraction: 0.63 becomes 63 for
     * the text and 63.0f for the status and colour helpers. toInt truncates toward zero, so 21.8
     * degrees shows as 21 and -3.7 as -3.
     */
    override fun initWeatherView(weather: CommonWeather?) {
        weather?.let {
            view?.findViewById<WeatherView>(R.id.weatherView)?.initWeatherView(
                    String.format(getString(R.string.degree_format), it.temperature.toInt()),
                    String.format(getString(R.string.percent_format), (it.humidity * 100.0).toInt()),
                    String.format(getString(R.string.pressure_format), it.pressure.toInt()),
                    BaseUtils.getWeatherIcon(weather.icon),
                    BaseUtils.getPressureFullStatus(activity, it.pressure.toFloat()),
                    BaseUtils.getPressureDrawable(activity, it.pressure.toFloat()),
                    BaseUtils.getHumidityStatus(activity, (it.humidity * 100.0).toFloat()),
                    BaseUtils.getHumidityColorRes(activity, (it.humidity * 100.0).toFloat())
            )
        }
    }

    /**
     * Only a positive count shows the third counter; a count of 0 or less hides it.
     */
    override fun initCounterOfAbilityToFunctions(countOfAbilityToFunctions: Int) {
        if (countOfAbilityToFunctions > 0) {
            view?.findViewById<HomeSelectorView>(R.id.homeSelectorView)?.setValueOfCounterToThirdCounterTextView(countOfAbilityToFunctions.toString())
            view?.findViewById<HomeSelectorView>(R.id.homeSelectorView)?.setVisibilityOfThirdCounterTextView(View.VISIBLE)
        } else
            view?.findViewById<HomeSelectorView>(R.id.homeSelectorView)?.setVisibilityOfThirdCounterTextView(View.GONE)
    }

    /**
     * The if-expression both updates the slot and returns the visibility. Value 3 sets the
     * formatted text, the mood image and the red background and returns VISIBLE; value 0 returns
     * GONE and leaves text and image untouched.
     */
    override fun initMoodView(greatestMood: GreatestMood) {
        view?.findViewById<HomeSelectorView>(R.id.homeSelectorView)?.setVisibilityOfFourthCounterTextView(
                if (greatestMood.value > 0) {
                    view?.findViewById<HomeSelectorView>(R.id.homeSelectorView)?.setValueOfCounterToFourthCounterTextView(
                            String.format(getString(R.string.mood_format), greatestMood.value.toString())
                    )

                    view?.findViewById<HomeSelectorView>(R.id.homeSelectorView)?.setContentToFourthImageView(
                            greatestMood.drawableRes, greatestMood.backgroundRes
                    )
                    view?.findViewById<HomeSelectorView>(R.id.homeSelectorView)
                            ?.setBackgrountOfFourthCounterTextView(R.drawable.shape_weather_red_rectangle)


                    View.VISIBLE
                } else {
                    View.GONE
                }
        )

    }

    /**
     * Only a positive count changes the second counter; for zero or less nothing is called. The
     * count goes in as an Int, not as text.
     */
    override fun initCounterOfJointSymptoms(count: Int) {
        if (count > 0) {
            view?.findViewById<HomeSelectorView>(R.id.homeSelectorView)?.setVisibilityOfSecondCounterTextView(View.VISIBLE)
            view?.findViewById<HomeSelectorView>(R.id.homeSelectorView)?.setValueOfCounterToSecondCounterTextView(count)
        }
    }

    /**
     * The text is always replaced. The counter shows the number on a red circle when the count is
     * positive (2 shows "2"); for 0 it shows the plus string on a grey shape.
     */
    override fun initTreatmentsView(treatments: String, countOfTreatments: Int) {
        view?.findViewById<TreatmentsView>(R.id.treatmentsView)?.setContent(treatments)
        if (countOfTreatments > 0) {
            view?.findViewById<TreatmentsView>(R.id.treatmentsView)?.setCounter(
                    countOfTreatments.toString(), R.drawable.shape_circle_counter_red
            )
        } else {
            view?.findViewById<TreatmentsView>(R.id.treatmentsView)?.setCounter(
                    resources.getString(R.string.plus), R.drawable.shape_counter_gray
            )
        }

    }

    /**
     * getMBackstack is nullable, so with no back stack the push is skipped and nothing opens; the
     * same holds for the pushes below.
     */
    override fun onImpairmentsClicked(tracker: PsoriasisTrackers) {
        mAppActivity.getMBackstack()?.push(AbilityToFunctionsFragment.newInstance(tracker))
    }

    override fun onRashClicked(tracker: PsoriasisTrackers) {
        mAppActivity.getMBackstack()?.push(RashesFragment.newInstance(tracker))
    }

    override fun onJointSymptomsClicked(tracker: PsoriasisTrackers) {
        mAppActivity.getMBackstack()?.push(JointTroubleFragment.newInstance(tracker))
    }

    override fun onMoodClicked(tracker: PsoriasisTrackers) {
        // Builds the mood screen through the abstract base factory, passing the concrete class and
        // the tracker by name.
        mAppActivity.getMBackstack()?.push(MoodFragmentAbs.newInstance(MoodFragment::class.java, true, tracker = tracker))
    }

    override fun onMenuNote() {
        mAppActivity.getMBackstack()?.push(NotesPartFragmentAbs.newInstance(NotesPartFragment::class.java))
    }

    /**
     * Selects the first bottom-menu item and disables the menu buttons before opening the day
     * view; if the host is not a MainActivity, as? gives null and both steps are skipped.
     */
    override fun onMenuCalendar() {
        (activity as? MainActivity)?.setBottomMenuItem(0)
        (activity as? MainActivity)?.disableMenuButtons()

        mAppActivity.getMBackstack()?.push(SymptomForDayFragment.newInstance())
    }

    /**
     * Opens the weather detail with the tab matching the tapped value already selected and the
     * same weather object passed along; humidity and pressure below differ only in the tab.
     */
    override fun onTemperatureClicked(commonWeather: CommonWeather) {
        mAppActivity.getMBackstack()?.push(
                WeatherFragmentAbs.newInstance(
                        WeatherFragment::class.java, WeatherTab.Temperature, commonWeather
                ))
    }

    override fun onHumidityClicked(commonWeather: CommonWeather) {
        mAppActivity.getMBackstack()?.push(
                WeatherFragmentAbs.newInstance(
                        WeatherFragment::class.java, WeatherTab.Humidity, commonWeather
                ))
    }

    override fun onPressureClicked(commonWeather: CommonWeather) {
        mAppActivity.getMBackstack()?.push(
                WeatherFragmentAbs.newInstance(
                        WeatherFragment::class.java, WeatherTab.Pressure, commonWeather
                ))
    }

    /**
     * Intentionally empty; see the existing comment.
     */
    override fun onWeatherDetailsClicked(weather: CommonWeather?, currentTab: WeatherTab) {
        // No action on this screen
    }

    /**
     * Same show-or-hide rule as the other counters, with the count passed as an Int to the first
     * slot.
     */
    override fun initCounterOfRashes(countOfRashes: Int) {
        if (countOfRashes > 0) {
            view?.findViewById<HomeSelectorView>(R.id.homeSelectorView)?.setValueOfCounterToFirstCounterTextView(countOfRashes)
            view?.findViewById<HomeSelectorView>(R.id.homeSelectorView)?.setVisibilityOfFirstCounterTextView(View.VISIBLE)
        } else
            view?.findViewById<HomeSelectorView>(R.id.homeSelectorView)?.setVisibilityOfFirstCounterTextView(View.GONE)
    }

    /**
     * Opens medication entry so that the result comes back to this fragment. The nullable cast
     * lets a null from the factory through, but throws if it returns another fragment type.
     */
    override fun updateMedications(
        trackerId: Long,
        medications: ArrayList<Medication>?,
        date: String,
        isCreateMedications: Boolean
    ) {
        val fragment = EnterMedicationsFragmentAbs.newInstance(
                EnterMedicationsFragment::class.java, trackerId, date, isCreateMedications, true, medications
        ) as EnterMedicationsFragment?
        fragment?.setTargetFragment(this, REQUEST_SYMPTOM_MEDS)
        mAppActivity.getMBackstack()?.push(fragment)
    }

    companion object {
        /**
         * Must stay the same in setTargetFragment and in the when branch below, or results from
         * the medication screen are ignored.
         */
        private const val REQUEST_SYMPTOM_MEDS = 100002
    }

    /**
     * Ignores any result that is not RESULT_OK, and any request code other than
     * REQUEST_SYMPTOM_MEDS.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_SYMPTOM_MEDS -> {
                    @Suppress("UNCHECKED_CAST")
                    val medications =
                            data?.getParcelableArrayListExtra<Parcelable>(EnterMedicationsFragmentAbs.REQUEST_MEDICATIONS) as? ArrayList<Medication>
                    // A missing list skips the presenter update but is still logged below.
                    medications?.let {
                        (mPresenter as? HomePresenter)?.updateMedications(it)
                    }
                    // Logs the list, or null, at error level whether or not an update happened.
                    Timber.e("List of meds: $medications")
                }
            }
        }
    }

    /**
     * Icon resource for the custom pick slot.
     */
    override fun getCustomPickIconId(): Int {
        return R.drawable.ic_appointment
    }

    /**
     * Label resource for the custom pick slot, the update-tracker text.
     */
    override fun getCustomPickStringId(): Int {
        return R.string.update_tracker
    }
}
