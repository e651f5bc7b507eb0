/*
 * Builds and shows toasts from a ToastConfig with the Application that init stored. Each show call
 * cancels the toast shown last. Building and showing the toast always happen on the main looper:
 * inline when the caller is already on it, otherwise posted through a lazily made main-thread
 * handler. Params pick a custom layout and position; without them the platform's plain text toast
 * is used.
 */
package toast

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

/**
 * Shows the app's toasts, on the main thread, one at a time (a new toast replaces the last).
 */
object ToastManager {

    private var application: Application? = null
    /**
     * The toast shown last, cancelled before the next one shows. It is read and written only
     * inside the runnable, so only on the main thread.
     */
    private var current: Toast? = null
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    fun init(application: Application) {
        this.application = application
    }

    /** An empty message, or a call before init, shows nothing. */
    fun show(config: ToastConfig) {
        val context = application ?: return
        val message = config.message
        if (message.isNullOrEmpty()) return
        val post = Runnable {
            current?.cancel()
            val params = config.params
            // The custom layout is used only when params are set and inflating their layout
            // succeeds. Any inflation failure falls back to the plain toast below.
            val layout = params?.let { runCatching { LayoutInflater.from(context).inflate(it.layoutRes, null) }.getOrNull() }
            val toast = if (layout != null && params != null) {
                @Suppress("DEPRECATION")
                Toast(context).apply {
                    view = layout
                    duration = Toast.LENGTH_SHORT
                    // The message goes into the first TextView found depth-first. A layout without
                    // one shows with no text.
                    firstTextView(layout)?.text = message
                    setGravity(params.gravity, params.xOffset, params.yOffset)
                }
            } else {
                Toast.makeText(context, message, Toast.LENGTH_SHORT)
            }
            current = toast
            toast.show()
        }
        if (Looper.myLooper() == Looper.getMainLooper()) post.run() else handler.post(post)
    }

    private fun firstTextView(view: View): TextView? {
        if (view is TextView) return view
        // Depth-first in child order: a match anywhere under an earlier child wins over later
        // children.
        if (view is ViewGroup) for (i in 0 until view.childCount) firstTextView(view.getChildAt(i))?.let { return it }
        return null
    }
}
