/*
 * Room queries over the download_task table. A few concrete helpers fix the status argument to the
 * companion's codes. Every list query orders rows by id. The LiveData forms emit again whenever
 * the table changes, while the List forms read once per call.
 */
package download.task

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

/**
 * The downloader's table; the lists by status read DownloadTask's status codes.
 */
@Dao
abstract class DownloadTaskDao {
    /**
     * With REPLACE, saving a task whose id already exists overwrites that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun save(task: DownloadTask)

    /**
     * Rows are matched by primary key, so a task whose id is not in the table changes nothing.
     */
    @Update
    abstract fun update(task: DownloadTask)

    @Query("SELECT * FROM download_task ORDER BY id")
    abstract fun queryAll(): List<DownloadTask>

    @Query("SELECT * FROM download_task WHERE status = :status ORDER BY id")
    abstract fun queryByStatus(status: Int): List<DownloadTask>

    @Query("SELECT * FROM download_task WHERE status = :status ORDER BY id")
    abstract fun liveByStatus(status: Int): LiveData<List<DownloadTask>>

    @Query("SELECT * FROM download_task WHERE status != :status ORDER BY id")
    abstract fun liveByStatusNot(status: Int): LiveData<List<DownloadTask>>

    /**
     * Returns null when no row has this url. When several rows share it, LIMIT 1 returns just one
     * of them.
     */
    @Query("SELECT * FROM download_task WHERE url = :url LIMIT 1")
    abstract fun findByUrl(url: String): DownloadTask?

    @Query("DELETE FROM download_task WHERE url = :url")
    abstract fun deleteByUrl(url: String)

    @Query("DELETE FROM download_task WHERE id = :id")
    abstract fun deleteById(id: Long)

    /**
     * Deletes every row, whatever its status.
     */
    @Query("DELETE FROM download_task")
    abstract fun cancelAll()

    fun queryDownloading(): List<DownloadTask> = queryByStatus(STATUS_DOWNLOADING)

    fun queryWaiting(): List<DownloadTask> = queryByStatus(STATUS_WAITING)

    /**
     * This is a getter, so each read returns a new LiveData query. Observing the property twice
     * means two separate queries.
     */
    val downloadingLiveData: LiveData<List<DownloadTask>>
        get() = liveByStatus(STATUS_DOWNLOADING)

    val completedLiveData: LiveData<List<DownloadTask>>
        get() = liveByStatus(STATUS_COMPLETED)

    /** Every task not yet completed. */
    val finishedLiveData: LiveData<List<DownloadTask>>
        get() = liveByStatusNot(STATUS_COMPLETED)

    /**
     * These values are stored in the status column. queryWaiting, queryDownloading and the
     * LiveData properties depend on them matching DownloadTask's codes.
     */
    companion object {
        const val STATUS_WAITING = 0
        const val STATUS_DOWNLOADING = 1
        const val STATUS_COMPLETED = 2
    }
}
