/*
 * Shows the progress indicator while a photo upload runs; the done and error actions hide it.
 */
package com.telrivel.psmonitor.ui.rashdetails

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

internal object UploadPhotoLoadingAction : MvpBasePresenter.ViewAction<RashDetailsView> {
    override fun run(view: RashDetailsView) {
        view.showProgress(true)
    }
}
