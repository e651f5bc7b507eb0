/*
 * Wraps the outcome of each run-group operation in its own subclass of a sealed hierarchy, so a
 * `when` over RunGroupResult can cover every case. Each response is nullable, and consumers must
 * handle null.
 */
package app.rungroup.result

import com.alvilio.horse.rungroup.bean.response.ClusteringConditionsData
import com.alvilio.horse.rungroup.bean.response.RunGroupData
import com.alvilio.horse.rungroup.bean.response.RunGroupNoticeData
import com.alvilio.horse.rungroup.bean.response.RunGroupUserData
import com.alvilio.horse.rungroup.bean.response.UserInfoData

sealed class RunGroupResult {
    data class CreateRunGroup(val response: List<RunGroupData>?): RunGroupResult()
    data class JoinRunGroup(val response: List<RunGroupUserData>?): RunGroupResult()
    /**
     * The Pair holds group data first and user info second; the Pair may be null, but its two
     * lists are not.
     */
    data class FindRunGroupByIdAndGetUserInfo(val response: Pair<List<RunGroupData>,List<UserInfoData>>?): RunGroupResult()
    data class ClusteringConditionsAndNotice(val response: Pair<List<ClusteringConditionsData>,List<RunGroupNoticeData>>?): RunGroupResult()

    data class ClusteringConditions(val response: List<ClusteringConditionsData>?): RunGroupResult()


    /**
     * Both Pair elements hold notice data, so they differ only by position.
     */
    data class RunGroupNoticeByStatus(val response: Pair<List<RunGroupNoticeData>,List<RunGroupNoticeData>>?): RunGroupResult()

    /**
     * These untyped Any? responses must be cast or ignored by callers.
     */
    data class AddRunGroupNotice(val response: Any?): RunGroupResult()
    data class DelRunGroupNoticeById(val response: Any?): RunGroupResult()
    data class JoinOrExitRunGroupAction(val response: Any?): RunGroupResult()
    /**
     * Same payload type as JoinRunGroup, yet a separate subclass, so `when` branches can tell the
     * two apart.
     */
    data class JoinThisRunGroupAction(val response: List<RunGroupUserData>?): RunGroupResult()



}
