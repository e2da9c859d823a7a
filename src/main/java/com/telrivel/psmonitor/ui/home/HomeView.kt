/*
 * Declares the Mosby view contract for the home screen. The `init*` methods push counts, mood and
 * treatment text into the view. `updateMedications` carries a tracker's medication list. The
 * `on*Clicked` callbacks receive the tracker or weather record behind a tapped item.
 */
package com.telrivel.psmonitor.ui.home

import com.hannesdorfmann.mosby3.mvp.MvpView
import com.telrivel.common.model.CommonWeather
import com.telrivel.common.model.GreatestMood
import com.telrivel.common.model.Medication
import com.telrivel.psmonitor.model.PsoriasisTrackers

interface HomeView : MvpView {

    fun initCounterOfAbilityToFunctions(countOfAbilityToFunctions: Int)
    fun initCounterOfRashes(countOfRashes: Int)
    fun initMoodView(greatestMood: GreatestMood)
    fun initCounterOfJointSymptoms(count: Int)
    /**
     * `medications` defaults to null, so callers may omit the list and pass only the tracker id,
     * the date and the create flag.
     */
    fun updateMedications(trackerId: Long, medications: ArrayList<Medication>? = null, date: String, isCreateMedications: Boolean)
    fun initTreatmentsView(treatments: String, countOfTreatments: Int)
    fun onRashClicked(tracker: PsoriasisTrackers)
    fun onMoodClicked(tracker: PsoriasisTrackers)
    fun onImpairmentsClicked(tracker: PsoriasisTrackers)
    fun onJointSymptomsClicked(tracker: PsoriasisTrackers)
    fun onTemperatureClicked(commonWeather: CommonWeather)
    fun onHumidityClicked(commonWeather: CommonWeather)
    fun onPressureClicked(commonWeather: CommonWeather)
}
