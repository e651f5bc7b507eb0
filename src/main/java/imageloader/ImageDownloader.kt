package imageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Fetches an image and decodes it, on the caller's (worker) thread; null when the url is empty,
 * the server answers with an error or the bytes are no image.
 */
object ImageDownloader {
    private val client by lazy { OkHttpClient() }

    fun download(context: Context, url: String?): Bitmap? {
        if (url.isNullOrEmpty()) return null
        return runCatching {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) null
                else response.body?.bytes()?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
            }
        }.getOrNull()
    }
}
