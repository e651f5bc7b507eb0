package cachekey

import java.io.File
import l.l_2

class FileCacheKeyer(@JvmField val addLastModifiedToFileCacheKey: Boolean) : CacheKeyGenerator<File> {
    override fun getCacheKey(data: File, options: l_2): String {
        // With the flag on, a file edited in place gets a new key, e.g. "/a.png:12345"; a missing
        // file ends in ":0".
        return if (addLastModifiedToFileCacheKey) "${data.path}:${data.lastModified()}" else data.path
    }
}
