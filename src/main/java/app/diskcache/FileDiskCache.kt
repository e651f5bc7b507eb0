/*
 * Wraps a buffered source so it can be read directly or written once into a temp file inside the
 * given directory, always on the system file system. The source and tempFile fields hold these two
 * states. Persisting, reading the persisted path and opening a source throw IllegalStateException
 * after close. close releases the source and deletes any temp file.
 */
package app.diskcache

import app.util.closeQuietly
import java.io.File
import okio.BufferedSource
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toOkioPath
import okio.buffer

internal class FileDiskCache(
    source: BufferedSource,
    private val directory: File,
    metadata: DiskCache.Metadata?
) : DiskCache() {

    private var source: BufferedSource? = source
    private var tempFile: Path? = null
    private var closed: Boolean = false

    init {
        require(directory.isDirectory) { "cacheDirectory must be a directory." }
    }

    @Synchronized
    override fun persistSourceToFile(): Path {
        ensureNotClosed()
        val tempFile = tempFile
        // Repeat calls return the same path without rewriting it, because the first write already
        // consumed the source.
        if (tempFile != null) return tempFile

        val path = File.createTempFile("tmp", null, directory).toOkioPath()
        fileSystem.sink(path).buffer().use { it.writeAll(source!!) }
        this.source = null
        this.tempFile = path
        return path
    }

    @Synchronized
    override fun getPersistedFile(): Path? {
        ensureNotClosed()
        return tempFile
    }

    @Synchronized
    override fun close() {
        closed = true

        source?.closeQuietly()

        val tempFile = tempFile
        if (tempFile != null) fileSystem.delete(tempFile)
    }

    @Synchronized
    override fun openSource(): BufferedSource {
        ensureNotClosed()
        val source = source
        if (source != null) return source
        // After persisting, source is null, so a new reader over the temp file is opened and kept
        // for later calls and for close.
        return fileSystem.source(tempFile!!).buffer().also { this@FileDiskCache.source = it }
    }

    override val fileSystem: FileSystem
        get() = FileSystem.SYSTEM

    override val metadata: DiskCache.Metadata? = metadata

    override fun getSource(): BufferedSource {
        return openSource()
    }

    private fun ensureNotClosed() {
        check(!closed) { "closed" }
    }
}
