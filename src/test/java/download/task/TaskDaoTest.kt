package download.task

import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import task.TaskDao

/** The downloader's task table keeps a task's progress, as DownloadManager2 saves and updates it. */
@RunWith(RobolectricTestRunner::class)
class TaskDaoTest {

    // Room refuses queries on the main thread: run them on a worker, as the downloader does
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    @Test
    fun keepsATasksProgress() {
        val dao = TaskDao(RuntimeEnvironment.getApplication())
        val task = DownloadTask(1L, "a.apk", "/tmp", "http://127.0.0.1/a.apk", 0, 0, 0)
        io { dao.save(task) }
        assertEquals(listOf(1L), io { dao.queryWaiting() }.map { it.id })

        task.downloaded = 400
        task.totalSize = 1000
        task.status = 1
        io { dao.update(task) }

        val stored = io { dao.findByUrl("http://127.0.0.1/a.apk") }!!
        assertEquals(400L, stored.downloadedLength())
        assertEquals(1000L, stored.totalSize)
        assertEquals(listOf(1L), io { dao.queryDownloading() }.map { it.id })
        assertEquals(0, io { dao.queryWaiting() }.size)

        io { dao.deleteByUrl("http://127.0.0.1/a.apk") }
        assertNull(io { dao.findByUrl("http://127.0.0.1/a.apk") })
    }
}
