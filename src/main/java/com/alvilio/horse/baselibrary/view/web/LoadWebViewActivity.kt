/*
 * Shows web content in the activity from one of three sources: a URL, an HTML string passed in the
 * intent, or protocol text fetched through ValidateLogonViewModel. initStatusBar does the main
 * setup. It configures settings and clients on binding.c, picks what to load from urlMode and the
 * title, registers the context menu and the download-complete receiver, then starts observing the
 * view model. A protocol response relaunches this same activity in HTML mode and finishes the
 * current one. Long-pressing an image offers a DownloadManager download, and downloadId and
 * fileName carry state from that request to the receiver that scans the saved file.
 */
package com.alvilio.horse.baselibrary.view.web

import android.Manifest
import android.app.AlertDialog
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.ContextMenu
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alvilio.horse.baselibrary.base.BaseActivity
import com.alvilio.horse.baselibrary.bean.ProtocolWebData
import com.alvilio.horse.baselibrary.databinding.ActivityLoadwebviewBinding
import com.alvilio.horse.baselibrary.view.web.vm.ValidateLogonViewModel
import com.alvilio.horse.baselibrary.viewext.requestActivityPermissions
import com.alvilio.horse.baselibrary.viewext.trimTextView
import app.dialog.LoadingDialog
import kotlinx.coroutines.launch
import progress.WebProgressHelper
import app.protocol2.ProtocolAction
import app.datastore.reader.UiState
import app.util.ToastUtils

class LoadWebViewActivity : BaseActivity<ActivityLoadwebviewBinding>() {
    private var progressHelper: WebProgressHelper? = null

    private var intentExtras: Bundle? = null
    /**
     * 0 means webUrl is treated as a URL, or the page is a protocol looked up by title. Any other
     * value means webUrl holds HTML to render through loadHtmlWithViewport.
     */
    private var urlMode = 0
    private val viewModel: ValidateLogonViewModel by viewModels()
    /**
     * Starts at -2 so the receiver's -1 default, used when the extra is missing, cannot match
     * before any download has been enqueued.
     */
    private var downloadId = (-2).toLong()
    /**
     * Keeps a leading slash because the receiver appends it directly to the Pictures directory
     * path.
     */
    private var fileName = ""

    /**
     * The cache is cleared first, then the markup is loaded with a null base URL, so the page has
     * no origin to resolve relative links against.
     */
    private fun loadHtmlContent(html: String) {
        binding.c.clearCache(true)
        binding.c.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }

