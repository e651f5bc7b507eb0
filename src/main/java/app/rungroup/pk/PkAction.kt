/*
 * Defines a closed set of result messages for the run-group PK feature, with each case wrapping
 * one nullable response payload. Because the class is sealed, a `when` over a PkAction can cover
 * every case without an else branch, and the data classes compare by their payload.
 */
package app.rungroup.pk

import com.alvilio.horse.rungroup.bean.response.RunGroupData
import com.alvilio.horse.rungroup.bean.response.GarmeTraGroupData
import com.alvilio.horse.rungroup.bean.response.GarmeTraUserData
import com.alvilio.horse.rungroup.bean.response.RunGroupUserData

/**
 * A null payload is allowed in every case. Cases typed `Any?` carry no usable result type, so
 * receivers can only check whether the payload is null. The Pair in PKGameDetailsAction joins a
 * group list with a Boolean.
 */
sealed class PkAction {
    /** 跑团列表*/
    data class RunGroupDataAction(val response:List<RunGroupData>?):PkAction()

    /*发起PK*/
    data class SendPKAction(val response: Any?):PkAction()

    /*查询PK跑团*/
    data class FindGarmeTraGroupAction(val response: List<GarmeTraGroupData>?):PkAction()

    /*PK记录*/
    data class GarmeTraGroupListAction(val response: List<GarmeTraGroupData>?):PkAction()

    /*删除PK参与人员*/
    data class DelGarmeTraUserAction(val response: Any?):PkAction()

    /***添加PK参与人员**/
    data class AddGarmeTraUserAction(val response: Any?):PkAction()

    /***更新跑团PK**/
    data class UpdateGarmeTraAction(val response: Any?):PkAction()

    /**是否加入了跑团**/
    data class IsJoinRunGroupAction(val response: List<RunGroupUserData>?):PkAction()

    /**查询PK人员入口**/
    data class FindPkUserEntryAction(val response: Boolean?):PkAction()

    /**跑团PK人员**/
    data class MyRunGroupUserListAction(val response: List<GarmeTraUserData>?):PkAction()

    /**PK活动详情**/
    data class PKGameDetailsAction(val response: Pair<List<GarmeTraGroupData>,Boolean>?):PkAction()
}
