/*
 * Dagger subcomponent injecting SplashActivityAbs from SplashModule under the ForSplash scope.
 */
package com.telrivel.common.di.splash

import com.telrivel.common.ui.splash.SplashActivityAbs
import dagger.Subcomponent

@ForSplash
@Subcomponent(modules = [SplashModule::class])
interface SplashComponent {
    fun inject(activity: SplashActivityAbs)
}
