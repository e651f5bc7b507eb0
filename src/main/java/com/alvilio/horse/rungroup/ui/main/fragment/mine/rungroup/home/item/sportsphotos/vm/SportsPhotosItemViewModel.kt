/*
 * Loads, pages in and deletes run-group images, keeping the loaded ones in one in-memory list.
 * loadImages replaces the list's contents and refreshImages appends to them, so a refresh
 * continues whatever the last successful load left there. Each Loaded event carries that same list
 * instance. Deletion posts a Done event and leaves the list as it is.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.home.item.sportsphotos.vm

import com.alvilio.horse.baselibrary.base.BaseViewModel
import com.alvilio.horse.rungroup.bean.response.RunGroupImagesData
import photosrepository.SportsPhotosRepository
import photosstate.SportsPhotosUiState
import app.datastore.reader.UiState

class SportsPhotosItemViewModel : BaseViewModel<SportsPhotosUiState>() {


    private val repository: SportsPhotosRepository by lazy(RepositoryFactory)

    /**
     * A single list is reused across calls. Events hold this mutable instance, so later clear or
     * addAll calls also change lists that were already posted.
     */
    private val images: ArrayList<RunGroupImagesData> by lazy(ImageListFactory)

    /**
     * Clears the list, then adds the results: with 10 images loaded, a load returning 8 leaves 8.
     * On failure an empty list is posted, but the cached images stay, so a later refresh appends
     * to them.
     */
    fun loadImages(groupId: Int?, status: String?) = requestData(
        showLoading = false,
        request = { repository.loadImages(groupId, status) },
        successCallback = {
            images.clear()
            images.addAll(it)
            postEvent(SportsPhotosUiState.Loaded(images))
        },
        failCallback = {
            postEvent(SportsPhotosUiState.Loaded(emptyList()))
        })

    // Appends the next results to the images already loaded.
    fun refreshImages(groupId: Int?, status: String?) = requestData(
        showLoading = false,
        request = { repository.refreshImages(groupId, status) },
        successCallback = {
            images.addAll(it)
            postEvent(SportsPhotosUiState.Loaded(images))
        },
        failCallback = {
            setLoadState(UiState.ShowToast(it.errorMessage ?: "获取失败"))
        })


    /**
     * This call shows loading. The deleted images stay in the list until the next loadImages. On
     * failure, a toast shows the server message or a default text.
     */
    fun deleteImages(id: List<Int>) = requestData(
        showLoading = true,
        request = { repository.deleteImages(id) },
        successCallback = { postEvent(SportsPhotosUiState.Done(it)) },
        failCallback = {
            setLoadState(UiState.ShowToast(it.errorMessage ?: "删除失败"))
        }
    )

    /**
     * Passed to lazy so the repository is built on first use.
     */
    object RepositoryFactory : Function0<SportsPhotosRepository> {
        override fun invoke() = SportsPhotosRepository()
    }

    /**
     * Supplies the empty list that backs images on first access.
     */
    object ImageListFactory : Function0<ArrayList<RunGroupImagesData>> {
        override fun invoke() = arrayListOf<RunGroupImagesData>()
    }

}
