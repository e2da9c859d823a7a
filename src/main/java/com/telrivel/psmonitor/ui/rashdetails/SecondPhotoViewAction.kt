/*
 * Shows the second photo of the presenter's current body point on the view, once an upload has
 * stored its address there.
 */
package com.telrivel.psmonitor.ui.rashdetails

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

internal class SecondPhotoViewAction constructor(private val observer: UploadPhotoObserver) : MvpBasePresenter.ViewAction<RashDetailsView> {
    override fun run(view: RashDetailsView) {
        val baseUrl = observer.presenter.mPointOfBody?.image2BaseUrl
        val path = observer.presenter.mPointOfBody?.image2Path
        if (!baseUrl.isNullOrEmpty() && !path.isNullOrEmpty()) {
            // Nothing is shown unless both parts are non-empty; base "a" and path "b/c.jpg" give
            // "a/b/c.jpg".
            view.initPhotoSecondView("${observer.presenter.mPointOfBody?.image2BaseUrl}/${observer.presenter
                    .mPointOfBody?.image2Path}")
        }
    }
}
