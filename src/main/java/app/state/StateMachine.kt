package app.state

/**
 * Whether the downloader may start the next task (idle) or is cancelling or stopping (busy).
 */
class StateMachine {
    @Volatile
    private var idle = true

    fun markBusy() {
        idle = false
    }

    fun markIdle() {
        idle = true
    }

    fun isIdle(): Boolean = idle
}
