/*
 * Base activity for a screen whose content comes from a ViewBinding built by ViewBindingInflater.
 * In onCreate it exits at once if the launch intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT.
 * Otherwise it locks portrait, adapts screen density, styles the status bar and pushes itself onto
 * ActivityStack. It then inflates and sets the binding, calls onPostCreate, and runs initAll,
 * whose subclass hooks fire in a fixed order. The title bar fields must be bound with initTitleBar
 * before the icon setters are used. The loading dialog is created lazily and dropped after it is
 * dismissed.
 */
package com.alvilio.horse.baselibrary.base

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBinding
import app.dialog.LoadingDialog
import app.util.ActivityStack
import app.util.CallerLogger
import app.util.ColorUtils
import util.StatusBarHelper
import com.alvilio.horse.baselibrary.R
import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.utils.ScreenUtils
import viewbinding.ViewBindingInflater

/**
 * 项目Base页面
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    /**
     * Assigned in onCreate, so reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context

    /**
     * Assigned before onPostCreate and initAll run, so every subclass hook can use it.
     */
    lateinit var binding: VB

    // 标题栏
    lateinit var toolbar: Toolbar
    /**
     * Only initTitleBar assigns these, so calling setTitleBackIcon or setTitleMoreIcon before it
     * throws.
     */
    lateinit var titleBar_back_tv: TextView
    lateinit var titleBar_title_tv: TextView
    lateinit var titleBar_more_tv: TextView

    // 空布局
    lateinit var statusViewUtil: LoadingDialog

    /**
     * Created by showLoadingDialog and reset to null by dismissLoading, so the next show builds a
     * fresh dialog.
     */
    var loadingDialog: LoadingDialog? = null

    // 适配屏幕
    fun adaptScreen(screenSize: Boolean) {
        // Index 0 is the width and index 1 is the height, written into the AutoSize config before
        // density is converted.
        AutoSizeConfig.getInstance().screenWidth = ScreenUtils.getScreenSize(this)[0]
        AutoSizeConfig.getInstance().screenHeight = ScreenUtils.getScreenSize(this)[1]
        // When true, density is converted from the height against a fixed 785. Otherwise the
        // global AutoSize config is used. Callers pass true when smallestScreenWidthDp is at least
        // 600, so a 720 dp device takes the height-based branch.
        if (screenSize) {
            AutoSize.autoConvertDensityBaseOnHeight(this, 785f)
        } else {
            AutoSize.autoConvertDensityOfGlobal(this)
        }
    }

    // 设置返回图标
    fun setTitleBackIcon(resourceId: Int) {
        // Resource id 0 means remove the icon.
        if (resourceId == 0) {
            titleBar_back_tv.setCompoundDrawables(null, null, null, null)
        } else {
            // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
            // minimum size. A null drawable clears the left slot.
            val drawable = ResourcesCompat.getDrawable(resources, resourceId, null)?.also {
                it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
            }
            titleBar_back_tv.setCompoundDrawables(drawable, null, null, null)
        }
    }

    // 设置右边功能图标
    fun setTitleMoreIcon(resourceId: Int) {
        // The view becomes visible even for id 0, which clears the icon but keeps any text.
        titleBar_more_tv.visibility = View.VISIBLE
        if (resourceId == 0) {
            titleBar_more_tv.setCompoundDrawables(null, null, null, null)
        } else {
            // The text is cleared so that only the right-side icon shows.
            titleBar_more_tv.text = ""
            val drawable = ResourcesCompat.getDrawable(resources, resourceId, null)?.also {
                it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
            }
            titleBar_more_tv.setCompoundDrawables(null, null, drawable, null)
        }
    }

    // 初始化标题栏
    fun initTitleBar() {
        // The layout set by setContentView must contain all four ids, or the non-null assertions
        // throw.
        toolbar = findViewById<Toolbar>(R.id.toolbar_title)!!
        titleBar_back_tv = findViewById<TextView>(R.id.titleBar_back_tv)!!
        titleBar_back_tv.setOnClickListener { finish() }
        titleBar_title_tv = findViewById<TextView>(R.id.titleBar_title_tv)!!
        titleBar_more_tv = findViewById<TextView>(R.id.titleBar_more_tv)!!
    }

    // 生命周期
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        // A relaunch that only brought this activity forward finishes it here. Orientation,
        // binding, stack registration and every init hook are then skipped.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // The 600 dp threshold chooses height-based adaptation, as onConfigurationChanged does
        // again later.
        adaptScreen(resources.configuration.smallestScreenWidthDp >= 600)
        CallerLogger.logLong("当前页面：" + javaClass.simpleName)
        // 状态栏
        setStatusColor()
        setSystemInvadeBlack()
        // ActivityStack
        ActivityStack.getInstance()?.pushActivity(this)
        // ViewBinding
        binding = ViewBindingInflater.inflate(this, layoutInflater)
        setContentView(binding.root)
        // This runs after the content view exists and before the initAll hooks.
        onPostCreate()
        // 初始化所有
        initAll()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the push in onCreate, keeping ActivityStack in line with live activities.
        ActivityStack.getInstance()?.removeActivity(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The same 600 dp rule is reapplied, because the smallest width can change with the
        // configuration.
        val screenSize = newConfig.smallestScreenWidthDp >= 600
        adaptScreen(screenSize)
    }

    /**
     * 开始初始化
     */
    open fun initAll() {
        // Status bar setup comes after data loading and just before the main logic.
        initView()
        initListener()
        initData()
        initStatusBar()
        initLogic()
    }

    /**
     * 当OnCreate后
     */
    open fun onPostCreate() {

    }

    /**
     * 初始化状态栏
     */
    abstract fun initStatusBar()

    /**
     * 初始化VIEW
     */
    abstract fun initView()

    /**
     * 初始化监听器
     */
    abstract fun initListener()

    /**
     * 初始化数据
     */
    abstract fun initData()

    /**
     * 主要事务逻辑
     */
    abstract fun initLogic()

    /**
     * 作用于布局后
     */
    open fun onReady() {

    }

    /**
     * 要兼容的状态栏
     */
    open fun getStatusBarTarget(): View? {
        return null
    }

    /**
     * 设置顶部填充颜色
     */
    open fun setStatusColor(colorValue: String = "#00000000") {
        // The default string is a fully transparent ARGB color.
        StatusBarHelper.setStatusBarColor(this, ColorUtils.parseColor(colorValue))
    }

    /**
     * 设置系统侵入黑色模式
     */
    open fun setSystemInvadeBlack(black: Boolean = true) {
        StatusBarHelper.setStatusBarMode(this, true, black)
    }

    open fun showLoadingDialog(msg: String = "请稍后...") {
        // The message is updated on every call, but show is only called when the dialog is hidden.
        // Repeated calls therefore just change the text.
        if (this.loadingDialog == null) this.loadingDialog = LoadingDialog(mContext)
        val loading = this.loadingDialog?.isShowing!!
        this.loadingDialog?.setMessage(msg)
        if (!loading) this.loadingDialog!!.show()
    }

    open fun dismissLoading() {
        this.loadingDialog?.let {
            // A dialog that is not showing is kept, and only a real dismissal drops the reference.
            if (!it.isShowing) return
            it.dismiss();this.loadingDialog = null
        }
    }
}
