/*
 * Dagger subcomponent injecting SurveyFragmentAbs from SurveyModule under the ForSurvey scope.
 */
package com.telrivel.common.di.survey

import com.telrivel.common.ui.survey.SurveyFragmentAbs
import dagger.Subcomponent

@ForSurvey
@Subcomponent(modules = [SurveyModule::class])
interface SurveyComponent {
    fun inject(fragment: SurveyFragmentAbs)
}
