package com.telrivel.common.network.entity

import com.telrivel.common.model.File

/** The files an upload stored, each at baseUrl + "/" + path. */
class PhotoUploadResponse(val files: List<File>)
