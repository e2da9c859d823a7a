/*
 * After a failed upload, toasts that the photo was not loaded and hides the progress indicator.
 */
package com.telrivel.psmonitor.ui.rashdetails

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.telrivel.psmonitor.R

internal object UploadPhotoErrorAction : MvpBasePresenter.ViewAction<RashDetailsView> {
    override fun run(view: RashDetailsView) {
        view.toast(R.string.photo_not_loaded)
        view.showProgress(false)
    }
}
