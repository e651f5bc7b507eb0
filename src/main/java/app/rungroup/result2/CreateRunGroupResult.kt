package app.rungroup.result2

import com.alvilio.horse.rungroup.bean.response.RunGroupData

/**
 * Events of CreateRunGroupViewModel.
 */
sealed class CreateRunGroupResult {
    /** The user's run groups waiting for review, then the refused ones; both empty on failure. */
    data class CreateRunGroupCondition(val response: Pair<List<RunGroupData>, List<RunGroupData>>?) :
        CreateRunGroupResult()

    data class CreateRunGroupAction(val response: Any?) : CreateRunGroupResult()
}
