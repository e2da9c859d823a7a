/*
 * Takes the file returned by a photo upload and records it on the presenter's current body point,
 * in the first or second photo slot chosen at construction. On success it hides progress, stores
 * base URL, path and time in that slot, then queues the matching view action, which reads the slot
 * back to build the photo address. On failure it runs the base observer's handling and then shows
 * the error toast.
 */
package com.telrivel.psmonitor.ui.rashdetails

import com.telrivel.common.model.File
import com.telrivel.common.utils.BaseObserver
import com.telrivel.common.utils.BaseUtils
import org.joda.time.DateTime

class UploadPhotoObserver constructor(
        internal val presenter: RashDetailsPresenter,
        private val isFirstPhoto: Boolean
) : BaseObserver<File>() {
    override fun onNext(fileResponse: File) {
        // Progress is hidden before the slot is written, so it goes away even when nothing can be
        // stored.
        presenter.ifViewAttached(UploadPhotoDoneAction)
        // If the body point is null, nothing is stored and the view action finds no address, so no
        // photo is shown.
        if (isFirstPhoto) {
            presenter.mPointOfBody?.image1BaseUrl = fileResponse.baseUrl
            presenter.mPointOfBody?.image1Path = fileResponse.path
            // The time recorded is when the upload response arrives.
            presenter.mPointOfBody?.image1Time = BaseUtils.getStringDateForPhotoResponse(DateTime.now())
            presenter.ifViewAttached(FirstPhotoViewAction(this))
        } else {
            presenter.mPointOfBody?.image2BaseUrl = fileResponse.baseUrl
            presenter.mPointOfBody?.image2Path = fileResponse.path
            presenter.mPointOfBody?.image2Time = BaseUtils.getStringDateForPhotoResponse(DateTime.now())
            presenter.ifViewAttached(SecondPhotoViewAction(this))
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        presenter.ifViewAttached(UploadPhotoErrorAction)
    }
}
