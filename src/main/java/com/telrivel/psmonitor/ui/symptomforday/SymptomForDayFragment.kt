/*
 * Shows one tracked day: a Caldroid month calendar whose day cells get bitmaps drawn by
 * getSymptomDrawable, plus panels for mood, stress, joint symptoms, rash zones and treatments. The
 * presenter drives the screen: onResume asks it to refresh the date and load the day, and it
 * answers through the SymptomForDayView callbacks, which fill the calendar, set texts and toggle
 * visibility. Calendar taps and month changes flow back to the presenter. The shown month and year
 * are kept in fields, so that after an edit screen is pushed the rebuilt calendar reopens the same
 * month. Some views are cached in onCreateView, while others are looked up on every access through
 * requireView and can only be used while the view exists.
 */
package com.telrivel.psmonitor.ui.symptomforday

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telrivel.common.adapter.AsNeededMedicationsAdapter
import com.telrivel.common.base.BaseMvpFragment
import com.telrivel.common.model.BaseJoint
import com.telrivel.common.model.GreatestMood
import com.telrivel.common.model.Medication
import com.telrivel.common.model.Mood
import com.telrivel.common.model.StressLevel
import com.telrivel.common.view.ItemCalendar
import com.telrivel.psmonitor.R
import com.telrivel.psmonitor.app.PmApplication
import com.telrivel.psmonitor.di.symptomforday.SymptomForDayModule
import com.telrivel.psmonitor.model.PsoriasisTrackers
import com.telrivel.psmonitor.ui.photoribbon.PhotoRibbonFragment
import com.telrivel.psmonitor.ui.rashes.RashesFragment
import com.telrivel.psmonitor.ui.updatepsoriasistracker.UpdateTrackerFragment
import com.roomorama.caldroid.CaldroidFragment
import com.roomorama.caldroid.CaldroidListener

import java.util.Date

import javax.inject.Inject

/**
 * Serves as the presenter's view and as the click listener for rows of SymptomForDayAdapter. The
 * overridden click handlers below push other screens onto the activity's back stack.
 */
