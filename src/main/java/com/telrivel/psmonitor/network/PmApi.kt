/*
 * Declares the Retrofit endpoints for psoriasis trackers, statistics, insight and weather charts,
 * each returning an RxJava2 Observable that makes the HTTP call when subscribed. Paths are
 * relative to the base URL of the Retrofit instance that creates this interface. Methods typed
 * Observable<Response<...>> hand back the raw response so callers can read the status code, while
 * the rest emit only the parsed body.
 */
package com.telrivel.psmonitor.network

import com.telrivel.psmonitor.model.PsoriasisTrackers
import com.telrivel.psmonitor.model.ReportsResponse
import com.telrivel.psmonitor.network.entity.CalendarPsoriasisResponse
import com.telrivel.psmonitor.network.entity.InsightResponse
import com.telrivel.psmonitor.network.entity.ShareAreasResponse
import com.telrivel.common.model.WeatherResponse

import io.reactivex.Observable

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PmApi {

    @POST("psoriasis-trackers")
    fun postPsoriasisTrackers(
            @Body tracker: PsoriasisTrackers,
            @Query("expand") expand: String = "children"
    ): Observable<PsoriasisTrackers>

    /**
     * The default expand value is a single query string with commas and spaces, sent exactly as
     * written; callers may pass their own list.
     */
    @GET("psoriasis-trackers/date")
    fun getPsoriasisTrackers(
            @Query("date") date: String,
            @Query("expand") expand: String = "medications, note, weather, dailyStress"
    ): Observable<PsoriasisTrackers>

    @PUT("psoriasis-trackers/{id}")
    fun updatePsoriasisTrackers(@Path("id") id: Long, @Body tracker: PsoriasisTrackers): Observable<PsoriasisTrackers>

    /**
     * Same request as updatePsoriasisTrackers, but wrapping the result in Response means an HTTP
     * error status arrives as an emitted item rather than as an error signal.
     */
    @PUT("psoriasis-trackers/{id}")
    fun updatePsoriasisTrackersDate(
            @Path("id") id: Long,
            @Body tracker: PsoriasisTrackers
    ): Observable<Response<PsoriasisTrackers>>

    @GET("psoriasis-statistics/charts")
    fun getAllStats(@Query("from") dateFrom: String, @Query("to") dateTo: String, ): Observable<ReportsResponse>

    @DELETE("psoriasis-trackers/{id}")
    fun deletePsoriasisTrackers(@Path("id") id: Long): Observable<Response<Void>>


    /**
     * Unlike the other date-range calls, the first parameter is the to date, so positional callers
     * must pass to before from.
     */
    @GET("psoriasis-statistics/calendar")
    fun getCalendarPsoriasis(
            @Query("to") dateTo: String,
            @Query("from") dateFrom: String
    ): Observable<List<CalendarPsoriasisResponse>>

    @GET("psoriasis-statistics/share")
    fun getShareAreas(
            @Query("from") dateFrom: String,
            @Query("to") dateTo: String
    ): Observable<ShareAreasResponse>

    @GET("today/insight")
    fun getInsight(): Observable<InsightResponse>

    @GET("psoriasis-statistics/weather-chart")
    fun getAllWeatherStats(@Query("from") dateFrom: String, @Query("to") dateTo: String): Observable<WeatherResponse>

}
