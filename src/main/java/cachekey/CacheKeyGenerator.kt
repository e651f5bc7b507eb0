/*
 * Single-method contract that maps data plus Coil request options to an optional cache key.
 */
package cachekey

import coil.request.Options

fun interface CacheKeyGenerator<T : Any> {
    fun getCacheKey(data: T, options: Options): String?
}
