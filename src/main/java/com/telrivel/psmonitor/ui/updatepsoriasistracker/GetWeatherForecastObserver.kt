/*
 * Turns each non-null forecast into weather for the presenter's current tracker and shows it on
 * the view; a null forecast is ignored. The weather's user id comes from the dao's current user.
 */
package com.telrivel.psmonitor.ui.updatepsoriasistracker

import com.telrivel.common.model.CommonWeather
import com.telrivel.common.network.entity.weather.Forecast
import com.telrivel.common.utils.BaseObserver
import com.telrivel.psmonitor.model.WeatherPsoriasis

internal class GetWeatherForecastObserver(val presenter: UpdateTrackerPresenter) : BaseObserver<Forecast>() {
    override fun onNext(forecast: Forecast?) {
        if (forecast != null) {
            val weather = CommonWeather.fromForecast(forecast)
            weather?.userId = presenter.dao.getCurrentUser()?.id
            // Keep the id of the weather already stored with the tracker
            weather?.id = presenter.mTracker?.weather?.id
            presenter.mTracker?.weather = WeatherPsoriasis.fromCommon(weather)
            presenter.ifViewAttached(GetWeatherInitWeatherAction(this))
            if (presenter.isAfterChangeDate) {
                presenter.updateTrackerQuietly()
                // Reset so only the first forecast after a date change saves the tracker; later
                // forecasts only refresh the view.
                presenter.isAfterChangeDate = false
            }
        }
    }

}
