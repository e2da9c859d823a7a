/*
 * Injects ChooseTutorialFragmentAbs without a scope; its empty module leaves every binding to the
 * parent graph.
 */
package com.telrivel.common.di.choosetutorial

import com.telrivel.common.ui.choosetutorial.ChooseTutorialFragmentAbs
import dagger.Subcomponent

@Subcomponent(modules = [ChooseTutorialModule::class])
interface ChooseTutorialComponent {
    fun inject(fragment: ChooseTutorialFragmentAbs)
}
