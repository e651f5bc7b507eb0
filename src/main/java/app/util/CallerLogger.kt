package app.util

import android.util.Log
import app.datastore.reader.UserPrefs

/**
 * The caller fields are shared and overwritten on every call. They only reflect the most recent
 * logging call.
 */
object CallerLogger {
    const val TAG = "LYB"
    var callerFileName: String? = null
    var callerMethodName: String? = null
    var callerLineNumber = 0

    /**
     * Warning level: records the caller and formats the message.
     *
     * @param message log message
     */
    fun logWarning(message: String) {
        // This check comes first, so no stack trace is built when logging is off.
        if (!isEnabled()) return
        val sElements =
            Throwable().stackTrace
        recordCaller(sElements)
        Log.w(TAG, "$callerFileName：：" + formatMessage(message))
    }

    /**
     * Debug level: records the caller and formats the message.
     *
     * @param message log message
     */
    fun logDebug(message: String) {
        if (!isEnabled()) return
        val sElements =
            Throwable().stackTrace
        recordCaller(sElements)
        Log.d(TAG, "$callerFileName：：" + formatMessage(message))
    }

    /**
     * Error level: records the caller and formats the message.
     *
     * @param message log message
     */
    fun logError(message: String) {
        if (!isEnabled()) return
        val sElements =
            Throwable().stackTrace
        recordCaller(sElements)
        Log.e(TAG, "$callerFileName：：" + formatMessage(message))
    }

    /**
     * Info level: records the caller and formats the message.
     *
     * @param message log message
     */
    fun logInfo(message: String) {
        if (!isEnabled()) return
        val sElements =
            Throwable().stackTrace
        recordCaller(sElements)
        Log.i(TAG, "$callerFileName：：" + formatMessage(message))
    }

    /**
     * Long message: records the caller and splits the message into chunks of at most 4000 chars.
     *
     * @param message log message
     */
    fun logLong(message: String) {
        // Chunks are taken as half-open ranges. For example, 9000 chars gives [0,4000),
        // [4000,8000) and [8000,9000).
        val maxLogSize = 4000
        if (!isEnabled()) return
        val sElements =
            Throwable().stackTrace
        recordCaller(sElements)
        val msg = callerFileName + "：：" + formatMessage(message)
        if (msg.length > maxLogSize) {
            var i = 0
            while (i < msg.length) {
                val end =
                    if (i + maxLogSize < msg.length) i + maxLogSize else msg.length
                Log.i(TAG, msg.substring(i, end))
                i = end
            }
        } else {
            Log.i(TAG, msg)
        }
    }

    /**
     * Log what a terrible failure log.
     *
     * @param message log message
     */
    fun logWtf(message: String) {
        if (!isEnabled()) return
        val sElements =
            Throwable().stackTrace
        recordCaller(sElements)
        Log.wtf(TAG, "$callerFileName：：" + formatMessage(message))
    }

    /**
     * Verbose level: records the caller and formats the message.
     *
     * @param message log message
     */
    fun logTrace(message: String) {
        if (!isEnabled()) return
        val sElements =
            Throwable().stackTrace
        recordCaller(sElements)
        Log.v(TAG, "$callerFileName：：" + formatMessage(message))
    }

    fun formatMessage(log: String): String {
        return "[$callerMethodName:$callerLineNumber]==$log"
    }

    fun recordCaller(sElements: Array<StackTraceElement>) {
        // Index 0 is the log method itself and index 1 is its caller. This holds only if the
        // Throwable is created directly inside the log method.
        callerFileName = sElements[1].fileName
        callerMethodName = sElements[1].methodName
        callerLineNumber = sElements[1].lineNumber
    }

    fun isEnabled(): Boolean {
        // Logging is tied to the debug-build flag.
        return UserPrefs.debugBuild
    }
}
