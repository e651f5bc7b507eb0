package app.diskcache

import java.io.Closeable
import okio.BufferedSource
import okio.FileSystem
import okio.Path

/**
 * An image's bytes, either as a source to read or as a file on [fileSystem]; closing it releases
 * both. The factories in DiskCacheFactory build one from a source or from a file.
 */
abstract class DiskCache : Closeable {

    abstract val fileSystem: FileSystem

    abstract val metadata: Metadata?

    /** The bytes as a file, written from the source on first call. */
    abstract fun persistSourceToFile(): Path

    /** The file, if the bytes stand in one already. */
    abstract fun getPersistedFile(): Path?

    abstract fun openSource(): BufferedSource

    abstract fun getSource(): BufferedSource

    /** What the bytes were made from, for decoders that read it instead of the bytes. */
    abstract class Metadata
}
