/*
 * Kotlin extension and top-level helpers for the UI layer. They read and validate text from input
 * fields with toast feedback, render a view into a bitmap and save it as a JPEG, and configure
 * ViewPager2, RecyclerView, SmartRefreshLayout and WebView. Others launch activities, request
 * permissions and pick images. There are two payment paths: startAliPay runs PayTask off the main
 * thread inside a one-shot flow and hands the result map to PayResultCollector, while launchWxPay
 * fills a PayReq from a WXPayResponse and sends it. The helpers keep no shared state, and most
 * report problems through ToastUtils instead of throwing.
 */
package com.alvilio.horse.baselibrary.viewext

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Point
import android.media.MediaScannerConnection
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.datastore.reader.UserPrefs
import imageloader.ImageDownloader
import app.util.CallerLogger
import app.util.GsonUtils
import app.util.ImageCodecHelper
import app.util.ScreenUtil
import utils.StorageDirectory
import app.util.ToastUtils
import com.galrirel.image.compress.library.config.ImageConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.alipay.sdk.app.PayTask
import com.galrirel.android.imagepickerlibrary.imagepicker.bean.ImageItem
import com.galrirel.android.imagepickerlibrary.imagepicker.view.CropImageView
import com.alvilio.horse.baselibrary.R
import com.alvilio.horse.baselibrary.base.BasicLibApplication
import com.alvilio.horse.baselibrary.bean.WXPayResponse
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import permission.ForwardScope
import permission.PermissionRequester
import java.io.File
import java.io.FileOutputStream
import picker.ImagePickerLauncher
import picker.ImagePicker

/**
 * EditText 去除前后空格并返回字符串
 */

fun EditText.trimEditText(): String = text.toString().trim { it <= ' ' }



/**
 * The result always begins with the numeric code, and a text chosen by the code is appended after
 * it; any unmatched code gets the generic unknown-error text. For example, 144003 gives "144003
 * 错误信息: token过期或无效, 请检查token是否有效.". The status argument is read only for code 240005.
 */
fun buildErrorMessage(code: Int, status: String): String {
    val sb = StringBuilder(code.toString())
    when (code) {
        //引擎没有调用初始化
        140001 -> sb.append(" 错误信息: 引擎未创建, 请检查是否成功初始化, 详情可查看运行日志.")

        140008 -> sb.append("")

        //当前方法调用不符合当前状态, 比如在未初始化情况下调用pause接口.
        140011, 140013 -> sb.append(" 错误信息: 当前方法调用不符合当前状态, 比如在未初始化情况下调用pause接口.")

        140900, 140903 -> sb.append("")

        140901 -> sb.append("")

        140908 -> sb.append(" 错误信息: 发音人资源无法获得正确采样率, 请检查发音人资源是否正确.")

        140910 -> sb.append(" 错误信息: 发音人资源路径无效, 请检查发音人资源文件路径是否正确.")

        //token过期或无效
        144003 -> sb.append(" 错误信息: token过期或无效, 请检查token是否有效.")

        144006 -> sb.append("")

        170008 -> sb.append(" 错误信息: 鉴权成功, 但是存储鉴权信息的文件路径不存在或无权限.")

        170806 -> sb.append("")
        //SecurityToken已过期或无效
        170807 -> sb.append(" 错误信息: SecurityToken过期或无效, 请检查SecurityToken是否有效.")

        240005 -> sb.append(
            if (status == "init") "" else ""
        )

        240011 -> sb.append("")

        //403 Forbidden, token无效或者过期
        240068 -> sb.append(" 错误信息: 403 Forbidden, token无效或者过期.")

        //失败, 请查看日志确定具体问题, 特别是关注日志 E/iDST::ErrMgr: errcode=.
        240070 -> sb.append(" 错误信息: 鉴权失败, 请查看日志确定具体问题, 特别是关注日志 E/iDST::ErrMgr: errcode=.")

        //库加载失败,可能是库不支持当前activity, 或库加载时崩溃, 可详细查看日志判断.
        999999 -> sb.append(" 错误信息: 库加载失败, 可能是库不支持当前activity, 或库加载时崩溃, 可详细查看日志判断.")

        //长时间未收到人声，触发静音超时.
        41010105 -> sb.append(" 错误信息: 长时间未收到人声，触发静音超时.")

        else -> sb.append(" 未知错误信息, 请查看官网错误码和运行日志确认问题.")
    }
    return sb.toString()
}


