/*
 * Builds Retrofit services for the API endpoint from BuildConfig, parsing JSON with Gson and
 * returning RxJava2 types. Construction gives the OkHttp builder a logging interceptor and a
 * header interceptor. Every getRetrofit call builds a fresh client from that builder and attaches
 * it to the shared Retrofit builder. resetRetrofit swaps in a new OkHttp builder and reinstalls
 * both interceptors before creating a service.
 */
package com.telrivel.psmonitor.network

import android.text.TextUtils

import com.google.gson.Gson
import com.telrivel.common.utils.SharedPrefersUtils
import com.telrivel.psmonitor.BuildConfig

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import timber.log.Timber

class PmRestClient(private val prefs: SharedPrefersUtils) {
    private val baseUrl = BuildConfig.API_ENDPOINT
    /**
     * A var so resetRetrofit can replace it, because calling initOkHttp again on the same builder
     * would add the interceptors twice.
     */
    private var httpClient: OkHttpClient.Builder = OkHttpClient.Builder()
    private val builder: Retrofit.Builder = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())

    init {
        initOkHttp()
    }

    private fun initOkHttp() {
        val interceptor = HttpLoggingInterceptor()
        val appVersion = BuildConfig.VERSION_NAME
        // Level NONE keeps the logging interceptor from writing anything.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE)
        httpClient.addInterceptor(interceptor)
        // Adds the app version and bearer token headers once a token is stored
        httpClient.addInterceptor(object : Interceptor {
            @Throws(IOException::class)
            override fun intercept(chain: Interceptor.Chain): Response {
                var request = chain.request()
                val newRequest = request.newBuilder()
                // Read on each request, so a token saved or cleared later takes effect without
                // rebuilding the client.
                val accessToken = prefs.getAccessToken()
                if (!TextUtils.isEmpty(accessToken)) {
                    Timber.d("App version header %s", String.format("android-%s", appVersion))
                    newRequest.header("app-version", String.format("android-%s", appVersion))
                    newRequest.header("Authorization", String.format("Bearer %s", accessToken))
                }
                request = newRequest.build()
                return chain.proceed(request)
            }
        })
    }

    fun getRetrofit(): Retrofit {
        return builder.client(httpClient.build()).build()
    }

    /**
     * As a public inline function it may only call public members, such as getRetrofit.
     */
    inline fun <reified T> createService(): T {
        return getRetrofit().create(T::class.java)
    }

    fun <T> createService(serviceClass: Class<T>): T {
        return getRetrofit().create(serviceClass)
    }

    fun <T> resetRetrofit(serviceClass: Class<T>): T {
        httpClient = OkHttpClient.Builder()
        initOkHttp()
        return createService(serviceClass)
    }
}
