/*
 * Wraps an unread message count as the only MessageAction variant.
 */
package app.message.action

sealed class MessageAction {
    data class UnReadMessageCount(val response: Int) : MessageAction()
}
