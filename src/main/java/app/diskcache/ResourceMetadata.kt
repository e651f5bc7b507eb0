/*
 * Metadata for a cache entry that comes from a drawable resource, identified by package name,
 * resource id and density.
 */
package app.diskcache

import androidx.annotation.DrawableRes
import coil.annotation.ExperimentalCoilApi

@ExperimentalCoilApi
class ResourceMetadata(
    val packageName: String,
    @DrawableRes val resId: Int,
    val density: Int
) : DiskCache.Metadata()
