package com.galrirel.image.compress.library.compressor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import com.galrirel.image.compress.library.bean.Photo
import com.galrirel.image.compress.library.callback.PickerContract
import com.galrirel.image.compress.library.config.ImageConfig
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Stand-in for the photo compressor (renamed com.galrirel.image.compress.library, not served): on a
 * worker thread, scales each photo down to the configured longer side and lowers its JPEG quality until
 * the file fits maxSize, writes the copy to the cache directory, and reports on the main thread.
 */
class PhotoCompressor private constructor(
    private val context: Context,
    private val config: ImageConfig,
    private val photos: ArrayList<Photo>,
    private val listener: PickerContract.PickerListener,
) {
    fun compress() {
        val main = Handler(Looper.getMainLooper())
        Thread {
            val error = try {
                photos.forEach(::compressOne)
                null
            } catch (e: Exception) {
                e.message ?: e.toString()
            }
            main.post {
                if (error == null) listener.onCompressSuccess(photos) else listener.onCompressFailed(photos, error)
            }
        }.start()
    }

    private fun compressOne(photo: Photo) {
        val file = File(photo.path)
        require(file.isFile) { "file not found: ${photo.path}" }
        // Decoded from the bytes: the native graphics mode cannot decode from a file's descriptor
        val bytes = file.readBytes()
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
        val longSide = maxOf(bounds.outWidth, bounds.outHeight)
        require(longSide > 0) { "not an image: ${photo.path}" }
        if (longSide <= config.unCompressNormalPixel && file.length() <= config.maxSize) {
            photo.compressPath = photo.path
            return
        }
        var bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: error("cannot decode ${photo.path}")
        if (config.enablePixelCompress && longSide > config.unCompressMinPixel && longSide > config.maxPixel) {
            val scale = config.maxPixel.toFloat() / longSide
            bitmap = Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1),
                (bitmap.height * scale).toInt().coerceAtLeast(1), true)
        }
        val out = ByteArrayOutputStream()
        var quality = 90
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
        while (config.enableQualityCompress && out.size() > config.maxSize && quality > 10) {
            quality -= 10
            out.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
        }
        val dir = if (config.cacheDir.isEmpty()) File(context.cacheDir, "compress") else File(config.cacheDir)
        dir.mkdirs()
        val target = File(dir, "compress_${System.nanoTime()}.jpg")
        target.writeBytes(out.toByteArray())
        photo.compressPath = target.path
    }

    companion object {
        @JvmStatic
        fun create(
            context: Context,
            config: ImageConfig?,
            photos: ArrayList<Photo>,
            listener: PickerContract.PickerListener,
        ) = PhotoCompressor(context, config ?: ImageConfig.builder().create(), photos, listener)
    }
}
