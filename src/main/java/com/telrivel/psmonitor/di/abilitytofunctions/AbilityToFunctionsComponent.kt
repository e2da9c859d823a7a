/*
 * Dagger subcomponent whose graph comes from AbilityToFunctionsModule, scoped by
 * ForAbilityToFunctions, exposing its presenter and injecting the fragment.
 */
package com.telrivel.psmonitor.di.abilitytofunctions

import com.telrivel.psmonitor.ui.abilitytofunctions.AbilityToFunctionsFragment
import com.telrivel.psmonitor.ui.abilitytofunctions.AbilityToFunctionsPresenter

import dagger.Subcomponent

@ForAbilityToFunctions
@Subcomponent(modules = [(AbilityToFunctionsModule::class)])
interface AbilityToFunctionsComponent {
    fun presenterAbilityToFunctions(): AbilityToFunctionsPresenter
    /**
     * Fills the fragment's injectable members from this scoped graph.
     */
    fun inject(fragment: AbilityToFunctionsFragment)
}
