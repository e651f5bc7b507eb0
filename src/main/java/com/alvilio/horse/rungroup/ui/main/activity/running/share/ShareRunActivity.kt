/*
 * Shows a finished run as a shareable card: the run's stats, a QR code and either the recorded
 * route on the map or a static background image. initData reads the PathRecord and the indoor flag
 * from the intent, draws the smoothed track and fills the stat views. hasStaticImage decides how
 * the card is captured: with a static image, frameContent is snapshotted directly; otherwise an
 * asynchronous map screenshot is first copied into imageMap, and the snapshot is taken after that.
 * Saving and sharing both capture frameContent, and shared JPEGs go into ShareDirHelper's
 * directory, which onStop deletes. Load state and the share caption come from
 * OutdoorRunningViewModel.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.share

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.PolylineOptions
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScanBase
import com.alvilio.horse.baselibrary.base.BaseActivity
import com.alvilio.horse.baselibrary.viewext.captureViewBitmap
import com.alvilio.horse.baselibrary.viewext.pickImagesFromActivity
import com.alvilio.horse.baselibrary.viewext.requestActivityPermissions
import com.alvilio.horse.baselibrary.viewext.saveViewAsImage
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.bean.PathRecord
import com.alvilio.horse.rungroup.databinding.ActivityShareRunBinding
import com.alvilio.horse.rungroup.ui.main.activity.running.outdoor.vm.OutdoorRunningViewModel
import app.rungroup.action.RunGroupAction
import app.datastore.reader.UiState
import app.datastore.reader.UserPrefs
import app.dialog.LoadingDialog
import picker.ImagePickerLauncher
import app.util.DateTimeUtils
import app.util.ImageCodecHelper
import app.util.PathOptimizer
import app.util.ScreenUtil
import app.util.ShareDirHelper
import app.util.ToastUtils
import app.util.WxShareHelper
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Description: 分享跑步界面
 */
