/*
 * Keys URIs by their string form, but android.resource URIs also get the night-mode bits appended,
 * so light and dark resource variants are cached separately.
 */
package cachekey

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import coil.request.Options

class UriCacheKeyer : CacheKeyGenerator<Uri> {
    override fun getCacheKey(data: Uri, options: Options): String {
        return when (data.scheme) {
            ContentResolver.SCHEME_ANDROID_RESOURCE -> {
                val configurationKey =
                    options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                "$data-$configurationKey"
            }

            else -> {
                // Any other scheme, including a null one, uses the plain URI string.
                data.toString()
            }
        }
    }
}
