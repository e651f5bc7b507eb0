/*
 * Shows the summary of a finished run: the game data and path record passed in the intent fill the
 * text views, and the map draws the route when there is a usable first point. Tapping share asks
 * for storage permissions through EasyPermissions. Only a grant under
 * PermissionConstant.ALL_PERMISSION starts saveImage. saveImage flashes a half-screen overlay,
 * renders frameContent to a JPEG in the image directory, and on success hands the file and grade
 * data to OutdoorRunningViewModel for upload. The permission result reaches the callbacks only
 * because onRequestPermissionsResult forwards it to EasyPermissions.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.finish

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import util.StorageHelper
import app.util.ToastUtils
import com.amap.api.maps.model.PolylineOptions
import com.alvilio.horse.baselibrary.bean.UserGradeData
import com.alvilio.horse.baselibrary.viewext.captureViewBitmap
import com.alvilio.horse.baselibrary.viewext.showView
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.bean.PathRecord
import com.alvilio.horse.rungroup.bean.response.GameUserData
import com.alvilio.horse.rungroup.databinding.ActivityRunningFinishedBinding
import com.alvilio.horse.rungroup.ui.main.activity.running.outdoor.vm.OutdoorRunningViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pub.devrel.easypermissions.EasyPermissions
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.roundToInt

@SuppressLint("InflateParams")
class RunningFinishedActivity :
    BaseVMBackActivity<RunningFinishedViewModel, ActivityRunningFinishedBinding>(),
    EasyPermissions.PermissionCallbacks {

    /**
     * Created fresh by each runAnimation call, so reading it before the first share throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var view: View
    /**
     * Set inside saveImage just before the stream opens, then passed to submitGameResult.
     */
    private lateinit var outputImgFile: File
    /**
     * Main-looper handler, so the delayed animation steps and the popup dismiss run on the UI
     * thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    private val runningViewModel: OutdoorRunningViewModel by viewModels()

    private val polylineOptions by lazy {
        PolylineOptions()
    }

    /**
     * The !! makes a missing extra throw on first access rather than at launch.
     */
    private val mRunGameData: GameUserData by lazy {
        intent.getParcelableExtra(PathRecord.RUN_GAME_DATA)!!
    }
    private val mRunPathRecord: PathRecord by lazy {
        intent.getParcelableExtra(PathRecord.RUN_GAME_MOVEMENT)!!
    }


    /**
     * The map is initialised before the empty check, so the map view is set up even when the early
     * return leaves every text field blank.
     */
    override fun initView(savedInstanceState: Bundle?) {
        AmapMapUtil.initAmap(binding.mapView, savedInstanceState)
        if (mRunPathRecord.tracks.isEmpty()) {
            ToastUtils.showToast("未识别跑步轨迹")
            return
        }
        mRunGameData.let {
            binding.run {
                tvGameName.text = it.game?.title
                tvEndTime.text = getCurrentDateTime()
            }
        }

        mRunPathRecord.run {
            binding.run {
                // The calorie value is rounded to the nearest whole number, so 152.6 shows as
                // "153".
                tvKilocalorie.text = calorie.roundToInt().toString()
                tvTime.text = duration.formatRunTime()
                tvPJPS.text = calculatePace()
                tvGameNameCer.text = mRunGameData.game?.title?:""
                tvDistance.text = calculateTotalDistance()
            }
        }
    }

    override fun initData() {
        super.initData()

        // Drawing is skipped for an empty track or a first point at exactly (0.0, 0.0). A first
        // point of (0.0, 116.3) is still drawn, because one non-zero coordinate is enough.
        val pathRecord = mRunPathRecord
        if (pathRecord.tracks.isNotEmpty() &&
            (pathRecord.tracks.first().latitude != 0.0 || pathRecord.tracks.first().longitude != 0.0)
        ) {
            AmapMapUtil.drawPolyline(binding.mapView, pathRecord)
        }
    }

    override fun initListener() {
        super.initListener()
        observeToasts(runningViewModel)
        binding.btnShare.onClick {
            requestPermission(
                permission = *arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                )
            )
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Called before the base handler, so it runs on every up-navigation, whether or not the
        // run was shared.
        UMCloseHelper.getInstance().closeDotPush(Constants.EVENT_ARFINISH_PAGER_0_8)
        return super.onSupportNavigateUp()
    }

    override fun getViewBinding(inflater: LayoutInflater) =
        ActivityRunningFinishedBinding.inflate(inflater)

    /**
     * Every permission goes under the single ALL_PERMISSION code, which is the only code
     * onPermissionsGranted acts on.
     */
    private fun requestPermission(vararg permission: String) {
        EasyPermissions.requestPermissions(
            this, getString(R.string.easy_permission_desc), PermissionConstant.ALL_PERMISSION,
            *permission
        )
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        when (requestCode) {
            PermissionConstant.ALL_PERMISSION -> {
                saveImage()
            }
        }
    }

    /**
     * A denial does nothing, so no image is saved and no result is uploaded.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) =
        Unit

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Without this forward, EasyPermissions never invokes onPermissionsGranted and sharing
        // silently does nothing.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    @SuppressLint("SimpleDateFormat")
    private fun getCurrentDateTime(): String {
        // Formats local time with the default time zone to minute precision.
        val format = SimpleDateFormat("yyyy年MM月dd日 HH:mm")
        return format.format(Date())
    }

    private fun saveImage() {
        // lifecycleScope cancels this work if the activity is destroyed during the delay.
        lifecycleScope.launch {
            delay(500)
            // runAnimation only schedules the flash and returns, so the capture below runs
            // straight after the popup appears.
            runAnimation()
            val bitmap = captureViewBitmap(context, binding.frameContent)
            // Epoch milliseconds make the name unique for each save, unless two saves fall in the
            // same millisecond.
            val imgFileName = System.currentTimeMillis().toString() + ".jpg"
            outputImgFile = File(StorageHelper(context).imageDir(), imgFileName)
            val fos = FileOutputStream(outputImgFile)
            // The finally closes the stream even if compress throws. flush runs only after
            // compress returns, and isSuccess holds compress's boolean.
            val isSuccess = try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos).also { fos.flush() }
            } finally {
                fos.close()
            }
            if (isSuccess) {
                binding.tvCheckCer.showView()
                // A missing distance or duration falls back to 0.0 and 0L, and a missing title
                // falls back to an empty name.
                runningViewModel.submitGameResult(
                    outputImgFile,
                    UserGradeData(
                        id = (mRunGameData as? GameUserData)?.id,
                        km = mRunPathRecord?.distance ?: 0.0,
                        spend_time = mRunPathRecord?.duration ?: 0L,
                        name = (mRunGameData as? GameUserData)?.game?.title ?: ""
                    )
                )
            } else {
                ToastUtils.showToast("成绩上传失败")
            }
        }

    }

    //只获取一半的屏幕大小
    private fun getScreenSize(): Pair<Int, Int> {
        //测量使用context获取
        val windowManager = this.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Real metrics include the system bars, so the size covers the whole physical screen.
        val outMetrics = DisplayMetrics()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            windowManager.defaultDisplay.getRealMetrics(outMetrics)
        } else {
            windowManager.defaultDisplay.getMetrics(outMetrics)
        }
        // The height is halved and the width kept, so a 1080x2340 screen gives (1080, 1170).
        val height = outMetrics.heightPixels / 2
        val width = outMetrics.widthPixels
        return width to height
    }

    /**
     * Builds a new popup each call, sized to the full width and half the screen height, anchored
     * at the top. The fade animation plays once, again after 500 ms, and the popup is dismissed
     * 500 ms later, about one second in all.
     */
    private fun runAnimation() {
        view = View(context).apply {
            background = ContextCompat.getDrawable(context, R.drawable.shape_half_white_bg)
        }
        val mPopupWindow = PopupWindow(view)
        mPopupWindow.animationStyle = R.style.popwindow_anim_style
        mPopupWindow.width = getScreenSize().first
        mPopupWindow.height = getScreenSize().second
        if (!mPopupWindow.isShowing) {
            mPopupWindow.showAtLocation(binding.root, Gravity.TOP, 0, 0)
            view.startAnimation(
                AnimationUtils.loadAnimation(
                    context, R.anim.half_transparent_out
                )
            )
            mHandler.postDelayed({// 500毫秒 后 恢复
                view.startAnimation(
                    AnimationUtils.loadAnimation(
                        context, R.anim.half_transparent_out
                    )
                )
                // The dismiss is chained inside the first delayed task, so the two 500 ms waits
                // run one after the other rather than in parallel.
                mHandler.postDelayed({ mPopupWindow.dismiss() }, 500)
            }, 500)
        }
    }

}
