/*
 * Serves bytes that already sit in a file, so persisting just returns the path and the only work
 * is opening one buffered source lazily. Every public call goes through a synchronized method;
 * after close, persistSourceToFile, getPersistedFile, openSource and getSource throw
 * IllegalStateException from check.
 */
package app.diskcache

import java.io.Closeable
import okio.BufferedSource
import okio.FileSystem
import okio.Path
import okio.buffer

/**
 * Bytes that already stand in a file: the source is opened from it on demand.
 */
internal class PathDiskCache(
    private val file: Path,
    override val fileSystem: FileSystem,
    val diskCacheKey: String?,
    private val closeable: Closeable?,
    override val metadata: DiskCache.Metadata?
) : DiskCache() {

    private var source: BufferedSource? = null
    private var closed = false

    @Synchronized
    override fun persistSourceToFile(): Path {
        ensureNotClosed()
        return file
    }

    @Synchronized
    override fun getPersistedFile(): Path? = persistSourceToFile()

    @Synchronized
    override fun openSource(): BufferedSource {
        ensureNotClosed()
        // The same source object is returned on every call until close, so a read by one caller
        // moves the position seen by the next.
        return source ?: fileSystem.source(file).buffer().also { source = it }
    }

    override fun getSource(): BufferedSource = openSource()

    @Synchronized
    override fun close() {
        closed = true
        // Each close runs inside runCatching, so a failure closing the source still lets the extra
        // closeable be closed.
        source?.let { runCatching { it.close() } }
        closeable?.let { runCatching { it.close() } }
    }

    private fun ensureNotClosed() {
        check(!closed) { "closed" }
    }
}
