package com.galrirel.image.compress.library.bean

/**
 * Stand-in for the photo compressor's Photo (renamed com.galrirel.image.compress.library, not served):
 * the picked file and, once compressed, where the smaller copy was written.
 */
class Photo(var path: String) {
    var compressPath: String? = null

    /** The compressed copy's path (null before compression). */
    fun getAfterImagePath(): String? = compressPath

    fun getOriginalImagePath(): String = path
}
