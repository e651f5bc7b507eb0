/*
 * Backs a run-group screen with three lists: the group's activities, PK groups and the group's
 * PKs, each paired with a cover image. Each first load fetches covers and items together, replaces
 * the stored list, and posts a RunGroupAction carrying it. The matching load-more call appends to
 * that same list and posts it again. Load-more should therefore follow its first load, or it will
 * add to an empty or outdated list.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.home.item.activity.vm

import app.rungroup.action.RunGroupAction
import com.alvilio.horse.baselibrary.base.BaseViewModel
import com.alvilio.horse.baselibrary.base.BasicLibApplication
import com.alvilio.horse.rungroup.bean.response.RunGroupActivityData
import com.alvilio.horse.rungroup.bean.response.GarmeTraData
import com.alvilio.horse.rungroup.bean.response.GarmeTraGroupData
import app.datastore.reader.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import app.network.RunGroupRepository
import app.util.ActivityStack
import app.util.PreferenceStore

class RunGroupActivityItemViewModel: BaseViewModel<RunGroupAction>(){
    private val repository: RunGroupRepository by lazy { RunGroupRepository() }
    /**
     * Filled by loadGroupActivities and extended by loadMoreActivities; each post hands out this
     * accumulated list.
     */
    private val activityItems: ArrayList<RunGroupActivityData> by lazy { ArrayList() }
    /**
     * The image of the first cover, or "" when there are no covers or that image is null.
     */
    var activityCover: String = ""

    private val pkGroupItems: ArrayList<GarmeTraGroupData> by lazy { ArrayList() }
    private val pkItems: ArrayList<GarmeTraData> by lazy { ArrayList() }
    /**
     * Written by both loadPkGroups and loadGroupPks, so it holds whichever of them finished last.
     */
    var pkCover: String = ""

    //删除活动
    fun deleteGroupActivity(id: Int?) {
        // The loading indicator is requested; a failure shows the server message, or a fixed
        // fallback text when it has none.
        requestData(
            showLoading = true,
            request = { repository.deleteGroupActivity(id) },
            successCallback = { postEvent(RunGroupAction.DelGroupActivityAction(it)) },
            failCallback = { error ->
                setLoadState(UiState.ShowToast(error.errorMessage ?: "删除失败"))
            }
        )
    }

    //查看跑团历史活动
    fun loadGroupActivities(
        groupId: Int?
    ) {
        // The covers and activities requests are zipped, so success runs only with both results; a
        // first load clears earlier pages before adding.
        requestDataZip(
            showLoading = false,
            request = { repository.fetchGroupCovers("pk") },
            request1 = { repository.fetchGroupActivities(groupId) },
            zipMap = { covers, activities -> covers to activities },
            successCallback = { (covers, activities) ->
                activityCover = if (covers.isEmpty()) "" else covers[0].image ?: ""
                activityItems.clear()
                activityItems.addAll(activities)
                postEvent(RunGroupAction.RunGroupActivityAction(activityItems))
            }
        )
    }

    //查看跑团pk group
    fun loadPkGroups(
        type: String?
    ) {
        // Hand-built flow instead of a requestData helper, because the PK-group request needs the
        // ids returned by the first request.
        launchTask {
            collectFlow {
                repository.fetchAllGroupUsers()
            }.flatMapLatest { groups -> //这里之所以不用map 是因为后面的api返回的是flow  这里要用flatMap 将两个flow合并并展开
                collectFlow {
                    // A null runGroupId becomes 0, so the id list stays the same length as the
                    // groups. flatMapLatest cancels an unfinished inner request if the user list
                    // emits again.
                    repository.fetchPkGroups(groups.map { it.runGroupId ?: 0 }, type)
                }
            }.combine(  //将上述flow和第二条flow合并
                collectFlow {
                    // combine emits only after both flows have produced a value, then on every
                    // later value from either one.
                    repository.fetchGroupCovers("pk")
                }
            ) { pkGroups, covers ->
                covers to pkGroups
            }.flowOn(Dispatchers.IO)
                .catch { e ->
                    // 错误处理
                    val apiError = mapError(e)
                    // A 401 clears stored preferences and sends the user to login; other errors
                    // end the flow and show nothing.
                    when (apiError.errorCode) {
                        401 -> {
                            PreferenceStore.clear(BasicLibApplication.instance)
                            ActivityStack.getInstance()?.gotoLogin()
                        }
                    }
                }
                .onStart {
                }
                .onCompletion {
                    // Runs on both normal and failed completion, so the loading indicator is
                    // always turned off.
                    setLoadState(UiState.Loading(false))
                }
                .collect { (covers, pkGroups) ->
                    setLoadState(UiState.LoadingState)
                    pkCover = if (covers.isEmpty()) "" else covers[0].image ?: ""
                    // Replacing rather than appending makes this the first page that
                    // loadMorePkGroups builds on.
                    pkGroupItems.clear()
                    pkGroupItems.addAll(pkGroups)
                    postEvent(RunGroupAction.GarmeTraGroupDataAction(pkGroupItems))
                }
        }
    }

    //查看跑团PK
    fun loadGroupPks(
        groupId: Int?
    ) {
        // Same shape as loadGroupActivities, but the covers request is made without the "pk"
        // argument.
        requestDataZip(
            showLoading = false,
            request = { repository.fetchGroupCovers() },
            request1 = { repository.fetchGroupPks(groupId) },
            zipMap = { covers, pks -> covers to pks },
            successCallback = { (covers, pks) ->
                pkCover = if (covers.isEmpty()) "" else covers[0].image ?: ""
                pkItems.clear()
                pkItems.addAll(pks)
                postEvent(RunGroupAction.GarmeTraDataAction(pkItems))
            }
        )
    }

    //判断是否已经加入该跑团
    fun loadGroupUsers(
        userId: Int?,
        runGroupId: Int?
    ) {
        // On failure an empty list is posted, so the receiver gets the same event type as a
        // successful empty result.
        requestData(
            request = { repository.fetchGroupUsers(userId, runGroupId) },
            showLoading = true,
            successCallback = { postEvent(RunGroupAction.IsJoinThisRunGroupAction(it)) },
            failCallback = {
                postEvent(RunGroupAction.IsJoinThisRunGroupAction(emptyList()))
            }
        )
    }

    //跑团活动加载更多
    fun loadMoreActivities(
        groupId: Int?
    ) {
        // Only appends, so it depends on loadGroupActivities having loaded the first page.
        requestData(
            showLoading = false,
            request = { repository.fetchMoreActivities(groupId) },
            successCallback = {
                activityItems.addAll(it)
                postEvent(RunGroupAction.RunGroupActivityAction(activityItems))
            },
            failCallback = {
                setLoadState(UiState.ShowToast(it.errorMessage ?: "获取失败"))
            }
        )
    }

    //其他跑团加载更多
    fun loadMorePkGroups(
        type: String?
    ) {
        // The user groups are fetched again, and their ids (null as 0) feed the next page of PK
        // groups.
        requestDataFlatMap(
            showLoading = false,
            request = { repository.fetchAllGroupUsers() },
            flatMap = { groups ->
                repository.fetchMorePkGroups(groups.map { it.runGroupId ?: 0 }, type)
            },
            successCallback = {
                pkGroupItems.addAll(it)
                postEvent(RunGroupAction.GarmeTraGroupDataAction(pkGroupItems))
            },
            failCallback = {
                setLoadState(UiState.ShowToast(it.errorMessage ?: "获取失败"))
            }
        )
    }

    //pk加载更多
    fun loadMorePks(
        groupId: Int?
    ) {
        // Appends to pkItems, which was filled by loadGroupPks.
        requestData(
            showLoading = false,
            request = { repository.fetchMorePks(groupId) },
            successCallback = {
                pkItems.addAll(it)
                postEvent(RunGroupAction.GarmeTraDataAction(pkItems))
            },
            failCallback = {
                setLoadState(UiState.ShowToast(it.errorMessage ?: "获取失败"))
            }
        )
    }
}
