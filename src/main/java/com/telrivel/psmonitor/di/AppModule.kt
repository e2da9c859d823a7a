/*
 * Supplies AppComponent's singleton bindings from the PmApplication passed in, which also serves
 * as the Context. The preferences wrapper feeds both API client providers, and the context feeds
 * the ObjectBox store.
 */
package com.telrivel.psmonitor.di

import android.content.Context

import com.telrivel.common.model.MyObjectBox
import com.telrivel.common.network.CommonApi
import com.telrivel.common.utils.RxBus
import com.telrivel.common.utils.SharedPrefersUtils
import com.telrivel.psmonitor.app.PmApplication
import com.telrivel.psmonitor.network.PmApi
import com.telrivel.psmonitor.network.PmRestClient

import dagger.Module
import dagger.Provides

import io.objectbox.BoxStore

import javax.inject.Singleton

@Module
class AppModule(private val app: PmApplication) {

    @Provides
    @Singleton
    fun providesContext(): Context {
        return app
    }

    @Provides
    @Singleton
    fun providesSharedPreferences(): SharedPrefersUtils {
        return SharedPrefersUtils(app)
    }

    @Provides
    @Singleton
    fun providesCommonApiClient(prefs: SharedPrefersUtils): CommonApi {
        // Each API provider builds its own PmRestClient from the shared prefs, and @Singleton
        // limits each result to one instance.
        return PmRestClient(prefs).getRetrofit().create(CommonApi::class.java)
    }

    @Provides
    @Singleton
    fun providesRmApiClient(prefs: SharedPrefersUtils): PmApi {
        return PmRestClient(prefs).getRetrofit().create(PmApi::class.java)
    }

    // Builds the ObjectBox store from the application context
    @Provides
    @Singleton
    fun providesBoxStore(context: Context): BoxStore {
        return MyObjectBox.builder()
            .androidContext(context)
            .build()
    }

    @Provides
    @Singleton
    fun providesRxBus(): RxBus {
        // Built once, so every injection point receives this same bus.
        return RxBus()
    }
}
