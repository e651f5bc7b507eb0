/*
 * Overlays loading, empty and network-error states on a screen. Each constructor inflates one
 * layout into this view, caches its child views and starts hidden. showLoading, showError and
 * showEmpty make the overlay visible and switch which child block is shown. hide() stops the
 * indicator and hides the whole overlay. The child references are nullable, so an id that is
 * missing from the layout makes that part of a state silently do nothing.
 */
package com.alvilio.horse.baselibrary.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.alvilio.horse.baselibrary.R
import com.wang.avi.AVLoadingIndicatorView

/**
 * 加载、无数据、无网络显示提示的View
 */
class LoadingTip : RelativeLayout {
    private var rootLayout: RelativeLayout? = null
    private var emptyLayout: LinearLayout? = null
    private var errorLayout: LinearLayout? = null
    private var loadingIndicator: AVLoadingIndicatorView? = null
    private var noDataText: TextView? = null
    private var contentText: TextView? = null
    private var refreshText: TextView? = null

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews(context)
    }

    /**
     * 获取视图
     *
     * @param context 上下文
     */
    private fun initViews(context: Context) {
        // With this view as root, inflate attaches the layout's views to it and returns this view,
        // so the lookups below search the inflated tree.
        val v = inflate(context, R.layout.loading_tip, this)
        rootLayout = v.findViewById<View>(R.id.root) as RelativeLayout?
        emptyLayout = v.findViewById<View>(R.id.llEmpty) as LinearLayout?
        noDataText = v.findViewById<View>(R.id.tvNoData) as TextView?

        // 无网络显示内容
        contentText = v.findViewById<View>(R.id.tvContent) as TextView?
        refreshText = v.findViewById<View>(R.id.tvRefresh) as TextView?
        loadingIndicator = v.findViewById<View>(R.id.indicatorView) as AVLoadingIndicatorView?

        // 无网络
        errorLayout = v.findViewById<View>(R.id.llInternetError) as LinearLayout?
        setVisibility(GONE)
    }

    /**
     * 加载中
     */
    fun showLoading() {
        setVisibility(VISIBLE)
        loadingIndicator?.setVisibility(VISIBLE)
        loadingIndicator?.show()
        // showLoading sets no click listener, so a listener set earlier by showError or showEmpty
        // stays on its now hidden block.
        errorLayout?.setVisibility(GONE)
        emptyLayout?.setVisibility(GONE)
    }

    /**
     * 加载出错,显示重新刷新
     */
    fun showError(msg: String? = "网络错误", reLoadOnclickListener: View.OnClickListener?) {
        setVisibility(View.VISIBLE)
        errorLayout?.setVisibility(View.VISIBLE)
        emptyLayout?.setVisibility(View.GONE)
        loadingIndicator?.setVisibility(View.GONE)
        // msg falls back to the default network-error text only when omitted, and an explicit null
        // leaves the text view empty.
        contentText?.setText(msg)
        loadingIndicator?.hide()
        // The whole error block acts as the retry target, and passing null removes any listener
        // set by an earlier call.
        errorLayout?.setOnClickListener(reLoadOnclickListener)
    }

    /**
     * 显示数据为空
     */
    fun showEmpty(reLoadOnclickListener: View.OnClickListener?) {
        setVisibility(View.VISIBLE)
        emptyLayout?.setVisibility(View.VISIBLE)
        loadingIndicator?.setVisibility(View.GONE)
        loadingIndicator?.hide()
        errorLayout?.setVisibility(View.GONE)
        // Like the error block, the empty block becomes the reload target, and a null listener
        // removes the earlier one.
        emptyLayout?.setOnClickListener(reLoadOnclickListener)
    }

    fun hide() {
        loadingIndicator?.hide()
        setVisibility(GONE)
    }
}