class ShareRunActivity :
    BaseActivity<ActivityShareRunBinding>() {

    private var record: PathRecord? = null
    private var indoor: Boolean = false
    /**
     * Set to true once mapView has been removed from frameContent, either for indoor runs or after
     * the user picks a background. After that the capture paths skip the map screenshot and
     * snapshot the view as it is.
     */
    private var hasStaticImage = false

    /**
     * Lazy, so the map is only read from the binding the first time it is used.
     */
    private val map: AMap by lazy { binding.mapView.map }
    private val polylineOptions: PolylineOptions by lazy { PolylineOptions() }
    private val polyOptimizer: PathOptimizer by lazy { PathOptimizer() }

    //选择分享图片
    private val shareHelper = ImagePickerLauncher(this)

    // 格式化两位小数
    private val distanceFormat by lazy { DecimalFormat("0.00").apply {
        // FLOOR truncates instead of rounding, so 5.679 shows as "5.67" and a value is never
        // rounded up.
        roundingMode = RoundingMode.FLOOR
    } }

    private val viewModel by viewModels<OutdoorRunningViewModel>()

    override fun initView() {
        initTitleBar()
        toolbar.setBackgroundColor(0)
        setTitleBackIcon(com.alvilio.horse.baselibrary.R.mipmap.icon_left_white)
        titleBar_title_tv.text = "分享"
        titleBar_title_tv.setTextColor(Color.WHITE)
        setSystemInvadeBlack(false)
        loadingDialog = LoadingDialog(this)
        setTitleMoreIcon(0)

        titleBar_more_tv.text = "上传背景"
        titleBar_more_tv.setTextColor(Color.WHITE)

        titleBar_more_tv.setOnClickListener {
            onUploadBackgroundClick()
        }
    }

    private fun onUploadBackgroundClick() {
        // The mapView is taken out of frameContent for good, so later captures use the picked
        // image. If images is null, an empty path is passed to loadUrl.
        pickImagesFromActivity(shareHelper, false) { images ->
            hasStaticImage = true
            binding.frameContent.removeView(binding.mapView)
            val imageUrl = images?.get(0)?.path
            val imgUrl = imageUrl ?: ""

            binding.imageMap.loadUrl(imgUrl)
        }
    }

    override fun initData() {
        intent.let {
            // Only outdoor runs set up the map and draw a track. Indoor runs get the image from
            // the "img" extra further down.
            indoor = it.getBooleanExtra("indoor", false)
            record = it.getParcelableExtra("record")
            if (!indoor) {
                setupMyLocation()
                drawTrackPath(record)
            }
        }


        // Builds a 300x300 QR code of the downPage2 string resource, black on white with a margin
        // of 1.
        val build = HmsBuildBitmapOption.Creator().setBitmapMargin(1)
            .setBitmapColor(Color.BLACK)
            .setBitmapBackgroundColor(Color.WHITE).create()
        //生成二维码
        val qrCodeBitmap = ScanUtil.buildBitmap(resources.getString(R.string.downPage2),
            HmsScanBase.QRCODE_SCAN_TYPE,
            300,
            300,
            build
        )

        binding.ivQrCode.setImageBitmap(qrCodeBitmap)

        // If record is null, distance and calorie both fall back to 0 and show "0.00".
        binding.tvDistance.text = distanceFormat.format(record?.distance ?: 0)
        binding.tvPJPS.text = record?.averagePace
        binding.tvTime.text = DateTimeUtils.formatHms((record?.duration ?: 0).toString())
        binding.tvKilocalorie.text = distanceFormat.format(record?.calorie ?: 0)
        binding.tvBuNumber.text = record?.getmStepCount().toString()
        binding.tvBuPin.text = record?.cadence.toString()
        binding.tvBuFu.text = record?.stride.toString()
        binding.tvName.text = UserPrefs.nicknameProvider()
        //时间格式化
        binding.tvEndTime.text = DateTimeUtils.formatTime(record?.endTime ?: 0, "MM/dd HH:mm")
        binding.coilImage.loadCircleImage(mContext, UserPrefs.avatarProvider(), com.alvilio.horse.baselibrary.R.mipmap.head_pic)

        // Indoor runs have no track, so the map view is removed and the "img" extra fills
        // imageMap, with a white placeholder shape while it loads.
        if (indoor) {
            hasStaticImage = true
            binding.frameContent.removeView(binding.mapView)
            binding.imageMap.loadWithNoOpCallbackDefault(intent.getStringExtra("img"), R.drawable.bg_white_20_shape, ImageView.ScaleType.CENTER_CROP)
        }

    }

    /**
     * Draws the route as a 20-px gradient polyline at smoothing level 4, with start and end
     * markers, then fits the camera to it. A null or empty pathline only shows the failure toast.
     */
    private fun drawTrackPath(recordData: PathRecord?) {
        polylineOptions.apply {
            color(Color.parseColor("#1C7EFB"))
            width(20f)
            useGradient(true)
        }

        //轨迹平滑 1/4
        polyOptimizer.setSmoothLevel(4)

        // Because of the empty check, locations[0] and locations[size - 1] are always valid
        // indices below.
        recordData?.pathline?.takeUnless { it.isEmpty() }?.let { locations ->
            map.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    locations[0],
                    18f
                )
            )
            // The line uses the optimized points, but the markers below use the raw first and last
            // locations, so both ends sit on recorded points.
            val optimizePath = polyOptimizer.optimize(locations)
            polylineOptions.addAll(optimizePath)
            // 添加Polyline到地图
            map.addPolyline(polylineOptions)

            // 添加起点标记
            val startMarker = MarkerOptions()
                .position(locations[0])
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.mylocation_point))
            map.addMarker(startMarker)//起点
            // 添加终点标记
            val endMarker = MarkerOptions()
                .position(locations[locations.size - 1])
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_zhong))
            map.addMarker(endMarker)

            // The bounds come from the optimized path with 14 px padding. moveCamera then replaces
            // the earlier zoom-18 animation to the start point.
            val builder = LatLngBounds.builder()
            optimizePath?.forEach {
                builder.include(it)
            }

            val bounds = builder.build()
            val padding = 14
            val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, padding)
            map.moveCamera(cameraUpdate)
            // Half a second after the camera has been fitted, the map's center point is moved down
            // to 154 dp from the top.
            binding.mapView.postDelayed({
                moveCameraToCenter()
            }, 500)

        } ?: ToastUtils.showToast("获取运动轨迹失败")

    }

    /**
     * The MapView needs every activity lifecycle call forwarded to it. Each override here passes
     * one on.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.mapView.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }


    /**
     * Clears the directory that saveBitmapAndShare writes JPEGs into, each time the activity
     * stops.
     */
    override fun onStop() {
        ImageCodecHelper.deleteDirectory(ShareDirHelper(mContext).dirPath())
        super.onStop()
    }

    override fun initListener() {
    }

    /**
     * Collects loadState only while the activity is at least STARTED and maps each UiState onto
     * loadingDialog. A ShareTextAction puts the caption from the view model into tvShareText.
     */
    private fun observeInActivityResultLauncher() {
        lifecycleScope.launch {
            viewModel.loadState.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect { state ->
                when (state) {
                    is UiState.Error -> loadingDialog?.showError(state.messageText)
                    is UiState.LoadingState -> loadingDialog?.showLoadingState()
                    is UiState.Loading -> loadingDialog?.showLoadingFlag(state.showFlag)
                    is UiState.ShowToast -> loadingDialog?.showToastMessage(state.messageText)
                    is UiState.Hidden -> loadingDialog?.hideDialog()
                    else -> {}
                }
            }
        }


        viewModel.observeInActivity(this) { action ->
            when (action) {
                is RunGroupAction.ShareTextAction -> {
                    val shareText = action.response.value
                    binding.tvShareText.text = shareText
                }

                else -> {}
            }
        }
    }

    /**
     * lineDown saves the card to the gallery. The two share buttons pass type 0 or 1 through to
     * WxShareHelper.shareImage.
     */
    override fun initLogic() {
        binding.lineDown.setOnClickListener {
            requestPermissionsAndShare()
        }

        binding.lineShareWechat.setOnClickListener {
            shareMapScreenshot(0)
        }

        binding.lineShareFriend.setOnClickListener {
            shareMapScreenshot(1)
        }

        binding.btnCancel.setOnClickListener {
            finish()
        }

        observeInActivityResultLauncher()
    }

    override fun initStatusBar() {
        // Asks the view model for share texts. The result arrives as the ShareTextAction handled
        // in observeInActivityResultLauncher.
        viewModel.loadShareTexts()
    }

    /**
     * 设置默认定位图标为透明，隐藏地图控件并设置logo边距
     */
    private fun setupMyLocation() {
        //自定义定位图标为透明
        val myLocationStyle = MyLocationStyle()
        // Fully transparent stroke and fill, so the map draws no visible location marker or
        // accuracy circle.
        myLocationStyle.strokeColor(Color.TRANSPARENT)
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0))
        myLocationStyle.strokeWidth(1f)

        // 配置地图UI组件
        map.uiSettings.apply {

            //隐藏定位标志
            setMyLocationButtonEnabled(false)
            // 隐藏缩放控件
            setZoomControlsEnabled(false)
            // 隐藏指南针
            setCompassEnabled(false)
            // 隐藏比例尺
            setScaleControlsEnabled(false)
            // Logo margins are given in dp and converted to pixels for the current screen.
            setLogoBottomMargin(ScreenUtil.dpToPx(mContext, 260f))
            setLogoLeftMargin(ScreenUtil.dpToPx(mContext, 210f))


        }


        map.setMyLocationStyle(myLocationStyle)

        //地图层级改变时触发事件
        map.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(cameraPosition: CameraPosition) {
            }

            override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
            }
        })


    }


    /**
     * On API 33 and above the media read permissions are requested, and below that the external
     * storage ones. The save runs only in the permission callback.
     */
    private fun requestPermissionsAndShare() {
        val permissions = mutableListOf<String>().apply {
            if (Build.VERSION.SDK_INT >= 33) {
                add(Manifest.permission.READ_MEDIA_IMAGES)
                add(Manifest.permission.READ_MEDIA_VIDEO)
            } else {
                add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }
        requestActivityPermissions(permissions.toTypedArray()) {
            showLoadingDialog()
            // A static background can be saved directly. The return skips the map screenshot.
            if (hasStaticImage) {
                binding.frameContent.saveViewAsImage(mContext) {
                    binding.lineDown.isEnabled = true
                    this@ShareRunActivity.dismissLoading()
                }
                return@requestActivityPermissions
            }

            map.getMapScreenShot(object : AMap.OnMapScreenShotListener {
                override fun onMapScreenShot(p0: Bitmap?) {

                }

                // Only this two-argument callback does any work, and status is not read. The
                // screenshot is copied into imageMap so that the frameContent snapshot contains
                // the map image.
                override fun onMapScreenShot(mapScreenShot: Bitmap?, status: Int) {
                    binding.lineDown.isEnabled = false
                    if (mapScreenShot != null) {
                        binding.imageMap.setImageBitmap(mapScreenShot)
                        binding.frameContent.saveViewAsImage(mContext) {
                            binding.lineDown.isEnabled = true
                        }
                    } else {
                        ToastUtils.showToast("保存失败")
                        binding.lineDown.isEnabled = true
                    }
                    // The loading dialog is dismissed right after saveViewAsImage is started, not
                    // when the save completes.
                    this@ShareRunActivity.dismissLoading()
                }
            })

        }
    }


    /**
     * Moves the map's center point to x = half the screen width and y = 154 dp converted to
     * pixels.
     */
    private fun moveCameraToCenter() {
        // 将地图设置为带指定高度的正中
        map.setPointToCenter(
            ScreenUtil.screenWidth(mContext) / 2,
            ScreenUtil.dpToPx(mContext, 154.0f)
        )
    }

    //截图位图
    private fun shareMapScreenshot(type: Int) {
        // lineDown stays disabled until saveBitmapAndShare or the failure branch turns it back on.
        showLoadingDialog()
        binding.lineDown.isEnabled = false
        if (hasStaticImage) {
            saveBitmapAndShare(captureViewBitmap(mContext, binding.frameContent), type)
            return
        }

        //截取地图
        map.getMapScreenShot(object : AMap.OnMapScreenShotListener {
            override fun onMapScreenShot(p0: Bitmap?) {
            }

            override fun onMapScreenShot(mapScreenShot: Bitmap?, status: Int) {
                if (mapScreenShot != null) {
                    binding.imageMap.setImageBitmap(mapScreenShot)
                    saveBitmapAndShare(captureViewBitmap(mContext, binding.frameContent), type)
                } else {
                    ToastUtils.showToast("分享失败")
                    binding.lineDown.isEnabled = true
                }
                this@ShareRunActivity.dismissLoading()
            }
        })
    }

    /**
     * Writes the bitmap as a JPEG at quality 100, named after the current millisecond, into the
     * share directory. On API 24 and above it inserts the file into MediaStore and shares the
     * content Uri that comes back. Below that it shares a file Uri. lineDown is re-enabled on
     * every branch.
     */
    private fun saveBitmapAndShare(bmp: Bitmap, type: Int) {
        val filePath = ShareDirHelper(mContext).dirPath()
        val fileName = System.currentTimeMillis().toString() + ".jpg"
        val imageFile = File(filePath, fileName)
        // The stream is opened before the try. A failure to create the file throws here instead of
        // being turned into false.
        val fos = FileOutputStream(imageFile)
        val isSuccess = try {
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos).also { fos.flush() }
        } catch (e: IOException) {
            false
        } finally {
            // Close errors are swallowed so they do not replace the result of the compress.
            runCatching { fos.close() }
        }
        this@ShareRunActivity.dismissLoading()
        if (isSuccess) {
            var uri: Uri? = null
            uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                MediaStore.Images.Media.insertImage(
                    contentResolver,
                    imageFile.absolutePath,
                    fileName,
                    null
                )?.let { Uri.parse(it) }
            } else {
                Uri.fromFile(imageFile)
            }
            // A null Uri happens when insertImage returns null. The user then sees the
            // share-failed toast.
            if (uri != null) WxShareHelper.shareImage(mContext, uri, type) else ToastUtils.showToast("分享失败")
        } else {
            ToastUtils.showToast("分享失败")
        }
        binding.lineDown.isEnabled = true
    }

}
