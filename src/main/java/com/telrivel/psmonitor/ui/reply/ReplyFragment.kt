/*
 * Connects the shared reply fragment to this app by injecting its presenter through the
 * application component and a reply module.
 */
package com.telrivel.psmonitor.ui.reply

import com.telrivel.common.di.reply.ReplyModule
import com.telrivel.common.ui.reply.ReplyFragmentAbs
import com.telrivel.psmonitor.app.PmApplication

class ReplyFragment : ReplyFragmentAbs() {
    override fun injectPresenter() {
        PmApplication.appComponent.plus(ReplyModule()).inject(this)
    }
}
