/*
 * A Room row for one download. It holds the target directory and file name, the source url, the
 * bytes written so far against the total size, and a status code that DownloadTaskDao's status
 * queries filter on.
 */
package download.task

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.io.File

/**
 * One download in the downloader's table. status: 0 not started, 1 partly written (resumed from
 * downloaded), 2 completed.
 */
@Entity(tableName = "download_task")
data class DownloadTask(
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: Long,
    @ColumnInfo(name = "file_name")
    var fileName: String,
    @ColumnInfo(name = "file_path")
    var filePath: String,
    @ColumnInfo(name = "url")
    var url: String,
    @ColumnInfo(name = "downloaded")
    var downloaded: Long,
    @ColumnInfo(name = "total_size")
    var totalSize: Long,
    @ColumnInfo(name = "status")
    var status: Int
) {
    /**
     * Joins the directory and the name with the platform separator. For example, filePath "dl" and
     * fileName "a.apk" give "dl/a.apk".
     */
    val fullPath: String
        get() = File(filePath, fileName).path

    @Ignore
    fun url(): String = url

    fun downloadedLength(): Long = downloaded
}