/**
 * TextView 去除前后空格并返回字符串
 */

fun TextView.trimTextView(): String = text.toString().trim { it <= ' ' }


/**
 * The bitmap is sized from the view's current layout bounds (right minus left, bottom minus top),
 * so the view must already be laid out; a zero width or height makes Bitmap.createBitmap throw.
 */
fun captureViewBitmap(mContext: Context, view: View): Bitmap {
    val viewWidth = view.right - view.left
    val viewHeight = view.bottom - view.top
    val drawingCacheBackgroundColor = view.drawingCacheBackgroundColor
    val quality = view.drawingCacheQuality
    val opaque =
        drawingCacheBackgroundColor != Color.TRANSPARENT || view.isOpaque
    // A view counts as opaque when its drawing-cache background is not transparent or isOpaque is
    // true, and then it gets the alpha-free RGB_565 config. Every non-opaque case ends in
    // ARGB_8888, whatever the cache quality.
    val acceptableConfig: Bitmap.Config = if (opaque) {
        Bitmap.Config.RGB_565
    } else {
        when (quality) {
            View.DRAWING_CACHE_QUALITY_AUTO, View.DRAWING_CACHE_QUALITY_LOW, View.DRAWING_CACHE_QUALITY_HIGH -> Bitmap.Config.ARGB_8888
            else -> Bitmap.Config.ARGB_8888
        }
    }

    // 创建位图
    val bitmap = Bitmap.createBitmap(
        mContext.resources.displayMetrics,
        viewWidth,
        viewHeight,
        acceptableConfig
    ).apply {
        density = mContext.resources.displayMetrics.densityDpi
    }

    // Marks the bitmap as having no alpha, to match the RGB_565 choice for opaque views.
    if (opaque) {
        bitmap.setHasAlpha(false)
    }

    // Color.TRANSPARENT is 0, so this is the same background test as above; when it passes, the
    // bitmap is pre-filled so areas the view leaves undrawn take that color.
    val hasBackground = view.drawingCacheBackgroundColor != 0
    val canvas = Canvas(bitmap)

    // 设置背景色
    if (hasBackground) {
        val drawingCacheBackgroundColor = view.drawingCacheBackgroundColor
        bitmap.eraseColor(drawingCacheBackgroundColor)
    }

    // 强制更新滚动
    view.computeScroll()
    // computeScroll above lets an active scroller update scrollX and scrollY first. The canvas is
    // then shifted by their negatives so scrolled content lands relative to the visible area, and
    // the saved state is restored after drawing.
    val restoreCount = canvas.save()

    // 将画布移动到相应位置
    canvas.translate((-view.scrollX).toFloat(), (-view.scrollY).toFloat())

    // 绘制视图内容
    view.draw(canvas)

    // 恢复画布状态
    canvas.restoreToCount(restoreCount)
    // Detaches the bitmap from the canvas, so only the returned reference holds it.
    canvas.setBitmap(null)

    return bitmap
}

/**
 * Uses reflection to double the touch slop of ViewPager2's internal RecyclerView, so a drag must
 * travel twice as far before paging starts (16 px becomes 32 px). Then it installs a
 * FragmentStateAdapter over the list. If either private field cannot be read, the exception is
 * swallowed and only the adapter is set.
 */
fun ViewPager2.setupViewPager2Adapter(
    fragment: Fragment,
    fragments: List<Fragment>
): ViewPager2 {
    try {
        val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
        recyclerViewField.isAccessible = true
        val recyclerView = recyclerViewField.get(this) as RecyclerView
        val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        touchSlopField.isAccessible = true
        val touchSlop = touchSlopField.get(recyclerView) as Int
        touchSlopField[recyclerView] = touchSlop * 2
    } catch (e: Exception) {
        // 反射失败时忽略
    }
    // The count and the items are read live from the list, and createFragment returns the stored
    // instance for a position rather than building a new one.
    this.adapter = object : FragmentStateAdapter(fragment) {
        override fun getItemCount() = fragments.size
        override fun createFragment(position: Int): Fragment = fragments[position]
    }
    return this
}


/**
 * Turning off change animations makes item updates redraw in place without a cross-fade. This
 * requires the current itemAnimator to be a SimpleItemAnimator, as the default one is; a null or
 * different animator makes the cast throw.
 */
