/*
 * Binds the common EnterMedicationsPresenter to EnterTreatmentsPresenter. Every dependency comes
 * from the parent graph, so the module needs no constructor arguments.
 */
package com.telrivel.psmonitor.di.entertreatments

import com.telrivel.common.db.UserDao
import com.telrivel.common.network.CommonApi
import com.telrivel.common.ui.entermedications.EnterMedicationsPresenter
import com.telrivel.common.utils.SharedPrefersUtils
import com.telrivel.psmonitor.network.PmApi
import com.telrivel.psmonitor.ui.entertreatments.EnterTreatmentsPresenter

import dagger.Module
import dagger.Provides

import io.objectbox.BoxStore

@Module
class EnterTreatmentsModule {
    /**
     * The UserDao is built inline and is not a binding of its own, so only this presenter holds
     * it. The scope makes the presenter itself one per component.
     */
    @ForEnterTreatments
    @Provides
    fun providesEnterMedicationsPresenter(
        boxStore: BoxStore,
        prefs: SharedPrefersUtils,
        pmApi: PmApi,
        commonApi: CommonApi,
    ): EnterMedicationsPresenter = EnterTreatmentsPresenter(pmApi, UserDao(boxStore, prefs), commonApi)
}
