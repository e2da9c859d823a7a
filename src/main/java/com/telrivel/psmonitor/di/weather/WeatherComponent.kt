package com.telrivel.psmonitor.di.weather

import com.telrivel.common.ui.weather.WeatherFragmentAbs
import com.telrivel.common.ui.weather.WeatherPresenter

import dagger.Subcomponent

/**
 * This is a Dagger @Subcomponent. It ties an @Module to a @Scope.
 * Dagger uses this Subcomponent class to generate code that is in charge of dependency injection.
 */
@ForWeather
@Subcomponent(
    modules = [WeatherModule::class]
)
/**
 * Subcomponent tying WeatherModule to the ForWeather scope.
 */
interface WeatherComponent {

    /**
     * Dagger injects only the members that WeatherFragmentAbs itself declares, not those added in
     * subclasses.
     */
    fun inject(fragment: WeatherFragmentAbs)

    /**
     * Returns the scoped presenter bound in WeatherModule.
     */
    fun weatherPresenter(): WeatherPresenter

}