fun RecyclerView.setupRecyclerView(
    layout: RecyclerView.LayoutManager,
    mAdapter: RecyclerView.Adapter<*>
) {
    (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    layoutManager = layout
    adapter = mAdapter
}

/**
 * Checks at most 100 entries from getRunningServices and compares serviceName with each entry's
 * fully qualified class name. It returns false on an empty list or when nothing matches.
 */
fun isServiceRunning(mContext: Context, serviceName: String): Boolean {
    val activityManager =
        mContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // 获取正在运行的服务列表
    val runningServices = activityManager.getRunningServices(100)
    if (runningServices.isEmpty()) {
        return false
    }
    for (taskInfo in runningServices) {
        // 如果在正在运行的服务列表中查到了目标服务，就可以说明目标服务正在运行
        if (taskInfo.service.className == serviceName) {
            return true
        }
    }
    // 没有查到说明目标服务没有运行
    return false
}

/**
 * Reacts only to the search IME action. Blank or whitespace-only text shows message; otherwise
 * onClick gets the untrimmed text. Either way it returns true, which consumes the action, while
 * any other action returns false so default handling still runs.
 */
fun EditText.setOnSearchAction(message: String, onClick: (String) -> Unit) {
    this.setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (text.toString().isBlank()) {
                ToastUtils.showToast(message)
            } else {
                onClick(text.toString())
            }
            return@setOnEditorActionListener true
        }
        return@setOnEditorActionListener false
    }
}

/**
 * Only afterTextChanged forwards the full new text; the other two callbacks do nothing.
 */
fun EditText.addTextChangedCallback(textChanged: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(
            charSequence: CharSequence, start: Int,
            count: Int, after: Int
        ) {
        }

        override fun onTextChanged(
            charSequence: CharSequence, start: Int,
            before: Int, count: Int
        ) {
        }

        override fun afterTextChanged(edt: Editable) {
            textChanged(edt.toString())
        }
    })
}

/**
 * Returns the string itself when ScreenUtil.isMobileNumber accepts it; otherwise it shows a toast
 * and returns null, so callers can chain it with ?: return.
 */
fun String.checkPhoneNumber(): String? {
    if (!ScreenUtil.isMobileNumber(this)) {
        ToastUtils.showToast("请输入正确的手机号")
        return null
    }
    return this
}

/**
 * getRealSize reports the full display size, including system decoration areas such as the
 * navigation bar, so this can be wider than the app window.
 */
fun View.getScreenWidth(): Int {
    val windowManager =
        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val point = Point()
    windowManager.defaultDisplay.getRealSize(point)
    return point.x
}

/**
 * Auto load-more is always off, so more data loads only on the user's pull. When there is no more
 * data, the footer stays attached below the content.
 */
fun SmartRefreshLayout.configureRefreshLayout(
    enableRefresh: Boolean = true,
    enableLoadMore: Boolean = true
) {
    setEnableLoadMore(enableLoadMore)
    setEnableRefresh(enableRefresh)
    setEnableAutoLoadMore(false)
    setEnableFooterFollowWhenNoMoreData(true)
}


fun SmartRefreshLayout.setupRefreshLayout(
    enableRefresh: Boolean = true,
    enableLoadMore: Boolean = true
) = configureRefreshLayout(enableRefresh, enableLoadMore)

/**
 * Forwards to configureRefreshLayout with its defaults, which enable both refresh and load-more.
 */
fun setupRefreshLayout(refreshLayout: SmartRefreshLayout) = refreshLayout.configureRefreshLayout()

/** Ends a running refresh and a running load-more. */
fun SmartRefreshLayout.finishRefreshOrLoadMore() {
    finishRefresh()
    finishLoadMore()
}

/**
 * A delay of 0 finishes both at once, instead of after the delay the no-argument forms apply.
 */
fun SmartRefreshLayout.resetRefreshOffsets() {
    finishRefresh(0)
    finishLoadMore(0)

}

/**
 * Null, empty and whitespace-only strings all show message and return null; any other string comes
 * back unchanged and untrimmed.
 */
fun String?.nonBlankOrNull(message: String): String? {
    if (this.isNullOrBlank()) {
        ToastUtils.showToast(message)
        return null
    }
    return this
}

/**
 * Target is reified so its class can go into the Intent; with finish set to true, the calling
 * activity closes right after starting the new one.
 */
inline fun <reified Target> Activity.startTargetActivity(finish: Boolean = false) {
    startActivity(Intent(this, Target::class.java))
    if (finish) {
        finish()
    }
}

/**
 * The host activity serves as the Intent context, and finish closes it; the finish is skipped when
 * activity is null.
 */
