/*
 * Starts the app process: it installs multidex support, turns on crash collection, then builds the
 * singleton dependency graph and the analytics instance and keeps both in companion fields for
 * global access.
 */
package com.telrivel.psmonitor.app

import android.app.Application
import android.content.Context

import androidx.multidex.MultiDex

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telrivel.psmonitor.di.AppComponent
import com.telrivel.psmonitor.di.AppModule
import com.telrivel.psmonitor.di.DaggerAppComponent

class PmApplication : Application() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs here, before onCreate, so classes in secondary dex files can be loaded.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        appComponent = buildComponent()
        analytics = FirebaseAnalytics.getInstance(this)
    }

    private fun buildComponent(): AppComponent {
        return DaggerAppComponent.builder()
            .appModule(AppModule(this))
            .build()
    }

    companion object {
        lateinit var analytics: FirebaseAnalytics
        /**
         * Set only in onCreate; reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var appComponent: AppComponent
            private set
    }
}
