package com.galrirel.image.compress.library.config

/**
 * Stand-in for the photo compressor's configuration (not served). Pixels are the longer side of the
 * image; sizes are bytes; an empty cacheDir means the app's cache directory.
 */
class ImageConfig private constructor(builder: Builder) {
    val unCompressMinPixel = builder.unCompressMinPixel
    val unCompressNormalPixel = builder.unCompressNormalPixel
    val maxPixel = builder.maxPixel
    val maxSize = builder.maxSize
    val enablePixelCompress = builder.enablePixelCompress
    val enableQualityCompress = builder.enableQualityCompress
    val enableReserveRaw = builder.enableReserveRaw
    val cacheDir = builder.cacheDir
    val showCompressDialog = builder.showCompressDialog

    class Builder {
        internal var unCompressMinPixel = 1000
        internal var unCompressNormalPixel = 2000
        internal var maxPixel = 1200
        internal var maxSize = 200 * 1024
        internal var enablePixelCompress = true
        internal var enableQualityCompress = true
        internal var enableReserveRaw = true
        internal var cacheDir = ""
        internal var showCompressDialog = false

        /** Images whose longer side is at most this keep their pixels. */
        fun setUnCompressMinPixel(pixel: Int) = apply { unCompressMinPixel = pixel }

        /** Images whose longer side is at most this and whose file is within maxSize are left as they are. */
        fun setUnCompressNormalPixel(pixel: Int) = apply { unCompressNormalPixel = pixel }

        fun setMaxPixel(pixel: Int) = apply { maxPixel = pixel }

        fun setMaxSize(bytes: Int) = apply { maxSize = bytes }

        fun enablePixelCompress(enable: Boolean) = apply { enablePixelCompress = enable }

        fun enableQualityCompress(enable: Boolean) = apply { enableQualityCompress = enable }

        fun enableReserveRaw(enable: Boolean) = apply { enableReserveRaw = enable }

        fun setCacheDir(dir: String) = apply { cacheDir = dir }

        fun setShowCompressDialog(show: Boolean) = apply { showCompressDialog = show }

        fun create() = ImageConfig(this)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
