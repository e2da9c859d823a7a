package com.telrivel.common.network

import com.telrivel.common.network.entity.weather.Forecast
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path

/** The weather service (Dark Sky's forecast API); coordinates are "lat,lng" or "lat,lng,unix seconds". */
interface DarkSkyApi {

    @GET("forecast/{apiKey}/{coordinates}")
    fun getWeather(@Path("apiKey") apiKey: String, @Path("coordinates") coordinates: String): Observable<Forecast>
}
