/*
 * Dagger subcomponent for the daily-symptom screen; injects SymptomForDayFragment and exposes the
 * SymptomForDayPresenter, created once per component instance.
 */
package com.telrivel.psmonitor.di.symptomforday

import com.telrivel.psmonitor.ui.symptomforday.SymptomForDayFragment
import com.telrivel.psmonitor.ui.symptomforday.SymptomForDayPresenter

import dagger.Subcomponent

@ForSymptomForDay
@Subcomponent(modules = [SymptomForDayModule::class])
interface SymptomForDayComponent {

    fun inject(fragment: SymptomForDayFragment)

    fun presenterSymptomForDay(): SymptomForDayPresenter
}
