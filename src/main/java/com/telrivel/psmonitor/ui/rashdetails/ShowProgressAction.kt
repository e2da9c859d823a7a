/*
 * Stateless singleton view action that turns the view's progress indicator on, so one shared
 * instance serves every call.
 */
package com.telrivel.psmonitor.ui.rashdetails

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

object ShowProgressAction : MvpBasePresenter.ViewAction<RashDetailsView> {
    override fun run(view: RashDetailsView) {
        view.showProgress(true)
    }
}
