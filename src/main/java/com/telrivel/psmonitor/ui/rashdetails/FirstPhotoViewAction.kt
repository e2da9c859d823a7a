/*
 * Shows the first photo of the presenter's current body point on the view, once an upload has
 * stored its address there.
 */
package com.telrivel.psmonitor.ui.rashdetails

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

internal class FirstPhotoViewAction constructor(private val observer: UploadPhotoObserver) : MvpBasePresenter.ViewAction<RashDetailsView> {
    override fun run(view: RashDetailsView) {
        val baseUrl = observer.presenter.mPointOfBody?.image1BaseUrl
        val path = observer.presenter.mPointOfBody?.image1Path
        if (!baseUrl.isNullOrEmpty() && !path.isNullOrEmpty()) {
            // The address joins base and path with one slash, so base "a" and path "b/c.jpg" give
            // "a/b/c.jpg".
            view.initPhotoFirstView("${observer.presenter.mPointOfBody?.image1BaseUrl}/${observer.presenter.mPointOfBody?.image1Path}")
        }
    }
}
