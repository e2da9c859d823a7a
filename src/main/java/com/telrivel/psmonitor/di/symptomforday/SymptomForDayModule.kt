/*
 * Builds the daily-symptom presenter from app resources, the PmApi client and a DAO; unlike the
 * other modules it takes no Activity.
 */
package com.telrivel.psmonitor.di.symptomforday

import android.content.Context

import com.telrivel.common.db.UserDao
import com.telrivel.common.utils.SharedPrefersUtils
import com.telrivel.psmonitor.network.PmApi
import com.telrivel.psmonitor.ui.symptomforday.SymptomForDayPresenter

import dagger.Module
import dagger.Provides

import io.objectbox.BoxStore

@Module
class SymptomForDayModule {

    @ForSymptomForDay
    @Provides
    fun providesSymptomForDayPresenter(context: Context, api: PmApi, boxStore: BoxStore,
                                       prefs: SharedPrefersUtils)
            = SymptomForDayPresenter(context.resources, api, UserDao(boxStore, prefs))

}