inline fun <reified Target> Fragment.startTargetActivityFromFragment(finish: Boolean = false) {
    startActivity(Intent(activity, Target::class.java))
    if (finish) {
        activity?.finish()
    }
}

/**
 * Runs the blocking PayTask.payV2 call on Dispatchers.IO through a one-shot flow, then collects
 * the result map in the fragment's lifecycle scope, where PayResultCollector picks action or
 * payFailed. If the lifecycle is destroyed first, the coroutine is cancelled and neither callback
 * runs.
 */
fun Fragment.startAliPay(
    payInfo: String,
    action: () -> Unit,
    payFailed: () -> Unit,
) {
    lifecycleScope.launch {
        createFlowFromBlock {
            PayTask(activity).payV2(payInfo, true)
        }.flowOn(Dispatchers.IO)
            .collect(PayResultCollector(action, payFailed))
    }
}

/**
 * Wraps a suspending block in a cold flow that emits its single result once per collection; the
 * block runs again for every collector, on whatever dispatcher flowOn sets upstream.
 */
fun <T> createFlowFromBlock(block: suspend () -> T): Flow<T> {
    return flow {
        emit(block())
    }
}


/**
 * Stops with a toast when WeChat is not installed. Otherwise it copies the order fields from
 * wxPayBean into a PayReq, using the app id from R.string.wxChatAPPID and the fixed package value
 * Sign=WXPay. A null wxPayBean leaves those fields null. sendReq returns at once, so no payment
 * outcome comes back here.
 */
fun Fragment.launchWxPay(wxPayBean: WXPayResponse?) {
    val msgApi: IWXAPI = WXAPIFactory.createWXAPI(requireContext(), resources.getString(R.string.wxChatAPPID))
    val isPaySupported = msgApi.isWXAppInstalled
    if (!isPaySupported) {
        ToastUtils.showToast("您还没有安装微信")
        return
    }
    CallerLogger.logLong("=====wxPayBean===" + GsonUtils.gson.toJson(wxPayBean))
    val request = PayReq()
    request.appId = resources.getString(R.string.wxChatAPPID)
    request.partnerId = wxPayBean?.partnerid
    request.prepayId = wxPayBean?.prepayid
    request.packageValue = "Sign=WXPay"
    request.nonceStr = wxPayBean?.noncestr
    request.timeStamp = wxPayBean?.timestamp
    request.sign = wxPayBean?.sign
    msgApi.sendReq(request)
}

/**
 * Compression settings: a cap of 100 * 1024 = 102400 bytes, a maximum pixel value of 1000, both
 * pixel and quality compression on, the raw file kept, and a compress dialog shown.
 */
fun createImageConfig(): ImageConfig {
    return ImageConfig
        .builder()
        .setUnCompressMinPixel(1000)
        .setUnCompressNormalPixel(2000)
        .setMaxPixel(1000)
        .setMaxSize(100 * 1024)
        .enablePixelCompress(true)
        .enableQualityCompress(true)
        .enableReserveRaw(true)
        .setCacheDir("")
        .setShowCompressDialog(true)
        .create()
}

/**
 * Configures the shared ImagePicker builder and starts it. Both the crop focus area and the output
 * size are 80% of the screen, truncated; for example, a 1080 x 2400 screen gives 864 x 1920.
 * requireActivity throws if the fragment is detached, and the picked list, which may be null, is
 * passed on unchanged.
 */
fun Fragment.pickImagesFromFragment(
    launcher: ImagePickerLauncher,
    multiSelect: Boolean = true,
    showCamera: Boolean = true,
    maxCount: Int = 1,
    enableCrop: Boolean = false,
    enablePreview: Boolean = false,
    style: CropImageView.Style = CropImageView.Style.RECTANGLE,
    imageSelected: (List<ImageItem>?) -> Unit
) {
    ImagePicker.instance.builder()
        .launcher(launcher)
        .multiMode(multiSelect)
        .showCamera(showCamera)
        .selectLimit(maxCount)
        .crop(enableCrop)
        .title(resources.getString(R.string.app_name))
        .preview(enablePreview).focusWidth((ScreenUtil.getScreenWidth(requireActivity()) * 0.8f).toInt()).focusHeight((ScreenUtil.getScreenHeight(requireActivity()) * 0.8f).toInt()).outPutX((ScreenUtil.getScreenWidth(requireActivity()) * 0.8f).toInt()).outPutY((ScreenUtil.getScreenHeight(requireActivity()) * 0.8f).toInt())
        .style(style).callback(object : ImagePicker.OnImagePickedListener {
            override fun onImagePicked(images: List<ImageItem>?) {
                imageSelected(images)
            }
        }).start()
}

