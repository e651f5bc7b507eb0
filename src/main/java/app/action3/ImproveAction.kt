/*
 * Closed set of improve results; its only case wraps an untyped response.
 */
package app.action3

sealed class ImproveAction {

  data class ImproveInformationAction(
    val response: Any?
  ) : ImproveAction()
}
