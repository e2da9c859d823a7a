/*
 * Dagger subcomponent scoped to @ForHome that injects the home fragment and hands out its
 * presenter from HomeModule.
 */
package com.telrivel.psmonitor.di.home

import com.telrivel.common.di.home.ForHome
import com.telrivel.common.ui.home.HomeFragmentAbs
import com.telrivel.common.ui.home.HomePresenterCommon
import dagger.Subcomponent

@Subcomponent(modules = [HomeModule::class])
@ForHome
interface HomeComponent {
    fun inject(fragment: HomeFragmentAbs)
    fun presenterHome(): HomePresenterCommon
}
