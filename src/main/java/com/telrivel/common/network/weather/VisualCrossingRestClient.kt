/*
 * Builds one shared Visual Crossing API service the first time service is read. An OkHttp client,
 * carrying a key interceptor and then a logging interceptor, is handed to Retrofit with Gson
 * conversion and RxJava2 call adapters. Retrofit then creates the API interface from that client.
 */
package com.telrivel.common.network.weather

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object VisualCrossingRestClient {

    private const val baseUrl = "https://weather.visualcrossing.com/VisualCrossingWebServices/rest/services/"
    /**
     * Passed to VisualCrossingKeyInterceptor, which is added ahead of logging, so the logger sees
     * requests after the key interceptor has run.
     */
    private const val apiKey = "YOUR_VISUAL_CROSSING_API_KEY"

    private fun createHttpClient(): OkHttpClient {
        val client = OkHttpClient.Builder()
                .addInterceptor(VisualCrossingKeyInterceptor(apiKey))

        val logging = HttpLoggingInterceptor()
        // Level NONE makes the logger record nothing.
        logging.level = HttpLoggingInterceptor.Level.NONE
        client.addInterceptor(logging)
        return client.build()
    }

    private fun createRetrofit(httpClient: OkHttpClient): Retrofit {

        return Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(httpClient)
                .build()

    }

    private val serviceInitializer = {
        val httpclient = createHttpClient()
        val retrofit = createRetrofit(httpclient)
        retrofit.create(VisualCrossingApi::class.java)
    }

    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads still build the client
     * once.
     */
    private val serviceDelegate: Lazy<VisualCrossingApi> = lazy(serviceInitializer)

    val service: VisualCrossingApi
        get() = serviceDelegate.value


}