    /**
     * Sets up two separate streams. loadState drives the loading dialog only while the activity is
     * at least STARTED, and collection pauses below that. Protocol responses arrive through
     * observeInActivity and trigger the relaunch.
     */
    private fun observeWebIntent() {
        lifecycleScope.launch {
            viewModel.loadState
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect {
                    when (it) {
                        is UiState.Loading -> {
                            statusViewUtil.showProgress(it.showFlag)
                        }

                        is UiState.Hidden -> {
                            statusViewUtil.dismissLoading()
                        }

                        is UiState.Error -> {
                            statusViewUtil.showError(it.messageText)
                        }

                        is UiState.LoadingState -> {
                            statusViewUtil.showLoading()
                        }

                        is UiState.ShowToast -> {
                            statusViewUtil.showToast(it.messageText)
                        }

                        else -> {}
                    }
                }
        }
        viewModel.observeInActivity(this) {
            when (it) {
                is ProtocolAction.Response<*> -> {
                    // The payload is expected to be a list of ProtocolWebData. If it is not a
                    // list, the safe casts turn both extras below into null.
                    val value = (it as ProtocolAction.Response<*>).peekResponse()

                    val intent = Intent(mContext, LoadWebViewActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("webUrl", (value as? List<ProtocolWebData>)?.get(0)?.centent)
                    // With isUrl set to 1, the new instance renders the first item's centent as
                    // HTML instead of loading it as a URL.
                    bundle.putInt("isUrl", 1)
                    bundle.putString(
                        "titleName",
                        (value as? List<ProtocolWebData>)?.get(0)?.name
                    )
                    intent.putExtras(bundle)
                    startActivity(intent)
                    // Finishing and passing zero transition animations makes the swap to the new
                    // instance look like an in-place reload.
                    finish()
                    overridePendingTransition(0, 0)
                }

                else -> {}
            }
        }
    }

    override fun onBackPressed() {
        // Back first walks the page history, and only closes the activity once there is no earlier
        // page.
        if (binding.c.canGoBack()) {
            binding.c.goBack()
        } else {
            this.finish()
        }
    }

    override fun onCreateContextMenu(
        menu: ContextMenu,
        v: View?,
        menuInfo: ContextMenu.ContextMenuInfo?,
    ) {
        super.onCreateContextMenu(menu, v, menuInfo)

        // The hit test is read when the menu is built and captured by the listener, so the
        // download later uses the image URL from the moment of the long press.
        val hitTestResult = binding.c.hitTestResult
        if (hitTestResult.type == WebView.HitTestResult.IMAGE_TYPE ||
            hitTestResult.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE
        ) {
            val item =
                menu.add(Menu.NONE, 1, Menu.NONE, "下载图片")
            item.setOnMenuItemClickListener {
                requestStoragePermissionAndDownload(hitTestResult, it)
                // Returning false leaves the click unconsumed, so normal menu dispatch continues
                // after the permission request starts.
                false
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching from the parent before destroy() keeps the view out of the hierarchy while it
        // is torn down.
        val parent = binding.c.parent
        if (parent is ViewGroup) parent.removeView(
            binding.c
        )
        binding.c.destroy()
        progressHelper?.destroy()
        // Pairs with the registerReceiver call at the end of initStatusBar.
        this.unregisterReceiver(this.downloadReceiver)
    }

    override fun initView() {
        // urlMode is overwritten from the extras a few lines below. getInt returns 0 when the key
        // is absent, and the Elvis fallback gives 0 when there are no extras.
        urlMode = intent.getIntExtra("isUrl", 0)
        initTitleBar()
        intentExtras = intent.extras
        val head = intentExtras?.getString("titleName") ?: ""
        urlMode = intentExtras?.getInt("isUrl") ?: 0
        titleBar_title_tv.text = if (!TextUtils.isEmpty(head)) head else ""
    }

    override fun initLogic() {
    }

    /**
     * Reads urlMode and the title text set in initView, so initView has to run before this method.
     */
    override fun initStatusBar() {
        statusViewUtil = LoadingDialog(this)
        progressHelper = WebProgressHelper(binding.b)
        binding.c.settings.javaScriptEnabled = true
        binding.c.settings.setSupportZoom(true)
        binding.c.settings.builtInZoomControls = true
        binding.c.settings.displayZoomControls = false
        binding.c.settings.useWideViewPort = true
        binding.c.settings.mediaPlaybackRequiresUserGesture = false
        binding.c.settings.databaseEnabled = true
        binding.c.settings.setGeolocationEnabled(true)
        // Uses an app-private directory named "database" as the geolocation database path.
        val dir = applicationContext.getDir("database", Context.MODE_PRIVATE).path


        binding.c.settings.setGeolocationDatabasePath(dir)

        binding.c.settings.setDomStorageEnabled(true)
        binding.c.settings.setGeolocationEnabled(true)
        binding.c.isHorizontalScrollBarEnabled = false //水平不显示小方块
        binding.c.isVerticalScrollBarEnabled = false //垂直不显示小方块
        binding.c.settings.layoutAlgorithm =
            WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        binding.c.settings.loadWithOverviewMode = true
        binding.c.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        binding.c.webChromeClient = WebChromeClient()
        binding.c.webViewClient = WebViewClient()
        binding.c.settings.defaultTextEncodingName = "UTF-8"
        binding.c.settings.blockNetworkImage = false //允许加载网络图片
        // 允许 http 和 https 混合内容
        binding.c.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        // 使用本地浏览打开链接
        binding.c.webViewClient = object : WebViewClient() {
            // Loads http and https links in this same view. Any other scheme, such as a tel: link,
            // is handed to ACTION_VIEW. If startActivity throws, for example because no app
            // handles the scheme, the method returns false and the view handles the URL itself.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                try {
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        view.loadUrl(url)
                        return true
                    }
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(url)
                        )
                    )
                } catch (_: Exception) {
                    return false
                }
                return true
            }

