package progress

import android.view.View
import android.widget.ProgressBar

/**
 * Drives the web page's loading bar: shown from 0 when a page starts, following the page's progress,
 * hidden once it reaches 100.
 */
class WebProgressHelper(private var progressBar: ProgressBar?) {

    fun start() {
        progressBar?.apply {
            progress = 0
            visibility = View.VISIBLE
        }
    }

    fun setProgress(newProgress: Int) {
        progressBar?.apply {
            progress = newProgress
            visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
        }
    }

    fun destroy() {
        progressBar = null
    }
}
