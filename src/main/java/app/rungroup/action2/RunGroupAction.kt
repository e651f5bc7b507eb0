/*
 * Closed set of run-group results, each wrapping one nullable response. Activity creation and PK
 * sending carry an untyped value, the set query carries a list, point-PK and PK creation carry
 * strings, and point-PK sending carries an int.
 */
package app.rungroup.action2

import com.alvilio.horse.rungroup.bean.response.RunGroupSetData

sealed class RunGroupAction {

  data class CreateRunGroupActivityAction(
    val response: Any?
  ) : RunGroupAction()

  data class RunGroupSetAction(
    val response: List<RunGroupSetData>?
  ) : RunGroupAction()

  data class CreatePointPKAction(
    val response: String?
  ) : RunGroupAction()

  data class SendPointPKAction(
    val response: Int?
  ) : RunGroupAction()

  data class CreatePKAction(
    val response: String?
  ) : RunGroupAction()

  data class SendPKAction(
    val response: Any?
  ) : RunGroupAction()
}
