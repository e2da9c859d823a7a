/*
 * Declares the ForSearchDoctor scope and a module that builds the search-doctor presenter on the
 * shared CommonApi.
 */
package com.telrivel.common.di.searchdoctor

import com.telrivel.common.network.CommonApi
import com.telrivel.common.ui.searchdoctor.SearchDoctorPresenter
import dagger.Module
import dagger.Provides
import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ForSearchDoctor

@Module
class SearchDoctorModule {

    /**
     * Scoped, so each subcomponent instance hands out one presenter and reuses it for every
     * injection.
     */
    @ForSearchDoctor
    @Provides
    fun providesSearchDoctorPresenter(api: CommonApi) = SearchDoctorPresenter(api)
}
