/*
 * Holds one process-wide mutable running flag, which starts as false.
 */
package notification

object RunningState {
    var running = false
}
