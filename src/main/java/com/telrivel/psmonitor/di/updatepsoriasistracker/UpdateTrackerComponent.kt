package com.telrivel.psmonitor.di.updatepsoriasistracker

import com.telrivel.psmonitor.ui.updatepsoriasistracker.UpdateTrackerFragment
import com.telrivel.psmonitor.ui.updatepsoriasistracker.UpdateTrackerPresenter

import dagger.Subcomponent

/**
 * This is a Dagger @Subcomponent. It ties an @Module to a @Scope.
 * Dagger uses this Subcomponent class to generate code that is in charge of dependency injection.
 */
@ForUpdateTracker
@Subcomponent(
    modules = [UpdateTrackerModule::class]
)
/**
 * Subcomponent whose bindings all share the ForUpdateTracker scope, so one instance of each lives
 * per component instance.
 */
interface UpdateTrackerComponent {

    /**
     * Fills the fragment's injected members; call it before the fragment uses any of them.
     */
    fun inject(fragment: UpdateTrackerFragment)

    /**
     * Returns the scoped presenter, so repeated calls on the same component give the same object.
     */
    fun presenterUpdateTracker(): UpdateTrackerPresenter

}
