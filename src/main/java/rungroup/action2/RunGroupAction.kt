package rungroup.action2

import com.alvilio.horse.rungroup.bean.response.RunGroupActivityUserData
import com.alvilio.horse.rungroup.bean.response.RunGroupUserData

/**
 * Every action carries a nullable response, so handlers must treat null as no data.
 */
internal sealed class RunGroupAction {
    //最近参与跑团数据
    data class JoinThisRunGroupAction (val response: List<RunGroupUserData>?) : RunGroupAction()
    //取消   入场    自由跑-取消跑团
    data class RunGroupActivityUserAction (val response: Pair<List<RunGroupActivityUserData>,List<RunGroupActivityUserData>>?) : RunGroupAction()

    data class AddRunGroupActivityUserAction (val response: Any?) : RunGroupAction()

    data class  CancelActivityAction(val response: Any?):  RunGroupAction()
}
