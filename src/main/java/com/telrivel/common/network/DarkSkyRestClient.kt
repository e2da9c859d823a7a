package com.telrivel.common.network

import com.google.gson.Gson
import com.telrivel.psmonitor.BuildConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** Retrofit on the weather service; the key goes in each request's path, no session headers. */
class DarkSkyRestClient {
    private val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(BuildConfig.WEATHER_ENDPOINT)
            .client(OkHttpClient.Builder().build())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

    fun <T> createService(serviceClass: Class<T>): T = retrofit.create(serviceClass)
}
