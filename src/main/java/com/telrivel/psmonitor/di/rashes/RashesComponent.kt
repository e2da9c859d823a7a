/*
 * Dagger subcomponent for the rashes screen: injects a RashesFragment and exposes its single
 * scoped RashesPresenter.
 */
package com.telrivel.psmonitor.di.rashes

import com.telrivel.psmonitor.ui.rashes.RashesFragment
import com.telrivel.psmonitor.ui.rashes.RashesPresenter

import dagger.Subcomponent

@ForRashes
@Subcomponent(modules = [RashesModule::class])
interface RashesComponent {

    fun inject(fragment: RashesFragment)

    fun presenterRashes(): RashesPresenter
}
