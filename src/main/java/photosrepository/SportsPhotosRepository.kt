/*
 * Pages through a run group's images from RunGroupApi and keeps the current page number between
 * calls. loadImages resets to page 1, and each refreshImages asks for the following page. Deleting
 * sends the ids inside an "in" condition list.
 */
package photosrepository

import app.api.RunGroupApi
import app.network.ServiceLocator
import com.alvilio.horse.rungroup.bean.request.DelRunGroupImagesRequest
import com.alvilio.horse.rungroup.bean.request.RunGroupImagesRequest
import com.alvilio.horse.rungroup.bean.response.RunGroupImagesData

/**
 * A run group's photos, 20 a page: loadImages loads page 1, refreshImages the next (an empty page
 * does not count).
 */
class SportsPhotosRepository {

    private var page = 1

    private val api: RunGroupApi
        get() = ServiceLocator.get(RunGroupApi::class.java)

    suspend fun loadImages(groupId: Int?, status: String?): List<RunGroupImagesData> {
        page = 1
        return images(groupId, status)
    }

    suspend fun refreshImages(groupId: Int?, status: String?): List<RunGroupImagesData> {
        page++
        return try { images(groupId, status) } catch (e: Throwable) { page--; throw e }.also { if (it.isEmpty()) page-- }
    }

    private suspend fun images(groupId: Int?, status: String?): List<RunGroupImagesData> =
        api.listRunGroupImages(RunGroupImagesRequest(page, 20, groupId, status)).data()?.data ?: emptyList()

    suspend fun deleteImages(id: List<Int>): Any? = api.deleteRunGroupImages(DelRunGroupImagesRequest(listOf("in", id))).data()
}