/**
 * Same configuration as pickImagesFromFragment, but the screen is measured through this activity.
 */
fun FragmentActivity.pickImagesFromActivity(
    launcher: ImagePickerLauncher,
    multiSelect: Boolean = true,
    showCamera: Boolean = true,
    maxCount: Int = 1,
    enableCrop: Boolean = false,
    enablePreview: Boolean = false,
    style: CropImageView.Style = CropImageView.Style.RECTANGLE,
    imageSelected: (List<ImageItem>?) -> Unit
) {
    ImagePicker.instance.builder()
        .launcher(launcher)
        .multiMode(multiSelect)
        .showCamera(showCamera)
        .selectLimit(maxCount)
        .crop(enableCrop)
        .title(resources.getString(R.string.app_name))
        .preview(enablePreview)
        .focusWidth((ScreenUtil.getScreenWidth(this) * 0.8f).toInt())
        .focusHeight((ScreenUtil.getScreenHeight(this) * 0.8f).toInt())
        .outPutX((ScreenUtil.getScreenWidth(this) * 0.8f).toInt())
        .outPutY((ScreenUtil.getScreenHeight(this) * 0.8f).toInt())
        .style(style)
        .callback(object : ImagePicker.OnImagePickedListener {
            override fun onImagePicked(images: List<ImageItem>?) {
                imageSelected(images)
            }
        }).start()
}

/**
 * Requests all the given permissions at once. permissionSuccess runs only when every one is
 * granted, and any denial shows a toast instead. Permissions that can only be granted in system
 * settings are listed in the forward-to-settings dialog.
 */
fun Fragment.requestFragmentPermissions(
    permissions: Array<String>,
    permissionSuccess: () -> Unit
) {
    PermissionRequester(this)
        .prepareRequestFor(*permissions)
        .onForwardToSettings { scope: ForwardScope, deniedList: List<String?> ->
            scope.showForwardToSettingsDialog(
                deniedList,
                "请在设置中允许以下权限", "", ""
            )
        }
        .request { allGranted: Boolean, grantedList: List<String?>?, deniedList: List<String?>? ->
            if (allGranted) {
                permissionSuccess()
            } else {
                ToastUtils.showToast("您拒绝了权限")
            }
        }
}

/**
 * Activity counterpart of requestFragmentPermissions, with identical behavior.
 */
fun FragmentActivity.requestActivityPermissions(
    permissions: Array<String>,
    permissionSuccess: () -> Unit
) {
    PermissionRequester(this)
        .prepareRequestFor(*permissions)
        .onForwardToSettings { scope: ForwardScope, deniedList: List<String?> ->
            scope.showForwardToSettingsDialog(
                deniedList,
                "请在设置中允许以下权限", "", ""
            )
        }
        .request { allGranted: Boolean, grantedList: List<String?>?, deniedList: List<String?>? ->
            if (allGranted) {
                permissionSuccess()
            } else {
                ToastUtils.showToast("您拒绝了权限")
            }
        }
}

/**
 * Turns on JavaScript, pinch zoom without on-screen controls, a wide viewport with overview mode,
 * file access, DOM storage, databases and geolocation. It also sets LOAD_NO_CACHE, so pages are
 * loaded without using the HTTP cache.
 */
fun WebView.configureWebView() {

    settings.javaScriptEnabled = true
    settings.setSupportZoom(true)
    settings.builtInZoomControls = true
    settings.displayZoomControls = false
    settings.useWideViewPort = true
    settings.allowFileAccess = true
    settings.loadsImagesAutomatically = true
    settings.pluginState = WebSettings.PluginState.ON
    settings.setMediaPlaybackRequiresUserGesture(false)
    settings.databaseEnabled = true
    settings.setGeolocationEnabled(true)
    // getDir creates the private "database" directory if it is missing, and returns it.
    val dir: String = BasicLibApplication.instance.getDir("database", Context.MODE_PRIVATE).path
    settings.setGeolocationDatabasePath(dir)
    settings.domStorageEnabled = true
    settings.setGeolocationEnabled(true)
    settings.saveFormData = true
    settings.setSupportMultipleWindows(true)
    settings.cacheMode = WebSettings.LOAD_NO_CACHE
    setHorizontalScrollBarEnabled(false) //水平不显示小法条

    setVerticalScrollBarEnabled(false) //垂直不显示小法条
    settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
    settings.setLoadWithOverviewMode(true)
    scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
    // With a plain WebViewClient set, link navigation stays inside this WebView instead of being
    // handed to another app.
    setWebChromeClient(WebChromeClient())
    setWebViewClient(WebViewClient())
    settings.setDefaultTextEncodingName("UTF-8")
    settings.setBlockNetworkImage(false)

}

