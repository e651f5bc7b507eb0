/*
 * Single action holding a possibly null list of run items.
 */
package app.runitem.action

import com.alvilio.horse.rungroup.bean.response.RunItemData

sealed class RunItemAction {
    data class RunItemDataAction(val response: List<RunItemData>?) : RunItemAction()
}
