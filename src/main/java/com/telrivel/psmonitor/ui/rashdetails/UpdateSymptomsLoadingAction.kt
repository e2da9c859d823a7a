/*
 * Shows the progress indicator while a symptoms update runs; the success and error actions hide
 * it.
 */
package com.telrivel.psmonitor.ui.rashdetails

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

internal object UpdateSymptomsLoadingAction : MvpBasePresenter.ViewAction<RashDetailsView> {
    override fun run(view: RashDetailsView) {
        view.showProgress(true)
    }
}