            // Does the same routing as the String overload, but takes the URL from the request
            // object.
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest,
            ): Boolean {
                val url = request.url.toString()
                try {
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        view.loadUrl(url)
                        return true
                    }
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url)
                    )
                    startActivity(intent)
                } catch (_: Exception) {
                    return false
                }
                return true
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
            }

            // Restarts the progress helper for each new page. onProgressChanged below then feeds
            // it the percentage.
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                progressHelper?.start()
            }
        }
        binding.c.webChromeClient = object : WebChromeClient() {
            override fun onGeolocationPermissionsShowPrompt(
                origin: String,
                callback: GeolocationPermissions.Callback,
            ) {
                // OK grants access and Cancel or dismissing the dialog denies it. The retain
                // argument is false in every case, so the choice is not remembered for the origin.
                AlertDialog.Builder(this@LoadWebViewActivity)
                    .setMessage("是否允许 $origin 获取您的位置信息？")
                    .setPositiveButton(android.R.string.ok) { _, _ -> callback.invoke(origin, true, false) }
                    .setNegativeButton(android.R.string.cancel) { _, _ -> callback.invoke(origin, false, false) }
                    .setOnCancelListener { callback.invoke(origin, false, false) }
                    .show()
                super.onGeolocationPermissionsShowPrompt(origin, callback)
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressHelper?.setProgress(newProgress)
            }

            override fun onReceivedIcon(view: WebView, icon: Bitmap) {
                super.onReceivedIcon(view, icon)
            }
        }
        // Titles containing the user-agreement text are checked first, so a title containing both
        // phrases loads "user". Other titles load the webUrl extra, or an empty string when there
        // are no extras.
        if (urlMode == 0) {
            if (titleBar_title_tv.trimTextView().contains("用户协议")
                || titleBar_title_tv.trimTextView()
                    .contains("隐私协议")
            ) {
                if (titleBar_title_tv.trimTextView().contains("用户协议")) {
                    viewModel.loadProtocols("user")
                } else {
                    viewModel.loadProtocols("private")
                }
            } else {
                binding.c.loadUrl(if (intentExtras == null) "" else intentExtras!!.getString("webUrl")!!)
            }
        } else {
            // In HTML mode the extra is read directly from the intent and wrapped before loading.
            loadHtmlWithViewport(intent.getStringExtra("webUrl"))
        }
        // Registering for the context menu is what lets a long press reach onCreateContextMenu.
        this.registerForContextMenu(binding.c)
        this.registerReceiver(
            downloadReceiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )
        // Observation starts last, after the protocol request may already have been issued above.
        observeWebIntent()
    }


    override fun initListener() {
    }

    override fun initData() {
    }

    /**
     * Prepends a viewport meta tag and styles that cap images and videos at full width with
     * automatic height and remove paragraph top and bottom margins. It then loads the combined
     * markup.
     */
    private fun loadHtmlWithViewport(html: String?) {
        val data = "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, " +
                "user-scalable=no\"> " +
                "<style> img{max-width:100%;width:auto !important;height:auto !important;min-height:10px;} " +
                "p{margin-top:0 !important;margin-bottom:0 !important;}</style>" +
                "<style> video{max-width:100%;width:auto !important;height:auto !important;min-height:10px;} " +
                "p{margin-top:0 !important;margin-bottom:0 !important;}</style>" +
                html
        loadHtmlContent(data)
    }

    private val downloadReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // id is null when the intent is null and -1 when the extra is missing. Broadcasts for
            // downloads other than the one last enqueued here are ignored.
            val id = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            if (id == downloadId) {
                ToastUtils.showToast("下载成功")
                // The scanned path is the public Pictures directory plus fileName, for example
                // ".../Pictures/123.png". Scanning makes the saved image visible to gallery apps.
                MediaScannerConnection.scanFile(
                    this@LoadWebViewActivity.mContext,
                    arrayOf(
                        Environment
                            .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + fileName
                    ),
                    null
                ) { _, _ ->
                }
            }
        }
    }

    private fun requestStoragePermissionAndDownload(
        hitTestResult: WebView.HitTestResult,
        item: MenuItem,
    ): Boolean {
        // On TIRAMISU and newer, the media read permissions are requested. Older versions request
        // external storage write and read.
        val permissionArray = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO
            )
        } else {
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
        requestActivityPermissions(permissionArray) {
            // For image hits, extra holds the image URL. A value that URLUtil rejects shows the
            // failure toast instead of downloading.
            val downloadUrl = hitTestResult.extra
            // Check if URL is valid
            if (URLUtil.isValidUrl(downloadUrl)) {
                val request = DownloadManager.Request(Uri.parse(downloadUrl))
                // The name comes from the current time in milliseconds, so a download at 123 ms
                // saves as "/123.png". Each new download overwrites fileName, and downloadId below
                // is overwritten the same way, so only the latest download is tracked.
                fileName = "/" + System.currentTimeMillis() + ".png"
                // If your app is calling enqueue() to start a download, you should call this method to allow media files to be scanned by the MediaScanner
                request.allowScanningByMediaScanner()
                request.setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_PICTURES, fileName
                )
                val dm = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
                // enqueue returns the id that the receiver later compares against
                // EXTRA_DOWNLOAD_ID.
                downloadId = dm.enqueue(request)
            } else {
                ToastUtils.showToast("下载失败")
            }
        }
        // Always false, whether or not the permission is granted.
        return false
    }
}
