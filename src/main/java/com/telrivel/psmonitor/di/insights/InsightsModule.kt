/*
 * Supplies the insights presenter with no Activity dependency, using only BoxStore, prefs and
 * PmApi from the parent graph.
 */
package com.telrivel.psmonitor.di.insights

import com.telrivel.common.db.UserDao
import com.telrivel.common.ui.insights.InsightsPresenterAbs
import com.telrivel.common.utils.SharedPrefersUtils
import com.telrivel.psmonitor.network.PmApi
import com.telrivel.psmonitor.ui.insights.InsightsPresenter
import dagger.Module
import dagger.Provides
import io.objectbox.BoxStore

@Module
class InsightsModule {

    /**
     * Scoped, so each component instance builds one presenter and the one UserDao wrapped inside
     * it.
     */
    @ForInsights
    @Provides
    fun providesPresenter(
        boxStore: BoxStore,
        prefs: SharedPrefersUtils,
        api: PmApi
    ): InsightsPresenterAbs = InsightsPresenter(UserDao(boxStore, prefs), api)
}
