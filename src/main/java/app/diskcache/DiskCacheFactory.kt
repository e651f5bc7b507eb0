/*
 * Builds DiskCache instances from either a buffered source plus a cache directory or an existing
 * file path. The Context variants get the directory from diskCacheDirectory and pass it to the
 * directory variants, which all end in FileDiskCache; the path variants end in PathDiskCache.
 * Every function carries JvmName("create"), so Java callers see one overloaded create method told
 * apart by parameter lists. The metadata-taking variants need an opt-in to ExperimentalCoilApi.
 */
package app.diskcache

import android.content.Context
import app.util.diskCacheDirectory
import coil.annotation.ExperimentalCoilApi
import java.io.Closeable
import java.io.File
import okio.BufferedSource
import okio.FileSystem
import okio.Path

@JvmName("create")
fun createFromContext(source: BufferedSource, context: Context): DiskCache {
    return createFromDirectory(source, context.diskCacheDirectory)
}

@ExperimentalCoilApi
@JvmName("create")
fun createFromContextWithMetadata(
    source: BufferedSource,
    context: Context,
    metadata: DiskCache.Metadata? = null
): DiskCache {
    return createFromDirectoryWithMetadata(source, context.diskCacheDirectory, metadata)
}

@JvmName("create")
fun createFromDirectory(source: BufferedSource, cacheDirectory: File): DiskCache {
    return createFromDirectoryWithMetadata(source, cacheDirectory, null)
}

@ExperimentalCoilApi
@JvmName("create")
fun createFromDirectoryWithMetadata(
    source: BufferedSource,
    cacheDirectory: File,
    metadata: DiskCache.Metadata? = null
): DiskCache {
    // The directory must already exist as a directory, or the FileDiskCache constructor throws
    // IllegalArgumentException.
    return FileDiskCache(source, cacheDirectory, metadata)
}

@JvmName("create")
fun createFromFile(
    file: Path,
    fileSystem: FileSystem = FileSystem.SYSTEM,
    diskCacheKey: String? = null,
    closeable: Closeable? = null
): DiskCache {
    return createFromFileWithMetadata(file, fileSystem, diskCacheKey, closeable, null)
}

@ExperimentalCoilApi
@JvmName("create")
fun createFromFileWithMetadata(
    file: Path,
    fileSystem: FileSystem = FileSystem.SYSTEM,
    diskCacheKey: String? = null,
    closeable: Closeable? = null,
    metadata: DiskCache.Metadata? = null
): DiskCache {
    return PathDiskCache(
        file = file,
        fileSystem = fileSystem,
        diskCacheKey = diskCacheKey,
        closeable = closeable,
        metadata = metadata
    )
}
