/*
 * Implements DownloadTaskDao by passing each abstract query to the Dao of the shared
 * DownloaderRoomDatabase, so it can be built from a Context. The inherited helpers, such as
 * queryWaiting and the LiveData properties, reach the database through these overrides.
 */
package task

import android.content.Context
import com.galrirel.swift.downloader.library.database.DownloaderRoomDatabase
import download.task.DownloadTask
import download.task.DownloadTaskDao

/**
 * The downloaders' task store, built from a Context: each call goes to the Dao of the shared
 * DownloaderRoomDatabase.
 */
class TaskDao(context: Context) : DownloadTaskDao() {
    /**
     * Fetched once at construction, and every override below goes to this one Dao.
     */
    private val dao: DownloadTaskDao = DownloaderRoomDatabase.getInstance(context).getDownloadDao()

    override fun save(task: DownloadTask) = dao.save(task)

    override fun update(task: DownloadTask) = dao.update(task)

    override fun queryAll() = dao.queryAll()

    override fun queryByStatus(status: Int) = dao.queryByStatus(status)

    override fun liveByStatus(status: Int) = dao.liveByStatus(status)

    override fun liveByStatusNot(status: Int) = dao.liveByStatusNot(status)

    override fun findByUrl(url: String) = dao.findByUrl(url)

    override fun deleteByUrl(url: String) = dao.deleteByUrl(url)

    override fun deleteById(id: Long) = dao.deleteById(id)

    override fun cancelAll() = dao.cancelAll()
}
