/*
 * Reduces an upload response to its first file for the Rx chain; other files are dropped, and an
 * empty list throws, which the stream reports as an error.
 */
package com.telrivel.psmonitor.ui.rashdetails

import com.telrivel.common.model.File
import com.telrivel.common.network.entity.PhotoUploadResponse
import io.reactivex.functions.Function

internal object PhotoUploadFileMapper : Function<PhotoUploadResponse, File> {
    override fun apply(photoUploadResponse: PhotoUploadResponse): File {
        return photoUploadResponse.files[0]
    }
}
