/*
 * Injects the shared inspiration-messages screen's presenter through a subcomponent the app
 * component builds from InspirationMessagesModule.
 */
package com.telrivel.psmonitor.ui.inspiration

import com.telrivel.common.di.inspiration.InspirationMessagesModule
import com.telrivel.common.ui.inspiration.InspirationMessagesFragmentAbs
import com.telrivel.psmonitor.app.PmApplication

class InspirationMessagesFragment : InspirationMessagesFragmentAbs() {

    override fun injectPresenter() {
        PmApplication.appComponent.plus(InspirationMessagesModule()).inject(this)
    }
}
