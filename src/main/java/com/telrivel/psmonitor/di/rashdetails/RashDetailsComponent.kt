/*
 * Subcomponent under @ForRashDetails that injects RashDetailsFragment and exposes its concrete
 * presenter, reused across calls on one component instance.
 */
package com.telrivel.psmonitor.di.rashdetails

import com.telrivel.psmonitor.ui.rashdetails.RashDetailsFragment
import com.telrivel.psmonitor.ui.rashdetails.RashDetailsPresenter
import dagger.Subcomponent

@Subcomponent(modules = [RashDetailsModule::class])
@ForRashDetails
interface RashDetailsComponent {
    fun inject(fragment: RashDetailsFragment)
    fun presenterRashDetails(): RashDetailsPresenter
}
