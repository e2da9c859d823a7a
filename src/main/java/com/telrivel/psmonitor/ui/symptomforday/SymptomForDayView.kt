/*
 * The contract the symptom-for-day screen fulfils for its presenter. It covers filling and moving
 * the calendar, drawing each day's drawable, the entry points for editing or back-filling a
 * tracker, and the treatments, stress, mood, joint and skin symptom sections. Presenter-side code
 * calls it directly through a nullable view reference or through actions run with ifViewAttached.
 */
package com.telrivel.psmonitor.ui.symptomforday

import android.graphics.drawable.Drawable

import com.telrivel.common.base.BaseView
import com.telrivel.common.model.Medication
import com.telrivel.common.model.Mood
import com.telrivel.common.model.StressLevel
import com.telrivel.psmonitor.model.PsoriasisTrackers

import java.util.Date

interface SymptomForDayView : BaseView {

    fun initializeTreatments(treatments: List<Medication>)

    fun refreshCalendarView()

    fun moveCalendarToDate(date: Date)

    fun setDateTitle(dateStr: String)

    /**
     * Builds a day's drawable from its severity, note flag and selection state, and may return
     * null. The actions in this package always pass 12 and 24 as the moderate bounds.
     */
    fun getSymptomDrawable(
        maxSeverity: Int,
        hasNote: Boolean,
        isSelected: Boolean,
        minModerate: Int,
        maxModerate: Int,
        isExist: Boolean
    ): Drawable?

    fun fillCalendarDates(dates: Map<Date?, Drawable?>)

    fun setCalendarDate(drawable: Drawable?, date: Date?)

    fun setNextButtonEnabled(isMonthEnabled: Boolean, isYearEnabled: Boolean)

    fun onEditSymptomClicked(tracker: PsoriasisTrackers)

    fun onStartSymptomForPastClicked(tracker: PsoriasisTrackers)

    /**
     * The tracker observer passes true here, and to setVisibilityInfoAboutTracker, only when no
     * tracker is loaded.
     */
    fun setVisibilityFab(isVisibility: Boolean)

    fun setVisibilityInfoAboutTracker(isVisibility: Boolean)

    fun initEditTrackerButton(hasTracker: Boolean, hasSymptoms: Boolean)

    fun initializeStressView(dailyStress: StressLevel?)

    fun initializeJointSymptomsView(tracker: PsoriasisTrackers?)

    fun initJointSymptomView(tracker: PsoriasisTrackers)

    fun initSymptomView()

    fun setVisibilityTreatments(hasTreatments: Boolean)

    fun initMoodsView(mood: Mood)
}
