/*
 * Keys files by their path, and when the flag is on appends the last-modified time as
 * "path:millis", so a rewritten file yields a new key.
 */
package cachekey

import java.io.File
import coil.request.Options

class FileCacheKeyer(@JvmField val addLastModifiedToFileCacheKey: Boolean) : CacheKeyGenerator<File> {
    override fun getCacheKey(data: File, options: Options): String {
        return if (addLastModifiedToFileCacheKey) "${data.path}:${data.lastModified()}" else data.path
    }
}
