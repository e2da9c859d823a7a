/*
 * Toasts that a photo was not loaded and, unlike the upload error action, leaves the progress
 * indicator as it is.
 */
package com.telrivel.psmonitor.ui.rashdetails

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.telrivel.psmonitor.R

internal object PhotoNotLoadedAction : MvpBasePresenter.ViewAction<RashDetailsView> {
    override fun run(view: RashDetailsView) {
        view.toast(R.string.photo_not_loaded)
    }
}
