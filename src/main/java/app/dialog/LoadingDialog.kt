package app.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import com.alvilio.horse.baselibrary.view.dialog.BaseDialog

/**
 * A screen's load state: a "please wait" dialog while loading, a toast for errors and messages,
 * and, given the screen's refresh layout, the end of its refresh / load-more once a load ends.
 */
class LoadingDialog @JvmOverloads constructor(
    private val context: Context,
    private val refreshLayout: View? = null
) {

    enum class State { CONTENT, LOADING, EMPTY, ERROR }

    var state = State.CONTENT
        private set

    private var message: CharSequence = "请稍后..."
    private var dialog: BaseDialog? = null
    private var messageView: TextView? = null

    val isShowing: Boolean get() = dialog?.isShowing == true

    fun setMessage(msg: CharSequence?) {
        message = msg ?: ""
        messageView?.text = message
    }

    /** Shows the waiting dialog, or with false hides it. */
    @JvmOverloads
    fun showLoading(isExecuteLoad: Boolean = true) {
        if (isExecuteLoad) {
            state = State.LOADING
            val dialog = dialog ?: createDialog().also { dialog = it }
            messageView?.text = message
            if (!dialog.isShowing) dialog.show()
        } else {
            hideLoading()
        }
    }

    fun showLoading(msg: String?) {
        setMessage(msg)
        showLoading(true)
    }

    fun setLoading(show: Boolean) = showLoading(show)

    fun setShowing(show: Boolean) = showLoading(show)

    fun setLoadingVisible(show: Boolean) = showLoading(show)

    fun updateLoading(show: Boolean) = showLoading(show)

    fun showProgress(show: Boolean) = showLoading(show)

    fun showLoadingDialog(show: Boolean) = showLoading(show)

    fun showLoadingFlag(show: Boolean) = showLoading(show)

    fun onLoading(show: Boolean) = showLoading(show)

    fun show() = showLoading(true)

    fun showDialog() = showLoading(true)

    fun showLoadingView() = showLoading(true)

    fun showDefaultLoading() = showLoading(true)

    fun showFullScreenLoading() = showLoading(true)

    /** A load came back: the content shows and the waiting ends; a message given is shown too. */
    fun showLoadingState(msg: String? = null) {
        showContent()
        showToast(msg)
    }

    fun onLoadingState() = showContent()

    fun showContent() {
        state = State.CONTENT
        end()
    }

    fun showSuccess() = showContent()

    /** Ends the waiting and the refresh; the state stays as it is. */
    fun hideLoading() = end()

    fun hide() = end()

    fun hideStatus() = end()

    fun hideDialog() = end()

    fun hideAll() = end()

    fun dismiss() = end()

    fun dismissLoading() = end()

    fun onHidden() = end()

    fun showHidden() = end()

    fun showEmpty(msg: String? = null) {
        state = State.EMPTY
        end()
        showToast(msg)
    }

    fun showError(msg: String? = null) {
        state = State.ERROR
        end()
        showToast(msg)
    }

    fun showErrorView(msg: String?) = showError(msg)

    fun showErrorMessage(msg: String?) = showError(msg)

    fun onError(msg: String?) = showError(msg)

    /** No connection: the given message, or "网络异常". */
    fun showNoNetwork(msg: String? = null) = showError(if (msg.isNullOrEmpty()) "网络异常" else msg)

    fun showNetworkError(msg: String? = null) = showNoNetwork(msg)

    /** An empty message shows nothing. */
    fun showToast(msg: String?) {
        if (msg.isNullOrEmpty()) return
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    fun showMessage(msg: String?) = showToast(msg)

    fun showToastMessage(msg: String?) = showToast(msg)

    fun onShowToast(msg: String?) = showToast(msg)

    private fun end() {
        dialog?.let { if (it.isShowing) it.dismiss() }
        finishRefresh()
    }

    /**
     * Ends the refresh layout's refresh and load-more, through the layout's own finishRefresh()
     * and finishLoadMore() (the layout type is the refresh library's).
     */
    private fun finishRefresh() {
        val layout = refreshLayout ?: return
        for (name in arrayOf("finishRefresh", "finishLoadMore")) {
            runCatching { layout.javaClass.getMethod(name).invoke(layout) }
        }
    }

    private fun createDialog(): BaseDialog {
        val dialog = BaseDialog(context)
        val density = context.resources.displayMetrics.density
        val box = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            val pad = (20 * density).toInt()
            setPadding(pad, pad, pad, pad)
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#CC000000"))
                cornerRadius = 8 * density
            }
        }
        box.addView(ProgressBar(context))
        messageView = TextView(context).apply {
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
        }
        box.addView(messageView)
        dialog.setContentView(box)
        dialog.window?.setBackgroundDrawable(GradientDrawable().apply { setColor(Color.TRANSPARENT) })
        dialog.setCancelable(false)
        return dialog
    }
}
