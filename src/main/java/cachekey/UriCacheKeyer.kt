package cachekey

import android.content.ContentResolver
import android.net.Uri
import l.l_2
import q.i_2

class UriCacheKeyer : CacheKeyGenerator<Uri> {
    override fun getCacheKey(data: Uri, options: l_2): String {
        return when (data.scheme) {
            // Resource URIs are keyed with a configuration-derived suffix, so the same URI under
            // another configuration gets its own key.
            ContentResolver.SCHEME_ANDROID_RESOURCE -> {
                val configurationKey =
                    i_2.r(options.g().resources.configuration)
                "$data-$configurationKey"
            }

            else -> {
                data.toString()
            }
        }
    }
}
