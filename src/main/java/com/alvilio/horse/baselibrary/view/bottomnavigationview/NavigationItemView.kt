/*
 * Shows an icon, a title and a red reminder badge for one bottom-navigation entry. The setters
 * only store values: setupView builds the layout from them, and setCheck applies the active or
 * inactive icon, tint and text colour. updateReminderPosition depends on setupView having run
 * first, because it needs the badge's FrameLayout params, which exist only after the badge is
 * added.
 */
package com.alvilio.horse.baselibrary.view.bottomnavigationview

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * 底部导航栏的单个条目：图标、标题和提醒红点
 */
class NavigationItemView(context: Context) : FrameLayout(context) {

    private val iconView = ImageView(context)
    private val titleView = TextView(context)
    private val reminderView = TextView(context)

    private var activeIcon = 0
    private var unactiveIcon = 0
    private var activeTextColor = Color.BLACK
    private var unactiveTextColor = Color.GRAY
    /**
     * 0 means no tint; setCheck then clears any colour filter.
     */
    private var activeIconColor = 0
    private var unactiveIconColor = 0
    private var iconMarginTop = 0
    private var textMarginBottom = 0
    /**
     * In pixels, because setupView applies it with COMPLEX_UNIT_PX.
     */
    private var textSize = 0F
    private var iconSize = 0
    /**
     * Kept so setupView can apply the last checked state again after building the views.
     */
    private var checked = false

    fun setActiveIcon(icon: Int) { activeIcon = icon }
    fun setUnactiveIcon(icon: Int) { unactiveIcon = icon }
    fun setTitle(title: String) { titleView.text = title }
    fun setActiveTextColor(color: Int) { activeTextColor = color }
    fun setUnactiveTextColor(color: Int) { unactiveTextColor = color }
    fun setActiveIConColor(color: Int) { activeIconColor = color }
    fun setUnactiveIConColor(color: Int) { unactiveIconColor = color }
    fun setIconMarginTop(margin: Int) { iconMarginTop = margin }
    fun setTextMarginBottom(margin: Int) { textMarginBottom = margin }
    fun setTextSize(size: Float) { textSize = size }
    fun setIconSize(size: Int) { iconSize = size }

    /**
     * 按设置的尺寸和边距摆放图标、标题和红点
     */
    fun setupView() {
        removeAllViews()
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
        }
        // The icon is a square of iconSize pixels, with iconMarginTop above it.
        column.addView(iconView, LinearLayout.LayoutParams(iconSize, iconSize).apply { topMargin = iconMarginTop })
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        titleView.gravity = Gravity.CENTER
        // A height of 0 with weight 1 gives the title all the column height left under the icon,
        // minus the bottom margin.
        column.addView(titleView, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1F).apply { bottomMargin = textMarginBottom })
        addView(column, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        reminderView.setTextColor(Color.WHITE)
        reminderView.setBackgroundColor(Color.RED)
        reminderView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8F)
        reminderView.gravity = Gravity.CENTER
        // Added after the column, so the badge is drawn above it; it sits at the top-left until
        // updateReminderPosition moves it.
        addView(reminderView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // The icon resource and colours are set only in setCheck, so the stored state is applied
        // again here.
        setCheck(checked)
    }

    fun setCheck(check: Boolean) {
        checked = check
        iconView.setImageResource(if (check) activeIcon else unactiveIcon)
        val tint = if (check) activeIconColor else unactiveIconColor
        // SRC_IN paints the tint over the icon's opaque pixels only, which keeps its shape.
        if (tint != 0) iconView.setColorFilter(tint, PorterDuff.Mode.SRC_IN) else iconView.clearColorFilter()
        titleView.setTextColor(if (check) activeTextColor else unactiveTextColor)
    }

    fun initReminder(enableReminder: Boolean, reminderText: String) {
        // Takes the same values as showReminder, in the opposite order.
        showReminder(reminderText, enableReminder)
    }

    fun showReminder(reminder: String, enableReminder: Boolean) {
        reminderView.text = reminder
        // GONE, so a hidden badge takes no room in the layout.
        reminderView.visibility = if (enableReminder) View.VISIBLE else View.GONE
    }

    /**
     * 红点放在图标的右上角
     */
    fun updateReminderPosition() {
        // Before setupView the badge has no params, so the cast yields null and nothing moves.
        val lp = reminderView.layoutParams as? LayoutParams ?: return
        lp.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        // With horizontal centring, this left margin shifts the badge's centre right by half the
        // icon width: for a 48 px icon, 24 px right of centre, on the icon's right edge.
        lp.leftMargin = iconSize / 2
        lp.topMargin = iconMarginTop
        reminderView.layoutParams = lp
    }

    companion object {
        fun dp2px(context: Context, dp: Float): Int {
            // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 gives
            // 27.5 + 0.5 → 28.
            return (dp * context.resources.displayMetrics.density + 0.5F).toInt()
        }
    }
}