/**
 * Blank text shows message and returns null; otherwise the untrimmed text is returned.
 * getTextViewOrToast below does the same for a TextView.
 */
fun EditText.getTextOrToast(message: String): String? {
    val text = this.text.toString()
    return if (text.isBlank()) {
        ToastUtils.showToast(message)
        null
    } else {
        text
    }
}

fun TextView.getTextViewOrToast(message: String): String? {
    val text = this.text.toString()
    return if (text.isBlank()) {
        ToastUtils.showToast(message)
        null
    } else {
        text
    }
}

/**
 * Accepts lengths from 6 to 20 inclusive, counted in UTF-16 chars and without trimming; 5
 * characters returns null, and 20 returns the text.
 */
fun EditText.getValidPassword(): String? {
    val text = this.text.toString()
    return if (text.length >= 6 && text.length <= 20) {
        text
    } else {
        ToastUtils.showToast("")
        null
    }
}

/**
 * Captures the view through captureViewBitmap and writes it at JPEG quality 100 to a file named by
 * the current time in milliseconds. The file goes in the directory from
 * StorageDirectory.getDirectory(6). This runs on the calling thread, and dismissLoadingDialog is
 * called on both the success path and the exception path.
 */
fun View.saveViewAsImage(mContext: Context, dismissLoadingDialog: () -> Unit) {
    val shareBitmap = captureViewBitmap(mContext, this)
    try {
        val fileName = System.currentTimeMillis().toString() + ".jpg"
        val directory = StorageDirectory(mContext).getDirectory(6)
        val imagePath = File(directory, fileName)
        val fos = FileOutputStream(imagePath)
        val success =
            shareBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
        fos.flush()
        fos.close()
        // Asks the media scanner to index the new file so gallery apps can find it; the scan runs
        // asynchronously, and its completion callback ignores the result.
        MediaScannerConnection.scanFile(
            mContext,
            listOf(imagePath.path).toTypedArray(),
            null
        ) { path: String?, uri: Uri? -> }
        if (success) {
            ToastUtils.showToast("")
        } else {
            ToastUtils.showToast("")
        }
        dismissLoadingDialog()
    } catch (e: Exception) {
        e.printStackTrace()
        dismissLoadingDialog()
        ToastUtils.showToast("")
        dismissLoadingDialog()
    }
}

/**
 * Only onPageSelected forwards the new position; scroll progress and state changes are ignored.
 */
fun ViewPager.setOnPageSelectedListener(selected: (Int) -> Unit) {
    this.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageSelected(position: Int) {
            selected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    })
}

/**
 *dp转px
 * */

fun Int.dpToPx(): Int {
    // Uses the system display density and rounds to the nearest value by adding 0.5 before
    // truncating; 10.dpToPx() at density 2.75 gives 27.5 + 0.5 = 28.
    val scale = Resources.getSystem().displayMetrics.density
    return (this * scale + 0.5f).toInt()
}

/**
 * 从 URL 加载 Bitmap，并将其转换为 Base64 编码保存
 *
 * @param url 要加载的图像的 URL
 */
fun Fragment.loadBitmapFromUrl(url: String?) {
    // Downloads on Dispatchers.IO and switches to Main to save the Base64 result. A null bitmap
    // overwrites the saved value with an empty string. requireContext is read on the IO thread, so
    // the fragment must still be attached at that point.
    lifecycleScope.launch(Dispatchers.IO) {
        val bitmap = ImageDownloader.download(requireContext(), url)
        if (bitmap == null) {
            withContext(Dispatchers.Main) {
                UserPrefs.saveImageBase64("")
            }
        } else {
            withContext(Dispatchers.Main) {
                UserPrefs.saveImageBase64(ImageCodecHelper.encodeBitmapToBase64(bitmap))
            }
        }
    }

}

/**
 * GONE also removes the view from layout, unlike makeInvisible, which keeps its space.
 */
fun View.hideView() {
    visibility = View.GONE
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

fun View.showView() {
    visibility = View.VISIBLE
}