class SymptomForDayFragment : BaseMvpFragment<SymptomForDayView, SymptomForDayPresenter>(), SymptomForDayView,
    SymptomForDayAdapter.OnClickListener {

    /**
     * createPresenter returns this field, so injectPresenter must run first; reading a lateinit
     * field before it is assigned throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresenter: SymptomForDayPresenter

    /**
     * Cached views stay null until onCreateView and are used with ?. afterwards, so if the layout
     * lacks one of these ids its update is skipped instead of throwing.
     */
    private var mDescriptionOfMood: TextView? = null
    private var mMoodIcon: ImageView? = null
    private var mMoodValue: TextView? = null
    private var mValueStressLevel: TextView? = null
    private var mJointSymptomsTextView: TextView? = null
    private var mEffectivenessTextView: TextView? = null
    private var mDosesTextView: TextView? = null
    private var mTreatmentsYouTookTextView: TextView? = null
    private var mAsNeededMedicationsTextView: TextView? = null
    private var mGroupTreatments: Group? = null
    private var mRvTreatments: RecyclerView? = null

    /**
     * Replaced with a new instance every time initCalendar runs, which is once per view creation.
     */
    private var mCalendar : CaldroidFragment? = null
    /**
     * Assigned in initRVRashes; initSymptomView reads it, so it must not run before onViewCreated.
     */
    lateinit var mAdapter : SymptomForDayAdapter
    /**
     * Updated by the Caldroid month-change callback; initCalendar reads mMonth and mYear only when
     * isAfterEdit is set.
     */
    private var mMonth: Int = 0
    private var mYear: Int = 0

    /**
     * Set just before an edit screen is pushed. When this fragment's view is rebuilt on return,
     * initCalendar reopens the month and year that were on screen instead of the calendar's
     * default, and clears it.
     */
    private var isAfterEdit = false

    /**
     * Each getter calls findViewById on every access; requireView throws IllegalStateException
     * before onCreateView or after the view is destroyed.
     */
    private val ivNext: ImageView get() = requireView().findViewById(R.id.ivNext)
    private val ivPrevious: View get() = requireView().findViewById(R.id.ivPrevious)
    private val frameNextYear: View get() = requireView().findViewById(R.id.frameNextYear)
    private val framePreviousYear: View get() = requireView().findViewById(R.id.framePreviousYear)
    private val fabAddSymptoms: ImageView get() = requireView().findViewById(R.id.fabAddSymptoms)
    private val jointSymptomsView: View get() = requireView().findViewById(R.id.jointSymptomsView)
    private val rv_symptoms: RecyclerView get() = requireView().findViewById(R.id.rv_symptoms)
    private val ivNextYear1: ImageView get() = requireView().findViewById(R.id.ivNextYear1)
    private val ivNextYear2: ImageView get() = requireView().findViewById(R.id.ivNextYear2)
    private val tvDate: TextView get() = requireView().findViewById(R.id.tvDate)
    private val tvNoRashes: View get() = requireView().findViewById(R.id.tvNoRashes)

    override fun createPresenter(): SymptomForDayPresenter  = mPresenter

    override fun injectPresenter() {
        PmApplication.appComponent.plus(SymptomForDayModule()).inject(
            this
        )
    }

    /**
     * Runs each time the fragment returns to the foreground, including coming back from pushed
     * screens, so the day's data is reloaded each time; the presenter then reports the results
     * through the view callbacks.
     */
    override fun onResume() {
        super.onResume()
        mAppActivity.setTitle(R.string.symptom_for_day_title)
        mPresenter.refreshDateView()
        mPresenter.getSymptomNow()
    }

    /**
     * Inflates the layout and caches the views that the mood, stress, joint and treatment
     * callbacks update. Some ids come from the common module's R class and others from this app's
     * R class.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_symptom_for_day, container, false)?.apply {
            mMoodIcon = findViewById(com.telrivel.common.R.id.iv_mood_icon)
            mMoodValue = findViewById(R.id.tv_value_mood)
            mDescriptionOfMood = findViewById(com.telrivel.common.R.id.tv_description_of_mood)
            mValueStressLevel = findViewById(com.telrivel.common.R.id.tv_value_stress_level)
            mJointSymptomsTextView = findViewById(R.id.tvSymptoms)
            mTreatmentsYouTookTextView = findViewById(R.id.tv_medications_you_took)
            mAsNeededMedicationsTextView = findViewById(R.id.tvAsNeededMedications)
            mEffectivenessTextView = findViewById(R.id.tv_effectiveness)
            mDosesTextView = findViewById(R.id.tv_doses)

            mRvTreatments = findViewById(R.id.rv_medications)
            mGroupTreatments = findViewById(R.id.group_medications_you_took)

            // Sets the starting label texts. The effectiveness and doses fields start empty and
            // are later hidden by initializeTreatments.
            if (mTreatmentsYouTookTextView != null) {
                mTreatmentsYouTookTextView!!.text =
                    getString(R.string.treatments_you_took)
            }
            if (mAsNeededMedicationsTextView != null) {
                mAsNeededMedicationsTextView!!.text =
                    getString(R.string.treatments)
            }
            if (mEffectivenessTextView != null) {
                mEffectivenessTextView!!.text =
                    getString(R.string.empty_string)
            }
            if (mDosesTextView != null) {
                mDosesTextView!!.text =
                    getString(R.string.empty_string)
            }
            if (mAsNeededMedicationsTextView != null) {
                mAsNeededMedicationsTextView!!.text =
                    getString(R.string.empty_string)
            }
        }
    }

    /**
     * initRVRashes must run here before the presenter calls initSymptomView, because that callback
     * reads mAdapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCalendar()
        initClickListeners()
        initRVRashes()
    }

    /**
     * The navigation arrows and the add button only forward to the presenter, which decides what
     * the calendar and the title show next.
     */
    private fun initClickListeners() {
        ivNext?.setOnClickListener { mPresenter.onNextMonthClicked() }
        ivPrevious?.setOnClickListener { mPresenter.onPreviousMonthClicked() }
        frameNextYear?.setOnClickListener { mPresenter.onNextYearClicked() }
        framePreviousYear?.setOnClickListener { mPresenter.onPreviousYearClicked() }
        fabAddSymptoms?.setOnClickListener { mPresenter.onAddSymptomsClicked() }

        // The edit icon inside the joint panel pushes UpdateTrackerFragment only when the
        // presenter holds a tracker, so with none the tap does nothing. isAfterEdit is set before
        // the push so that the rebuilt calendar restores the month.
        jointSymptomsView?.findViewById<ImageView>(R.id.ivEdit)?.setOnClickListener {
            mPresenter.mTracker?.let { tracker ->
                isAfterEdit = true
                mAppActivity.getMBackstack()?.push(
                    UpdateTrackerFragment.newInstance(tracker, true)
                )
            }
        }
    }

    /**
     * The adapter gets the presenter's mRashesZones list object itself, so the presenter changes
     * that list and then initSymptomView calls notifyDataSetChanged to redraw it.
     */
    private fun initRVRashes() {
        mAdapter = SymptomForDayAdapter(
            mItems = mPresenter.mRashesZones,
            mListener = this,
            context = context
        )
        rv_symptoms.adapter = mAdapter
        rv_symptoms.layoutManager = LinearLayoutManager(context)
        rv_symptoms.isNestedScrollingEnabled = false
    }

    /**
     * Opens the editor without the second argument used by the joint-panel edit paths, and marks
     * isAfterEdit so the month is kept on return.
     */
    override fun onEditSymptomClicked(tracker: PsoriasisTrackers) {
        isAfterEdit = true
        mAppActivity.getMBackstack()?.push(
            UpdateTrackerFragment.newInstance(tracker)
        )
    }

    /**
     * Opens RashesFragment with isFromCalendar set to true. isAfterEdit is not set here, so if the
     * view is rebuilt the calendar opens at its default month.
     */
    override fun onStartSymptomForPastClicked(tracker: PsoriasisTrackers) {
        mAppActivity.getMBackstack()?.push(
            RashesFragment.newInstance(
                psoriasisTrackers = tracker,
                isFromCalendar = true
            )
        )
    }

    override fun initSymptomView() {
        rv_symptoms.visibility = View.VISIBLE
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Only shows the joint panel and does not use the tracker; the panel's text is set separately
     * by initializeJointSymptomsView.
     */
    override fun initJointSymptomView(tracker: PsoriasisTrackers) {
        jointSymptomsView?.visibility = View.VISIBLE
    }

    /**
     * The calendar wrappers below do nothing while mCalendar is null, that is, before initCalendar
     * runs.
     */
    override fun moveCalendarToDate(date: Date) {
        mCalendar?.moveToDate(date)
    }

    /**
     * Backgrounds are keyed by date; the changes appear after refreshCalendarView calls
     * refreshView.
     */
    override fun fillCalendarDates(dates: Map<Date?, Drawable?>) {
        mCalendar?.setBackgroundDrawableForDates(dates)
    }

    override fun setCalendarDate(drawable: Drawable?, date: Date?) {
        mCalendar?.setBackgroundDrawableForDate(drawable, date)
    }

    override fun refreshCalendarView() {
        mCalendar?.refreshView()
    }

    /**
     * A white arrow marks an enabled button and the plain arrow a disabled one. The month arrow
     * and the two year arrows are switched independently of each other, and both year arrows
     * always change together.
     */
    override fun setNextButtonEnabled(isMonthEnabled: Boolean, isYearEnabled: Boolean) {
        if (isMonthEnabled) {
            ivNext.setImageResource(R.drawable.ic_arrow_right_white)
            ivNext.isEnabled = true
        } else {
            ivNext.setImageResource(R.drawable.ic_arrow_right)
            ivNext.isEnabled = false
        }
        if (isYearEnabled) {
            ivNextYear1.setImageResource(R.drawable.ic_arrow_right_white)
            ivNextYear1.isEnabled = true
            ivNextYear2.setImageResource(R.drawable.ic_arrow_right_white)
            ivNextYear2.isEnabled = true
        } else {
            ivNextYear1.setImageResource(R.drawable.ic_arrow_right)
            ivNextYear1.isEnabled = false
            ivNextYear2.setImageResource(R.drawable.ic_arrow_right)
            ivNextYear2.isEnabled = false
        }
    }

    override fun setDateTitle(dateStr: String) {
        tvDate.text = dateStr
    }

    //Calendar Section

    private val caldroidListener = object : CaldroidListener() {
        // Forwards a tapped day to the presenter, which decides what to load and which cell to
        // redraw.
        override fun onSelectDate(date: Date, view: View) {
            mPresenter.onSelectDate(date)
        }

        // Stores the month and year before forwarding them, so a rebuild after an edit can pass
        // the same values back to Caldroid through its MONTH and YEAR arguments.
        override fun onChangeMonth(month: Int, year: Int) {
            super.onChangeMonth(month, year)
            mMonth = month
            mYear = year
            mPresenter.onMonthChanged(month, year)
        }
    }

    /**
     * Creates a new CaldroidFragment with the day theme and non-square cells, and swaps it into
     * calendarContainer through the child fragment manager, which replaces any earlier instance.
     * FragmentTransaction.commit is asynchronous, so the calendar's own view is created later.
     */
    private fun initCalendar() {
        val bundle: Bundle
        mCalendar = CaldroidFragment()
        mCalendar?.caldroidListener = caldroidListener

        bundle = Bundle()
        bundle.putInt(CaldroidFragment.THEME_RESOURCE, R.style.CaldroidCalendarForDay)
        bundle.putBoolean(CaldroidFragment.SQUARE_TEXT_VIEW_CELL, false)

        // Only the first rebuild after an edit restores the month, because the flag is cleared
        // here; otherwise no MONTH or YEAR argument is passed and Caldroid uses its default.
        if (isAfterEdit) {
            bundle.putInt(CaldroidFragment.MONTH, mMonth)
            bundle.putInt(CaldroidFragment.YEAR, mYear)
            isAfterEdit = false
        }
        mCalendar?.arguments = bundle

        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.calendarContainer, mCalendar!!)
        transaction.commit()
    }

    /**
     * true shows the no-rashes note and hides the joint panel, and false does the reverse. The
     * joint panel's visibility is set as a side effect inside the if expression.
     */
    override fun setVisibilityInfoAboutTracker(isVisibility: Boolean) {
        tvNoRashes?.apply {
            visibility = if (isVisibility) {
                jointSymptomsView?.visibility = View.GONE
                View.VISIBLE
            } else {
                jointSymptomsView?.visibility = View.VISIBLE
                View.GONE
            }
        }
    }

    /**
     * GreatestMood picks one mood from the Mood values. A value above 0 shows its icon,
     * background, formatted number and name. Otherwise the number is hidden, the name reads none,
     * a fixed icon is shown, and background resource 0 removes the background.
     */
    override fun initMoodsView(mood: Mood) {
        val maxMood = GreatestMood().calculateGreatestMood(mood)
        if (maxMood.value > 0) {
            mMoodIcon?.setImageResource(maxMood.drawableRes)
            mMoodIcon?.setBackgroundResource(maxMood.backgroundRes)
            mMoodValue?.visibility = View.VISIBLE
            mMoodValue?.text = String.format(getString(R.string.mood_format), maxMood.value)
            mDescriptionOfMood?.text = getString(maxMood.moodName)
        } else {
            mMoodValue?.visibility = View.GONE
            mDescriptionOfMood?.text = getString(R.string.none)
            mMoodIcon?.setImageResource(R.drawable.anxious_g)
            mMoodIcon?.setBackgroundResource(0)
        }
    }

    /**
     * A missing stress level shows 0 through the same format as the mood. If avgStress is
     * fractional, toInt drops the fraction, so 2.7 is shown as 2.
     */
    override fun initializeStressView(dailyStress: StressLevel?) {
        if (dailyStress == null) {
            mValueStressLevel?.text = String.format(getString(R.string.mood_format), 0.toString())
        } else {
            mValueStressLevel?.text = String.format(getString(R.string.mood_format), dailyStress.avgStress.toInt().toString())
        }
    }

    /**
     * A null tracker produces an empty string, because hasSymptom returns false for every null
     * joint.
     */
    override fun initializeJointSymptomsView(tracker: PsoriasisTrackers?) {
        mJointSymptomsTextView?.text = getJointSymptoms(tracker)
    }

    /**
     * The add button shows only when the day has no tracker. Its listener and plus icon are set
     * again on each call, so the button looks the same whatever state it was in before.
     */
    override fun initEditTrackerButton(hasTracker: Boolean, hasSymptoms: Boolean) {
        fabAddSymptoms.visibility = if (hasTracker)  View.GONE else View.VISIBLE
        fabAddSymptoms.setOnClickListener { mPresenter.onAddSymptomsClicked() }
        fabAddSymptoms.setImageDrawable(resources.getDrawable(R.drawable.ic_plus_white))
    }

    /**
     * Follows the same path as the edit icon in initClickListeners: it needs a tracker, sets
     * isAfterEdit, and opens the editor with true.
     */
    override fun onClickEdit() {
        mPresenter.mTracker?.let { tracker ->
            isAfterEdit = true
            mAppActivity.getMBackstack()?.push(
                UpdateTrackerFragment.newInstance(tracker, true)
            )
        }
    }

    /**
     * Finds the photo points for the given title and the position of the current tracker's date in
     * that list, then opens the ribbon at that index. A null list or a missing tracker date makes
     * !! throw NullPointerException.
     */
    override fun onClickFirstPhoto(title: Int) {
        val imageList = mPresenter.getPhotoPointsByTitle(title)
        val date = mPresenter.mTracker?.date
        val index = mPresenter.indexOfPoint(imageList!!, date!!)
        mAppActivity.getMBackstack()?.push(
            PhotoRibbonFragment.newInstance(
                title = title,
                points = imageList,
                index = index
            )
        )
    }

    /**
     * Does the same as onClickFirstPhoto; the title alone decides which photos are shown.
     */
    override fun onClickSecondPhoto(title: Int) {
        val imageList = mPresenter.getPhotoPointsByTitle(title)
        val date = mPresenter.mTracker?.date
        val index = mPresenter.indexOfPoint(imageList!!, date!!)
        mAppActivity.getMBackstack()?.push(
            PhotoRibbonFragment.newInstance(
                title = title,
                points = imageList,
                index = index
            )
        )
    }

    override fun setVisibilityFab(isVisibility: Boolean) {
        fabAddSymptoms.visibility = if (isVisibility) View.VISIBLE else View.GONE
    }

    /**
     * Hides or shows the whole treatments group, including its header, as one unit.
     */
    override fun setVisibilityTreatments(hasTreatments: Boolean) {
        mGroupTreatments?.visibility = if (hasTreatments) View.VISIBLE else View.GONE
    }

    /**
     * An empty list hides the group. A new read-only adapter is attached on each call, with
     * adherence and edit modes turned off. The effectiveness, as-needed and doses texts are always
     * hidden on this screen.
     */
    override fun initializeTreatments(treatments: List<Medication>) {
        setVisibilityTreatments(treatments.isNotEmpty())
        mRvTreatments?.layoutManager = LinearLayoutManager(activity)
        mRvTreatments?.adapter = AsNeededMedicationsAdapter(
            medications = treatments,
            isAdherence = false,
            isEdit = false
        )
        mEffectivenessTextView?.visibility = View.GONE
        mAsNeededMedicationsTextView?.visibility = View.GONE
        mDosesTextView?.visibility = View.GONE
    }

    /**
     * Renders an offscreen ItemCalendar into a bitmap for one day cell. A selected day with no
     * note, no entry and severity 0 gets past the guard with isDrawable false. For example,
     * hasNote=false, isExist=false, maxSeverity=0 and isSelected=true produce a drawable for the
     * selection only.
     */
    override fun getSymptomDrawable(maxSeverity: Int, hasNote: Boolean, isSelected: Boolean, minModerate: Int, maxModerate: Int, isExist : Boolean): Drawable? {
        // An empty day only gets a drawable when it is selected
        if (!hasNote && !isExist && maxSeverity == 0 && !isSelected) return null
        val isDrawable = hasNote || isExist || maxSeverity != 0
        val calItem = ItemCalendar(activity,false, hasNote, isSelected, isDrawable, maxSeverity, minModerate, maxModerate)
        calItem.isDrawingCacheEnabled = true
        // The minimum size is 180×125 px. With UNSPECIFIED measure specs the view is measured at
        // least that large and then laid out at its measured size, which gives the drawing cache
        // real dimensions.
        calItem.minimumWidth = 180
        calItem.minimumHeight = 125
        calItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        calItem.layout(0, 0, calItem.measuredWidth, calItem.measuredHeight)
        calItem.buildDrawingCache(true)
        // The bitmap is copied out of the drawing cache before the cache is turned off, because
        // turning it off discards the cached bitmap.
        val drawable = BitmapDrawable(Bitmap.createBitmap(calItem.drawingCache))
        calItem.isDrawingCacheEnabled = false
        return drawable
    }

    /**
     * Lists the affected joints in a fixed order. All finger points of one hand, or all toe points
     * of one foot, produce a single entry. For example, a pain flag on the left shoulder and on
     * the right knee gives the two names joined as "left shoulder text, right knee text".
     */
    private fun getJointSymptoms(tracker: PsoriasisTrackers?): String {

        val result = StringBuilder()
        val arrayResult = ArrayList<String>()

        if (hasSymptom(tracker?.jointCervical)) arrayResult.add(getString(R.string.cervical_joints))
        if (hasSymptom(tracker?.jointShoulderLeft)) arrayResult.add(getString(R.string.left_shoulder))
        if (hasSymptom(tracker?.jointShoulderRight)) arrayResult.add(getString(R.string.right_shoulder))
        if (hasSymptom(tracker?.jointElbowLeft)) arrayResult.add(getString(R.string.left_elbow))
        if (hasSymptom(tracker?.jointElbowRight)) arrayResult.add(getString(R.string.right_elbow))
        if (hasSymptom(tracker?.jointHipLeft)) arrayResult.add(getString(R.string.left_hip))
        if (hasSymptom(tracker?.jointHipRight)) arrayResult.add(getString(R.string.right_hip))
        if (hasSymptom(tracker?.jointHandLeft)) arrayResult.add(getString(R.string.left_wrist))
        if (hasSymptom(tracker?.jointHandRight)) arrayResult.add(getString(R.string.right_wrist))
        if (hasSymptom(tracker?.jointLumbar)) arrayResult.add(getString(R.string.lumbar))
        if (checkLeftHand(tracker))
            arrayResult.add(getString(R.string.left_hand_finger_joints))
        if (checkRightHand(tracker))
            arrayResult.add(getString(R.string.right_hand_finger_joints))

        if (checkLeftFoot(tracker))
            arrayResult.add(getString(R.string.left_foot_finger_joints))
        if (checkRightFoot(tracker))
            arrayResult.add(getString(R.string.right_foot_finger_joints))

        if (hasSymptom(tracker?.jointKneeLeft)) arrayResult.add(getString(R.string.left_knee))
        if (hasSymptom(tracker?.jointKneeRight)) arrayResult.add(getString(R.string.right_knee))
        if (hasSymptom(tracker?.jointAnkleLeft)) arrayResult.add(getString(R.string.left_ankle))
        if (hasSymptom(tracker?.jointAnkleRight)) arrayResult.add(getString(R.string.right_ankle))

        // The separator is appended only when another item follows, so the result has no trailing
        // comma and is empty when nothing matched.
        val symptomsIterator = arrayResult.iterator()
        while (symptomsIterator.hasNext()) {
            val symptom = symptomsIterator.next()
            result.append(symptom)
            if (symptomsIterator.hasNext())
                result.append(", ")
        }

        return result.toString()
    }

    /**
     * Returns true if any of the 15 left-hand points (five fingers with three points each) has a
     * symptom. Every point is checked even after a match.
     */
    private fun checkLeftHand(result: PsoriasisTrackers?): Boolean {
        var hasSymptom = hasSymptom(result?.jointHandLeftFinger1Point1)
        if (hasSymptom(result?.jointHandLeftFinger1Point2)) hasSymptom = true
        if (hasSymptom(result?.jointHandLeftFinger1Point3)) hasSymptom = true

        if (hasSymptom(result?.jointHandLeftFinger2Point1)) hasSymptom = true
        if (hasSymptom(result?.jointHandLeftFinger2Point2)) hasSymptom = true
        if (hasSymptom(result?.jointHandLeftFinger2Point3)) hasSymptom = true

        if (hasSymptom(result?.jointHandLeftFinger3Point1)) hasSymptom = true
        if (hasSymptom(result?.jointHandLeftFinger3Point2)) hasSymptom = true
        if (hasSymptom(result?.jointHandLeftFinger3Point3)) hasSymptom = true

        if (hasSymptom(result?.jointHandLeftFinger4Point1)) hasSymptom = true
        if (hasSymptom(result?.jointHandLeftFinger4Point2)) hasSymptom = true
        if (hasSymptom(result?.jointHandLeftFinger4Point3)) hasSymptom = true

        if (hasSymptom(result?.jointHandLeftFinger5Point1)) hasSymptom = true
        if (hasSymptom(result?.jointHandLeftFinger5Point2)) hasSymptom = true
        if (hasSymptom(result?.jointHandLeftFinger5Point3)) hasSymptom = true
        return hasSymptom
    }

    /**
     * Mirrors checkLeftHand for the 15 right-hand points.
     */
    private fun checkRightHand(result: PsoriasisTrackers?): Boolean {
        var hasSymptom = hasSymptom(result?.jointHandRightFinger1Point1)
        if (hasSymptom(result?.jointHandRightFinger1Point2)) hasSymptom = true
        if (hasSymptom(result?.jointHandRightFinger1Point3)) hasSymptom = true

        if (hasSymptom(result?.jointHandRightFinger2Point1)) hasSymptom = true
        if (hasSymptom(result?.jointHandRightFinger2Point2)) hasSymptom = true
        if (hasSymptom(result?.jointHandRightFinger2Point3)) hasSymptom = true

        if (hasSymptom(result?.jointHandRightFinger3Point1)) hasSymptom = true
        if (hasSymptom(result?.jointHandRightFinger3Point2)) hasSymptom = true
        if (hasSymptom(result?.jointHandRightFinger3Point3)) hasSymptom = true

        if (hasSymptom(result?.jointHandRightFinger4Point1)) hasSymptom = true
        if (hasSymptom(result?.jointHandRightFinger4Point2)) hasSymptom = true
        if (hasSymptom(result?.jointHandRightFinger4Point3)) hasSymptom = true

        if (hasSymptom(result?.jointHandRightFinger5Point1)) hasSymptom = true
        if (hasSymptom(result?.jointHandRightFinger5Point2)) hasSymptom = true
        if (hasSymptom(result?.jointHandRightFinger5Point3)) hasSymptom = true
        return hasSymptom
    }

    /**
     * Returns true if any of the 10 left-foot points (five toes with two points each) has a
     * symptom.
     */
    private fun checkLeftFoot(result: PsoriasisTrackers?): Boolean {
        var hasSymptom = hasSymptom(result?.jointLeftLittleToePoint1)
        if (hasSymptom(result?.jointLeftLittleToePoint2)) hasSymptom = true
        if (hasSymptom(result?.jointLeftFourthToePoint1)) hasSymptom = true
        if (hasSymptom(result?.jointLeftFourthToePoint2)) hasSymptom = true
        if (hasSymptom(result?.jointLeftMiddleToePoint1)) hasSymptom = true
        if (hasSymptom(result?.jointLeftMiddleToePoint2)) hasSymptom = true
        if (hasSymptom(result?.jointLeftPointerToePoint1)) hasSymptom = true
        if (hasSymptom(result?.jointLeftPointerToePoint2)) hasSymptom = true
        if (hasSymptom(result?.jointLeftBigToePoint1)) hasSymptom = true
        if (hasSymptom(result?.jointLeftBigToePoint2)) hasSymptom = true
        return hasSymptom
    }

    /**
     * Mirrors checkLeftFoot for the 10 right-foot points.
     */
    private fun checkRightFoot(result: PsoriasisTrackers?): Boolean {
        var hasSymptom = hasSymptom(result?.jointRightLittleToePoint1)
        if (hasSymptom(result?.jointRightLittleToePoint2)) hasSymptom = true
        if (hasSymptom(result?.jointRightFourthToePoint1)) hasSymptom = true
        if (hasSymptom(result?.jointRightFourthToePoint2)) hasSymptom = true
        if (hasSymptom(result?.jointRightMiddleToePoint1)) hasSymptom = true
        if (hasSymptom(result?.jointRightMiddleToePoint2)) hasSymptom = true
        if (hasSymptom(result?.jointRightPointerToePoint1)) hasSymptom = true
        if (hasSymptom(result?.jointRightPointerToePoint2)) hasSymptom = true
        if (hasSymptom(result?.jointRightBigToePoint1)) hasSymptom = true
        if (hasSymptom(result?.jointRightBigToePoint2)) hasSymptom = true
        return hasSymptom
    }

    /**
     * A null joint gives false. Otherwise the result is true when pain, stiffness, swelling or
     * warmth equals exactly 1, so any other value, such as 2, does not count. The
     * non-short-circuit or and || give the same result here.
     */
    private fun hasSymptom(joint: BaseJoint?): Boolean {
        return (joint != null && joint.pain == 1) or (joint != null && joint.stiffness == 1) ||
                (joint != null && joint.swelling == 1) or (joint != null && joint.warmth == 1)
    }

    /**
     * Takes no arguments, so the fragment starts with no preset date; the presenter supplies the
     * day.
     */
    companion object {
        @JvmStatic
        fun newInstance() = SymptomForDayFragment()
    }
}
