/*
 * Subcomponent under the shared @ForMood scope that injects MoodFragmentAbs and hands out the mood
 * presenter from MoodModule.
 */
package com.telrivel.psmonitor.di.mood

import com.telrivel.common.di.mood.ForMood
import com.telrivel.common.ui.mood.MoodFragmentAbs
import com.telrivel.common.ui.mood.MoodPresenterCommon
import dagger.Subcomponent

@Subcomponent(modules = [MoodModule::class])
@ForMood
interface MoodComponent {
    fun inject(fragment: MoodFragmentAbs)
    fun presenterMood(): MoodPresenterCommon
}
