/*
 * Shared notification constants: channel identity, two notification ids and the progress maximum.
 */
package notification2

const val CHANNEL_ID = "NotificationSender"
const val CHANNEL_NAME = "download"
const val PROGRESS_NOTIFICATION_ID = 2234
const val COMPLETE_NOTIFICATION_ID = 2277
const val MAX_PROGRESS = 100
