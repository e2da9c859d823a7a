package com.telrivel.psmonitor.di.insights

import com.telrivel.common.ui.insights.InsightsPresenterAbs
import com.telrivel.psmonitor.ui.insights.InsightsFragment
import dagger.Subcomponent

@Subcomponent(modules = [InsightsModule::class])
@ForInsights
abstract interface InsightsComponent {
    /**
     * Takes the concrete InsightsFragment, so fields declared on that class get injected.
     */
    abstract fun injectFragment(fragment: InsightsFragment)
    abstract fun presenterInsights(): InsightsPresenterAbs
}
