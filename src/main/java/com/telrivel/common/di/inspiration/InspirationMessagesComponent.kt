/*
 * Injects InspirationMessagesFragmentAbs; its presenter is scoped ForInspirationMessages, so each
 * component instance creates it once.
 */
package com.telrivel.common.di.inspiration

import com.telrivel.common.ui.inspiration.InspirationMessagesFragmentAbs
import dagger.Subcomponent

@ForInspirationMessages
@Subcomponent(modules = [InspirationMessagesModule::class])
interface InspirationMessagesComponent {
    fun inject(fragment: InspirationMessagesFragmentAbs)
}
