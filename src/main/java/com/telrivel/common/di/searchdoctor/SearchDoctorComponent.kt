/*
 * Dagger subcomponent that fills a SearchDoctorFragmentAbs's injected members from
 * SearchDoctorModule.
 */
package com.telrivel.common.di.searchdoctor

import com.telrivel.common.ui.searchdoctor.SearchDoctorFragmentAbs
import dagger.Subcomponent

@ForSearchDoctor
@Subcomponent(modules = [SearchDoctorModule::class])
interface SearchDoctorComponent {
    fun inject(fragment: SearchDoctorFragmentAbs)
}
