/*
 * Drives a personal home page screen: each public method starts one repository request through the
 * inherited requestData helper and turns a success into a UserAction event. Like requests show a
 * loading state and report failures as a toast, while score log and user info loads run without
 * one and post nothing on failure. Score logs are kept between calls so that paging can extend the
 * first page.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.personalhomepage.vm

import app.datastore.reader.UiState
import app.user.UserRepository
import com.alvilio.horse.baselibrary.base.BaseViewModel
import com.alvilio.horse.rungroup.bean.response.UserScoreLogData
import user.action.UserAction

class PersonalHomePageViewModel : BaseViewModel<UserAction>() {

    private val repository by lazy {
        UserRepository()
    }

    /**
     * The same list object is passed in every UserScoreAction, so call loadScoreLogs before
     * loadMoreScoreLogs to start from a fresh first page.
     */
    private val scoreLogs by lazy {
        ArrayList<UserScoreLogData>()
    }

    /**
     * 点赞
     */
    fun likeUser(
        likeUserId: Int?,
        userId: Int?,
    ) {
        requestData(showLoading = true,
            request = {
                repository.addLike(likeUserId, userId)
            },
            successCallback = {
                postEvent(UserAction.AddLikeUserDataAction(it))
            },
            failCallback = {
                setLoadState(UiState.ShowToast(it.errorMessage ?: "点赞失败"))
            }
        )
    }

    /***
     *    获取点赞记录
     */
    fun fetchLikeUsers(
        likeUserId: Int?,
        userId: Int?,
    ) {
        // Failures fall back to the same default toast text as likeUser when the error carries no
        // message.
        requestData(showLoading = true,
            request = {
                repository.getLikeUsers(likeUserId, userId)
            },
            successCallback = {
                postEvent(UserAction.LikeUserDataAction(it))
            },
            failCallback = {
                setLoadState(UiState.ShowToast(it.errorMessage ?: "点赞失败"))
            }
        )
    }

    /**
     * 获取积分明细
     */
    fun loadScoreLogs() {
        // Clearing before adding drops all earlier pages; a failed request leaves the held list
        // untouched.
        requestData(showLoading = false,
            request = {
                repository.getScoreLogs()
            },
            successCallback = {
                scoreLogs.clear()
                scoreLogs.addAll(it)
                postEvent(UserAction.UserScoreAction(scoreLogs))
            },
            failCallback = {

            }
        )
    }

    /***
     *   加载更多积分明细
     */
    fun loadMoreScoreLogs() {
        // Results are appended with no duplicate check: 10 held items plus 10 new ones post a list
        // of 20.
        requestData(showLoading = false,
            request = {
                repository.getMoreScoreLogs()
            },
            successCallback = {
                scoreLogs.addAll(it)
                postEvent(UserAction.UserScoreAction(scoreLogs))
            },
            failCallback = {

            }
        )
    }

    /**
     * 获取用户信息
     */
    fun loadUserInfo() {
        // An empty failCallback means a failed load posts no event.
        requestData(showLoading = false,
            request = {
                repository.getCurrentUser()
            },
            successCallback = {
                postEvent(UserAction.PersonalInfoAction(it))
            },
            failCallback = {}
        )
    }
}
