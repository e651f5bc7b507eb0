/*
 * Builds a bottom tab bar: a FrameLayout holding a horizontal LinearLayout of NavigationItemView
 * tabs, with a one-pixel divider along its top. Styling is read from XML attributes once in init
 * and copied into each tab as it is created. Callers set items and then call rebuild, which
 * recreates every tab view and selects a starting tab. Taps go through selectTab, which notifies
 * OnTabSelectedListener, stores selectedIndex and refreshes each tab's checked state, or counts a
 * double tap on the tab already selected.
 */
package com.alvilio.horse.baselibrary.view.bottomnavigationview

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.alvilio.horse.baselibrary.R

/**
 * BottomNavigationView底部导航栏的实现
 */
@Suppress("JoinDeclarationAndAssignment")
class NavigationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                               defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private var tabLayout: LinearLayout? = null
    private var divider: View? = null
    /**
     * -1 means no tab is selected yet; while it holds -1, selectTab skips onTabUnselected.
     */
    private var selectedIndex: Int = -1
    private var items: List<NavigationItem>? = null
    private var onTabSelectedListener: OnTabSelectedListener? = null
    //点击次数
    private var clickCount = 0
    //双击回调
    var myDoubleClickCallBack: OnDoubleClickListener? = null
    //双击间隔时长
    private val doubleClickDelay = 400L
    //获取Hanlder
    private val mHandler: Handler by lazy { Handler(Looper.myLooper()!!) }

    fun setItems(items: List<NavigationItem>?) {
        this.items = items
    }

    fun setOnTabSelectedListener(listener: OnTabSelectedListener?) {
        onTabSelectedListener = listener
    }

    /**
     * For a newly tapped index, onTabSelected fires before onTabUnselected of the previous index.
     */
    interface OnTabSelectedListener {
        /**
         * tab 被选中
         */
        fun onTabSelected(index: Int, item: NavigationItem?)

        /**
         * tab 取消选中
         */
        fun onTabUnselected(index: Int, item: NavigationItem?)

        /**
         * 点击了特殊的Item
         */
        fun onSpecialTabClick()
    }

    interface OnDoubleClickListener {
        fun onDoubleClick(index: Int)
    }

    class NavigationItem {
        var activeIcon: Int = 0
        var unactiveIcon: Int = 0
        var title: String = ""
        //是否需要提示
        var enableReminder: Boolean = false
        /**
         * Nothing here assigns it, so every tab starts with an empty reminder text; setReminder
         * supplies text later.
         */
        val reminderText: String = ""

        /**
         * Leaving unactiveIcon null makes build reuse activeIcon for both states.
         */
        class Builder(private val activeIcon: Int, private val unactiveIcon: Int? = null) {
            private var title: String = ""
            private var enableReminder = false

            fun title(title: String): Builder {
                this.title = title
                return this
            }

            fun enableReminder(enableReminder: Boolean): Builder {
                this.enableReminder = enableReminder
                return this
            }

            fun build(): NavigationItem {
                val item = NavigationItem()
                item.activeIcon = activeIcon
                item.unactiveIcon = unactiveIcon ?: activeIcon
                item.title = title
                item.enableReminder = enableReminder

                return item
            }
        }
    }

    private var activeTextColor = Color.BLACK
    private var unactiveTextColor = Color.GRAY

    private var activeIconColor = 0
    private var unactiveIconColor = 0

    private var iconMarginTop = 0F
    private var textMarginBottom = 0F

    private var textSize = 0F
    private var iconSize = 0F

    private var lineColor = Color.GRAY

    private var showLine = true

    /**
     * The dp defaults are replaced by any matching attribute; getDimensionPixelSize returns whole
     * pixels, so these floats only hold integer values.
     */
    init {
        iconMarginTop = NavigationItemView.dp2px(context, 5F).toFloat()
        textMarginBottom = NavigationItemView.dp2px(context, 5F).toFloat()
        textSize = NavigationItemView.dp2px(context, 10F).toFloat()
        iconSize = NavigationItemView.dp2px(context, 25F).toFloat()

        val a = context.obtainStyledAttributes(attrs, R.styleable.NavigationView)
        activeTextColor = a.getColor(R.styleable.NavigationView_activeTextColor, activeTextColor)
        unactiveTextColor = a.getColor(R.styleable.NavigationView_unactiveTextColor, unactiveTextColor)

        activeIconColor = a.getColor(R.styleable.NavigationView_activeIConColor, activeIconColor)
        unactiveIconColor = a.getColor(R.styleable.NavigationView_unactiveIConColor, unactiveIconColor)

        textSize = a.getDimensionPixelSize(R.styleable.NavigationView_textSize, textSize.toInt()).toFloat()
        textMarginBottom = a.getDimensionPixelSize(R.styleable.NavigationView_text_margin_bottom, textMarginBottom.toInt()).toFloat()
        iconMarginTop = a.getDimensionPixelSize(R.styleable.NavigationView_icon_margin_top, iconMarginTop.toInt()).toFloat()
        iconSize = a.getDimensionPixelSize(R.styleable.NavigationView_iconSize, iconSize.toInt()).toFloat()
        lineColor = a.getColor(R.styleable.NavigationView_lineColor, lineColor)
        showLine = a.getBoolean(R.styleable.NavigationView_showLine, showLine)

        a.recycle()

        // Runs after the attributes are read because setupLayout colors the divider with
        // lineColor.
        setupLayout()
    }

    /**
     * 添加所有条目
     */
    fun addAllItems() {
        // Does nothing when items is null; tabs are appended in list order, so child i matches
        // items[i], which selectTab and setReminder rely on.
        val items = items ?: return
        items.indices.forEach { index ->
            addItemView(items[index], index)
        }
    }

    /**
     * 添加单个条目
     */
    fun addItemView(item: NavigationItem, index: Int) {
        val navigationItemView = NavigationItemView(context)
        navigationItemView.setActiveIcon(item.activeIcon)
        navigationItemView.setUnactiveIcon(item.unactiveIcon)
        navigationItemView.setTitle(item.title)
        navigationItemView.setCheck(false)
        navigationItemView.initReminder(item.enableReminder, item.reminderText)
        navigationItemView.setActiveTextColor(activeTextColor)
        navigationItemView.setUnactiveTextColor(unactiveTextColor)
        navigationItemView.setActiveIConColor(activeIconColor)
        navigationItemView.setUnactiveIConColor(unactiveIconColor)
        navigationItemView.setIconMarginTop(iconMarginTop.toInt())
        navigationItemView.setTextMarginBottom(textMarginBottom.toInt())
        navigationItemView.setTextSize(textSize)
        navigationItemView.setIconSize(iconSize.toInt())
        navigationItemView.setupView()
        // Width 0 with weight 1 gives every tab an equal share: with weightSum set to the item
        // count by rebuild, three tabs each get a third of the width.
        val lp = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1F)
        tabLayout!!.addView(navigationItemView, lp)
        // The click listener captures this index, so a tab reports the same position until rebuild
        // recreates it.
        navigationItemView.setOnClickListener {
            selectTab(index)
        }
    }

    /**
     * 设置条目后，需要刷新，否则无效
     */
    fun rebuild(index: Int) {
        // Clearing all children first keeps repeated rebuild calls from stacking duplicate tabs;
        // items must already be set.
        tabLayout!!.removeAllViews()
        tabLayout!!.weightSum = items!!.size.toFloat()
        addAllItems()
        // The divider is only ever hidden here, and INVISIBLE keeps its one-pixel slot.
        if (!showLine) {
            divider!!.visibility = View.INVISIBLE
        }
        selectTab(index)
    }


    fun selectTab(index: Int) {
        // Items must be non-null and contain the index, otherwise this throws.
        if (index < 0 || index >= items!!.size) {
            throw IllegalArgumentException("index should >=0 && <items.size")
        }
        // A tap on the selected tab only counts taps, each posting a check 400 ms later. Example:
        // two taps 150 ms apart raise clickCount to 2; the first check, 400 ms after the first
        // tap, sees 2, fires onDoubleClick, removes the second pending check and resets the count.
        // One tap or three taps leave a count other than 2, so nothing fires.
        if (selectedIndex == index) {
            //双击事件
            clickCount++
            mHandler.postDelayed({
                if (clickCount == 2) {
                    myDoubleClickCallBack?.onDoubleClick(index)
                }
                mHandler.removeCallbacksAndMessages(null)
                clickCount = 0
            }, doubleClickDelay)
            return
        }

        if (onTabSelectedListener != null) {
            // With a listener set, index 2 only reports onSpecialTabClick and returns, leaving
            // selectedIndex and checked states unchanged; without a listener it is selected like
            // any other tab.
            if (index == 2) {
                onTabSelectedListener!!.onSpecialTabClick()
                return
            }
            onTabSelectedListener!!.onTabSelected(index, items!![index])
            if (selectedIndex != -1) onTabSelectedListener!!.onTabUnselected(selectedIndex, items!![selectedIndex])
        }
        selectedIndex = index
        val tabCount = tabLayout!!.childCount
        for (i in 0 until tabCount) {
            // The cast holds because addItemView puts only NavigationItemView children into
            // tabLayout.
            val navigationItemView = tabLayout!!.getChildAt(i) as NavigationItemView
            navigationItemView.setCheck(i == selectedIndex)
            //每次创建Tab之后，需要更新小红点的位置
            navigationItemView.updateReminderPosition()
        }
    }

    /**
     * 设置布局
     */
    fun setupLayout() {
        tabLayout = LinearLayout(context)
        tabLayout!!.orientation = LinearLayout.HORIZONTAL
        val tabLayoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        // The one-pixel top margin leaves a strip for the divider, which FrameLayout places at the
        // top by default.
        tabLayoutParams.topMargin = 1
        addView(tabLayout, tabLayoutParams)
        divider = View(context)
        val dividerLayoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 1)
        divider!!.setBackgroundColor(lineColor)
        addView(divider, dividerLayoutParams)
    }

    /**
     * 设置tab的提醒类型
     */
    fun setReminder(index: Int, enableReminder: Boolean, reminder: String = "") {
        if (index < 0 || index >= items!!.size) {
            throw IllegalArgumentException("index should >=0 && <items.size")
        }
        // The child position equals the item index because addAllItems adds tabs in list order, so
        // this needs rebuild to have created the tabs first.
        val tabView = tabLayout!!.getChildAt(index) as NavigationItemView
        tabView.showReminder(reminder, enableReminder)
    }


}
