/*
 * Sets out what the tracker-update screen must do. It renders the parts of a tracker: weather,
 * rash points, date, ability to function, mood, symptoms, stress, treatments and medications. It
 * also reacts to clicks and moves between screens. The action objects call these methods, plus
 * showProgress and toast, which are inherited from BaseView.
 */
package com.telrivel.psmonitor.ui.updatepsoriasistracker

import com.telrivel.common.base.BaseView
import com.telrivel.common.model.GreatestMood
import com.telrivel.common.model.Medication
import com.telrivel.psmonitor.model.PsoriasisTrackers
import com.telrivel.psmonitor.model.WeatherPsoriasis

import java.util.ArrayList

interface UpdateTrackerView : BaseView {

    /**
     * weather is nullable, so implementations must handle a missing forecast.
     */
    fun initWeather(weather: WeatherPsoriasis?)
    fun initializePoints(tracker: PsoriasisTrackers)
    fun createElementOfRash(rashDetails: PsoriasisTrackers.Points.Point, title: Int)
    fun initTrackerDate(dateStr: String)
    fun updateDateIdIsMissing()
    fun removeAllRashes()

    fun initAbilityToFunctionView(function: PsoriasisTrackers.Function?)
    fun onAbilityToFunctionClicked(tracker: PsoriasisTrackers)

    fun onCalendarClicked()
    fun nextScreen()
    fun changeScreen()

    fun initMoodView(greatestMood: GreatestMood)
    fun onMoodClicked(tracker: PsoriasisTrackers)

    fun initOtherSymptomsView(otherSymptom: PsoriasisTrackers.Symptom)
    fun onSymptomsClicked(tracker: PsoriasisTrackers)

    fun updateStressView(dailyStress: Int)

    /**
     * medications defaults to null, so callers may omit it, but trackerId, date and
     * isCreateMedications must always be given.
     */
    fun updateMedications(trackerId: Long, medications: ArrayList<Medication>? = null, date: String, isCreateMedications: Boolean)
    fun initTreatmentsView(treatmentsStr: String)
}
