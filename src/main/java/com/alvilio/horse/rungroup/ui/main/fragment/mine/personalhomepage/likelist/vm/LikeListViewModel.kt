/*
 * Loads the users behind a like list through LikeService into one shared userList. loadLikeUsers
 * replaces the list and total, while loadLikeList appends; both post ListLoaded with the same list
 * object and show any failure as a toast, with no loading indicator.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.personalhomepage.likelist.vm

import com.alvilio.horse.baselibrary.base.BaseViewModel
import com.alvilio.horse.rungroup.bean.response.LikeUserData
import com.alvilio.horse.rungroup.bean.response.LikeUserResponse
import app.datastore.reader.UiState
import service.LikeService
import uistate.LikeUiState

class LikeListViewModel : BaseViewModel<LikeUiState>() {

    private val likeService by lazy { LikeService() }

    /**
     * One instance for the ViewModel's life; every ListLoaded event carries this same object, so
     * whoever holds it sees later changes.
     */
    val userList by lazy { ArrayList<LikeUserData>() }

    /**
     * Only loadLikeUsers sets this, using 0 when the response or its total is null.
     */
    var total = 0

    fun loadLikeUsers(likeUserId: Int?) {
        // A null response still clears the list and posts an empty ListLoaded.
        requestData(
            showLoading = false,
            request = { likeService.fetchLikeUsers(likeUserId) },
            successCallback = { response: LikeUserResponse? ->
                total = response?.total ?: 0
                userList.clear()
                userList.addAll(response?.data ?: emptyList())
                postEvent(LikeUiState.ListLoaded(userList))
            },
            failCallback = { apiResult ->
                setLoadState(UiState.ShowToast(apiResult.errorMessage ?: "获取失败"))
            }
        )
    }

    // Appends the next page of users to the current list.
    fun loadLikeList(likeUserId: Int?) {
        // Neither clears userList nor updates total; the service asks for the page after the last
        // one loaded, so no user is listed twice.
        requestData(
            showLoading = false,
            request = { likeService.fetchLikeUserList(likeUserId) },
            successCallback = { list: List<LikeUserData> ->
                userList.addAll(list)
                postEvent(LikeUiState.ListLoaded(userList))
            },
            failCallback = { apiResult ->
                setLoadState(UiState.ShowToast(apiResult.errorMessage ?: "获取失败"))
            }
        )
    }

}
