/*
 * Subcomponent under @ForInsights that injects InsightsFragment and exposes one presenter, reused
 * across calls on the same instance.
 */
package com.telrivel.psmonitor.di.insights

import com.telrivel.common.ui.insights.InsightsPresenterAbs
import com.telrivel.psmonitor.ui.insights.InsightsFragment
import dagger.Subcomponent

@Subcomponent(modules = [InsightsModule::class])
@ForInsights
interface InsightsComponent {
    fun injectFragment(fragment: InsightsFragment)
    fun presenterInsights(): InsightsPresenterAbs
}
