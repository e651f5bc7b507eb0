/*
 * Loads the group members who can still be assigned to a PK, and how many more the PK takes from
 * the group. It also saves the chosen members as runners. Both results are posted as Event values
 * for the fragment, and failures become toast states.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.activitydetails.choosegroupmembers

import app.api.RunGroupApi
import app.datastore.reader.UiState
import app.network.ServiceLocator
import com.alvilio.horse.baselibrary.base.BaseViewModel
import com.alvilio.horse.rungroup.bean.request.AddGarmeTraUserRequest
import com.alvilio.horse.rungroup.bean.response.RunGroupUserData

/**
 * 指派成员: the group's members not yet in the PK, how many more the PK takes from the group, and
 * saving the leader's picks as the group's PK runners.
 */
class ChooseGroupMembersViewModel : BaseViewModel<ChooseGroupMembersViewModel.Event>() {

    /**
     * Loaded carries the candidates and room. Saved carries nothing; the fragment reacts to it by
     * leaving.
     */
    sealed class Event {
        data class Loaded(val members: List<RunGroupUserData>, val room: Int) : Event()
        object Saved : Event()
    }

    private val api get() = ServiceLocator.get(RunGroupApi::class.java)

    fun loadMembers(pkId: Int, groupId: Int) {
        // The request makes three calls in sequence: the PK by id, its runners from this group,
        // and the group's "normal" members. The list calls ask for Int.MAX_VALUE rows, so each
        // returns its whole list in one page. Candidates are the members whose userId is not
        // already a runner, and room is registerNum minus the runner count. For example,
        // registerNum 5 and 3 runners give room 2. A missing PK gives 0 - 3 = -3.
        requestData(
            showLoading = false,
            request = {
                val pk = api.listGarmeTras(mapOf("id" to pkId)).data()?.data?.firstOrNull()
                val runners = api.listGarmeTraUsers(mapOf("page" to 1, "rows" to Int.MAX_VALUE, "pk_id" to pkId,
                    "group_id" to groupId)).data()?.data ?: emptyList()
                val members = api.queryRunGroupUsers(mapOf("page" to 1, "rows" to Int.MAX_VALUE, "run_group_id" to groupId,
                    "run_group_user.status" to "normal")).data()?.data ?: emptyList()
                Event.Loaded(members.filter { m -> runners.none { it.userId == m.userId } }, (pk?.registerNum ?: 0) - runners.size)
            },
            successCallback = { postEvent(it) },
            failCallback = { setLoadState(UiState.ShowToast(it.errorMessage ?: "获取失败")) }
        )
    }

    fun savePicks(pkId: Int, groupId: Int, userIds: List<Int?>) {
        // Adds one runner per call, in list order. Saved is posted only after the whole block has
        // finished.
        requestData(
            showLoading = true,
            request = { userIds.forEach { api.addGarmeTraUser(AddGarmeTraUserRequest(pkId, it, groupId)).data() } },
            successCallback = { postEvent(Event.Saved) },
            failCallback = { setLoadState(UiState.ShowToast(it.errorMessage ?: "指派失败")) }
        )
    }
}
