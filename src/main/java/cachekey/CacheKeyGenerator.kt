package cachekey

import l.l_2

/**
 * A null result means no key; both keyers here always return one.
 */
fun interface CacheKeyGenerator<T : Any> {
    fun getCacheKey(data: T, options: l_2): String?
}
