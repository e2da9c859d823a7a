/*
 * Dagger subcomponent injecting TutorialFragmentAbs; it has no scope annotation and an empty
 * module.
 */
package com.telrivel.common.di.tutorial

import com.telrivel.common.ui.tutorial.TutorialFragmentAbs
import dagger.Subcomponent

@Subcomponent(modules = [TutorialModule::class])
interface TutorialComponent {
    fun inject(fragment: TutorialFragmentAbs)
}
