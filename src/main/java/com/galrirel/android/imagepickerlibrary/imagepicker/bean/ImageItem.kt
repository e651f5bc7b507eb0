package com.galrirel.android.imagepickerlibrary.imagepicker.bean

import java.io.Serializable

/**
 * A picked image: the file it was copied to, its name, MIME type and size in bytes.
 */
data class ImageItem(
    var path: String,
    var name: String? = null,
    var mimeType: String? = null,
    var size: Long = 0
) : Serializable {
    val filePath: String
        get() = path

    val imageUrl: String
        get() = path
}
