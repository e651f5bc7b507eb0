/*
 * Builds and shows the app's custom dialogs: number rulers, a time picker, update, share,
 * certificate, race-record, registration, logistics, privacy and product-option sheets. Each is an
 * AlertDialog whose window content is replaced by a view-binding layout. Each show method follows
 * one pattern: most return early while the stored dialog is showing, then create a styled
 * AlertDialog, show it, store its Window, inflate the binding, wire listeners that pass results to
 * caller lambdas, and size and place the window through the private screen-metric and width/height
 * helpers. The dialog and window fields are shared state: the helpers act on whichever window was
 * stored last, and dismissDialog closes and clears whatever dialog is stored. Some fields outlive
 * a show call so the caller can push later updates, such as download progress, a picked image or
 * certificate text.
 */
package app.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScanBase
import com.alvilio.horse.baselibrary.R
import com.alvilio.horse.baselibrary.adapter.LogisticsDetailsAdapter
import com.alvilio.horse.baselibrary.adapter.SkuItemAdapter
import com.alvilio.horse.baselibrary.bean.EventRegistrationRequest
import com.alvilio.horse.baselibrary.bean.ExpressResponseItem
import com.alvilio.horse.baselibrary.bean.GoodsSKUData
import com.alvilio.horse.baselibrary.bean.UserGradeData
import com.alvilio.horse.baselibrary.databinding.DialogProductSkuBinding
import com.alvilio.horse.baselibrary.databinding.ServiceRuleDialogBinding
import com.alvilio.horse.baselibrary.databinding.ViewDialog004AlertBaseBinding
import com.alvilio.horse.baselibrary.databinding.ViewDialog005AlertBaseBinding
import com.alvilio.horse.baselibrary.databinding.ViewDialog006AlertBaseBinding
import com.alvilio.horse.baselibrary.databinding.ViewDialog007AlertBaseBinding
import com.alvilio.horse.baselibrary.databinding.ViewDialog008AlertBaseBinding
import com.alvilio.horse.baselibrary.databinding.ViewDialog009AlertBaseBinding
import com.alvilio.horse.baselibrary.databinding.ViewDialog010AlertBaseBinding
import com.alvilio.horse.baselibrary.databinding.ViewDialog011AlertBaseBinding
import com.alvilio.horse.baselibrary.databinding.ViewDialog012AlertBaseBinding
import com.alvilio.horse.baselibrary.databinding.ViewDialog013AlertBaseBinding
import com.alvilio.horse.baselibrary.databinding.ViewDialog014AlertBaseBinding
import com.alvilio.horse.baselibrary.databinding.ViewDialog015AlertBaseBinding
import com.alvilio.horse.baselibrary.databinding.ViewDialog016AlertBaseBinding
import com.alvilio.horse.baselibrary.databinding.ViewDialog018AlertBaseBinding
import com.alvilio.horse.baselibrary.databinding.ViewDialog019AlertBaseBinding
import com.alvilio.horse.baselibrary.databinding.ViewDialog020AlertBaseBinding
import com.alvilio.horse.baselibrary.databinding.ViewDialogUpAppTipAlertBaseBinding
import com.alvilio.horse.baselibrary.view.CoilImageView
import com.alvilio.horse.baselibrary.view.dialog.BaseDialog
import com.alvilio.horse.baselibrary.view.dialog.DateDialog
import com.alvilio.horse.baselibrary.view.wheel.WheelView
import com.alvilio.horse.baselibrary.viewext.setupRecyclerView
import com.alvilio.horse.baselibrary.viewext.showView
import com.alvilio.horse.baselibrary.viewext.trimTextView

import app.util.DateTimeUtils
import app.util.ScreenUtil
import app.util.ToastUtils

import dialog.ChoiceDialog
import app.popup.InputDialog
import app.wheel.ListWheelAdapter

import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

/**
 * Create one helper per screen with an Activity as ctx. AlertDialog needs an Activity context to
 * attach its window, and the early-return checks cast ctx to Activity. One helper tracks one
 * dialog at a time through the fields below.
 */
class DialogHelper(private val ctx: Context) {

    /**
     * Taken from the application context, so views inflated through it get their theme from the
     * application rather than from the dialog style. It is shared by every binding inflate call.
     */
    private val inflater: LayoutInflater = ctx.applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * Window of the most recently created dialog. Every sizing helper reads it with !!, so they
     * may run only after a show method stores it and before dismissDialog clears it.
     * showTimePicker also overwrites it with the picker's own window.
     */
    private var window: Window? = null
    /**
     * Upload image view of the last record dialog opened, edit or add. loadCoilImage writes into
     * it, so a picked image lands in whichever of the two was shown last. dismissDialog does not
     * clear it.
     */
    private var coilImageView: CoilImageView? = null
    /**
     * The only dialog dismissDialog can reach. Guarded show methods refuse to open while it is
     * showing. The unguarded ones (user info, message, gender) simply replace it.
     */
    private var dialog: AlertDialog? = null
    /**
     * Set only by showRecordDialog. setCompletionText does nothing until then.
     */
    private var certificateText: TextView? = null
    /**
     * Set by showUpdateDialog so the caller can drive download progress after the upload tap;
     * callers can only read it. Like progressText, it keeps pointing at the update dialog's views
     * after that dialog closes.
     */
    var progressBar: ProgressBar? = null
        private set
    var progressText: TextView? = null
        private set

    /**
     * 体重选择弹窗
     */
    fun showWeightDialog(onCommitListener: (String) -> Unit) {
        // Stops stacking: while the stored dialog is on screen the call returns with no change, so
        // a second tap during display does nothing.
        if (dialog != null && dialog!!.isShowing) return
        // Errors during setup are caught and dropped, leaving the dialog in whatever state it
        // reached. Listener bodies run later, outside this try.
        try {
            // ActionSheetDialogStyle is used for every dialog in this class; create() builds the
            // dialog without showing it.
            dialog = AlertDialog.Builder(ctx, R.style.ActionSheetDialogStyle).create()
            // The return needs both a null dialog and a finishing Activity. Because &&
            // short-circuits, the Activity cast is evaluated only when dialog is null.
            if (dialog == null && (ctx as Activity).isFinishing) return

            // show() comes before setContentView, so the AlertDialog installs its own layout first
            // and the binding's root then replaces it instead of being overwritten.
            dialog!!.show()
            window = dialog!!.window

            // Calls the binding's static inflate(LayoutInflater) through reflection with a null
            // receiver. The result is the same as calling
            // ViewDialog006AlertBaseBinding.inflate(inflater) directly, with no parent view.
            @Suppress("DEPRECATION")
            val binding = ViewDialog006AlertBaseBinding::class.java.getMethod(
                "inflate", LayoutInflater::class.java
            ).invoke(null, inflater) as ViewDialog006AlertBaseBinding
            window!!.setContentView(binding.root)

            // Mirrors each ruler value into weightValue as text. The commit button reads that text
            // back, so the callback receives exactly what is displayed, as a String rather than a
            // Float.
            binding.weightRuler.setOnValueChangeListener {
                binding.weightValue.text = "$it"
            }
            binding.weightRuler.setRange(55f, 20f, 250f, 0.1f)  // 设置刻度范围
            binding.cancelText.setOnClickListener {
                dismissDialog()
            }
            binding.commitText.setOnClickListener {
                // The callback runs before the dialog closes, with the trimmed label text.
                onCommitListener(binding.weightValue.trimTextView())
                dismissDialog()
            }
            // Sets the same root again. The background, width and gravity calls that follow act on
            // the window holding it.
            window!!.setContentView(binding.root)
            // Removes the default dialog background, then applies a transparent one, so only the
            // layout's own drawables are visible.
            window!!.setBackgroundDrawable(null)
            window!!.setBackgroundDrawableResource(R.color.transparent)
            // Full screen width in pixels, read from the display behind the stored window.
            val width = getScreenWidth()
            setWindowWidth(width)
            // Bottom gravity with full width makes the dialog sit as a bottom sheet.
            window!!.setGravity(Gravity.BOTTOM)
            // Not cancelable: back press and outside touches do nothing, so cancelText and
            // commitText are the only ways to close it.
            dialog!!.setCancelable(false)
        } catch (_: Exception) {
        }
    }

    /**
     * 身高选择弹窗
     */
    fun showHeightDialog(onCommitListener: (String) -> Unit) {
        if (dialog != null && dialog!!.isShowing) return
        try {
            dialog = AlertDialog.Builder(ctx, R.style.ActionSheetDialogStyle).create()
            if (dialog == null && (ctx as Activity).isFinishing) return

            dialog!!.show()
            window = dialog!!.window

            @Suppress("DEPRECATION") val binding = ViewDialog005AlertBaseBinding::class.java.getMethod(
                "inflate", LayoutInflater::class.java
            ).invoke(null, inflater) as ViewDialog005AlertBaseBinding
            window!!.setContentView(binding.root)

            // Same flow as the weight ruler with its own range values. The label text is what
            // commit passes on.
            binding.heightRuler.setOnValueChangeListener {
                binding.heightValue.text = "$it"
            }
            binding.heightRuler.setRange(165f, 80f, 250f, 1f)  // 设置刻度范围
            binding.cancelText.setOnClickListener {
                dismissDialog()
            }
            binding.commitText.setOnClickListener {
                // Reports the displayed height text, then closes.
                onCommitListener(binding.heightValue.trimTextView())
                dismissDialog()
            }
            window!!.setContentView(binding.root)
            window!!.setBackgroundDrawable(null)
            window!!.setBackgroundDrawableResource(R.color.transparent)
            val width = getScreenWidth()
            setWindowWidth(width)
            window!!.setGravity(Gravity.BOTTOM)
            dialog!!.setCancelable(false)
        } catch (_: Exception) {
        }
    }

    /**
     * 总里程数选择弹窗
     */
    fun showMileageDialog(onCommitListener: (String) -> Unit) {
        if (dialog != null && dialog!!.isShowing) return
        try {
            dialog = AlertDialog.Builder(ctx, R.style.ActionSheetDialogStyle).create()
            if (dialog == null && (ctx as Activity).isFinishing) return

            dialog!!.show()
            window = dialog!!.window

            @Suppress("DEPRECATION") val binding = ViewDialog019AlertBaseBinding::class.java.getMethod(
                "inflate", LayoutInflater::class.java
            ).invoke(null, inflater) as ViewDialog019AlertBaseBinding
            window!!.setContentView(binding.root)
            // The label mirrors the ruler, and the commit check below validates that label text.
            binding.rulerHeight.setOnValueChangeListener {
                binding.baseDialogKilValue.text = "$it"
            }
            binding.rulerHeight.setRange(1f, 0f, 50f, 0.1f)  // 设置刻度范围
            binding.tvCancel.setOnClickListener {
                dismissDialog()
            }
            binding.tvCommit.setOnClickListener {
                // Rejects the commit with a toast and keeps the dialog open when the label is
                // empty or parses to zero or less. For example, "0.0" is rejected and "0.1"
                // passes. toFloat runs only on non-empty text, because || short-circuits.
                if (binding.baseDialogKilValue.trimTextView().isEmpty() || binding.baseDialogKilValue.trimTextView().toFloat() <= 0) {
                    ToastUtils.showToast("总里程数不能为0")
                    return@setOnClickListener
                }
                onCommitListener(binding.baseDialogKilValue.trimTextView())
                dismissDialog()
            }
            window!!.setContentView(binding.root)
            window!!.setBackgroundDrawable(null)
            window!!.setBackgroundDrawableResource(R.color.transparent)
            val width = getScreenWidth()
            setWindowWidth(width)
            window!!.setGravity(Gravity.BOTTOM)
            dialog!!.setCancelable(false)
        } catch (_: Exception) {
        }
    }

    /**
     * 确认弹窗，确定回调 1，取消回调 2
     */
    fun showSuccessDialog(onCommitListener: (Int) -> Unit) {
        if (dialog != null && dialog!!.isShowing) return
        try {
            dialog = AlertDialog.Builder(ctx, R.style.ActionSheetDialogStyle).create()
            if (dialog == null && (ctx as Activity).isFinishing) return

            dialog!!.show()
            window = dialog!!.window

            @Suppress("DEPRECATION")
            val binding = ViewDialog004AlertBaseBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java
            ).invoke(null, inflater) as ViewDialog004AlertBaseBinding
            window!!.setContentView(binding.root)

            // zjrzView reports 1 and fzrzView reports 2, each before dismissing.
            binding.zjrzView.setOnClickListener {
                onCommitListener(1)
                dismissDialog()
            }
            binding.fzrzView.setOnClickListener {
                onCommitListener(2)
                dismissDialog()
            }

            window!!.setContentView(binding.root)
            window!!.setBackgroundDrawable(null)
            window!!.setBackgroundDrawableResource(R.color.transparent)
            // 窗口宽度
            setWindowWidth((getScreenWidth() * 0.84).toInt())
            window!!.setGravity(Gravity.CENTER)
            // Cancelable, so closing by back press or outside touch reports neither 1 nor 2.
            dialog!!.setCancelable(true)
        } catch (e: Exception) {
        }
    }

    // 版本升级弹窗，is_show 为 1 时强制更新
    fun showUpdateDialog(content: String, versionName: String, is_show: Int, callbackBehavior: (Int) -> Unit) {
        if (dialog != null && dialog!!.isShowing) return
        try {
            dialog = AlertDialog.Builder(ctx, R.style.ActionSheetDialogStyle).create()
            if (dialog == null && (ctx as Activity).isFinishing) return
            dialog!!.show()
            window = dialog!!.window

            @Suppress("DEPRECATION") val binding = ViewDialogUpAppTipAlertBaseBinding::class.java.getMethod(
                "inflate", LayoutInflater::class.java
            ).invoke(null, inflater) as ViewDialogUpAppTipAlertBaseBinding

            // This first pass sets the width to 90% of the screen. The second pass below sets 80%,
            // and the later value is what the window keeps: on a 1080 px wide screen, 864 px.
            window!!.setContentView(binding.root)
            window!!.setBackgroundDrawable(null)
            window!!.setBackgroundDrawableResource(R.color.transparent)
            setWindowWidth((getScreenWidth() * 0.9).toInt())
            window!!.setGravity(Gravity.CENTER)
            dialog!!.setCancelable(false)

            binding.tvMyInviteTip.text = content
            // Prefixes V when versionName is non-empty, so "2.3.1" shows as "V2.3.1". An empty
            // name leaves the label blank.
            binding.baseVersionName.text = "${if (TextUtils.isEmpty(versionName)) "" else "V$versionName"}"

            window!!.setContentView(binding.root)
            window!!.setBackgroundDrawable(null)
            window!!.setBackgroundDrawableResource(R.color.transparent)
            setWindowWidth((getScreenWidth() * 0.8).toInt())
            window!!.setGravity(Gravity.CENTER)
            dialog!!.setCancelable(false)

            // Exposed so the caller can update progress while a forced download runs. These views
            // only become visible after the upload tap.
            progressBar = binding.pbProgress

            progressText = binding.tvProgress

            // With is_show 1 the cancel button becomes an exit action; any other value makes it a
            // postpone action.
            if (is_show == 1) {
                binding.tvCancel.text = "直接退出"
            } else {
                binding.tvCancel.text = "暂不更新"
            }

            // Calls dismiss on the dialog directly rather than dismissDialog, so the field keeps
            // the closed dialog until the next show. Its isShowing is then false, so guarded show
            // methods still proceed. Only a forced update reports 2; otherwise the dialog closes
            // with no callback.
            binding.tvCancel.setOnClickListener {
                dialog!!.dismiss()
                if (is_show == 1) {
                    callbackBehavior(2)
                }
            }
            binding.btnUpload.setOnClickListener {
                // 强制更新时显示下载进度，否则直接关闭
                if (is_show == 1) {
                    // For a forced update the dialog stays open. The button is disabled so repeat
                    // taps cannot start another download, and the progress bar and its text become
                    // visible for the caller to fill.
                    binding.lineProgress.showView()
                    binding.btnUpload.isEnabled = false
                    binding.btnUpload.text = "正在下载，请稍后"
                    binding.pbProgress.visibility = View.VISIBLE
                    binding.tvProgress.visibility = View.VISIBLE
                } else {
                    dialog!!.dismiss()
                }
                // Reported as 1 in both branches, after the UI change, so the caller starts the
                // download either way.
                callbackBehavior(1)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * 二维码 下载/分享
     */
    fun showShareDialog(qr_https: String?, running_group: String?, running_id: String?, wxFriendsFile: (View) -> Unit, circleFriendsFile: (View) -> Unit, downImageFile: (View) -> Unit) {
        if (dialog != null && dialog!!.isShowing) return
        try {
            dialog = AlertDialog.Builder(ctx, R.style.ActionSheetDialogStyle).create()
            if (dialog == null && (ctx as Activity).isFinishing) return

            dialog!!.show()
            window = dialog!!.window

            @Suppress("DEPRECATION") val binding = ViewDialog020AlertBaseBinding::class.java.getMethod(
                "inflate", LayoutInflater::class.java
            ).invoke(null, inflater) as ViewDialog020AlertBaseBinding
            window!!.setContentView(binding.root)
            binding.tvRunGroupName.text = running_group
            // running_id goes straight into the template, so a null id shows as "ID：null".
            binding.tvRunGroupId.text = "ID：$running_id"
            // Each of the three actions passes cardView, the view the caller captures to save or
            // share. None of them closes the dialog.
            binding.lineDown.setOnClickListener {
                downImageFile(binding.cardView)
            }
            binding.lineShareWechat.setOnClickListener {
                wxFriendsFile(binding.cardView)
            }
            binding.lineShareFriend.setOnClickListener {
                circleFriendsFile(binding.cardView)
            }

            // One-module margin, black modules on a white background. buildBitmap below renders a
            // 300 by 300 pixel bitmap from these options.
            val options: HmsBuildBitmapOption =
                HmsBuildBitmapOption.Creator()
                    .setBitmapMargin(1)
                    .setBitmapColor(Color.BLACK)
                    .setBitmapBackgroundColor(Color.WHITE)
                    .create()
            //生成二维码对象   参数分别是 二维码内容，二维码编码格式，二维码宽度，二维码高度
            val bitmap: Bitmap = ScanUtil.buildBitmap(ctx.resources.getString(R.string.qrCodeUrl), HmsScanBase.QRCODE_SCAN_TYPE, 300, 300, options)
            // The encoded text comes from the qrCodeUrl string resource. If anything above throws,
            // the catch skips the remaining window setup, so the dialog stays with its default
            // background, width and gravity.
            binding.ivQrCode.setImageBitmap(bitmap)

            window!!.setContentView(binding.root)
            window!!.setBackgroundDrawable(null)
            window!!.setBackgroundDrawableResource(R.color.transparent)
            setWindowWidth(getScreenWidth())
            window!!.setGravity(Gravity.CENTER)
            dialog!!.setCancelable(true)
        } catch (e: Exception) {
        }
    }

    /**
     * 内容展示弹窗
     */
    fun showContentDialog(contentMessage: String) {
        if (dialog != null && dialog!!.isShowing) return
        try {
            dialog = AlertDialog.Builder(ctx, R.style.ActionSheetDialogStyle).create()
            if (dialog == null && (ctx as Activity).isFinishing) return

            dialog!!.show()
            window = dialog!!.window

            @Suppress("DEPRECATION") val binding = ViewDialog009AlertBaseBinding::class.java.getMethod(
                "inflate", LayoutInflater::class.java
            ).invoke(null, inflater) as ViewDialog009AlertBaseBinding
            window!!.setContentView(binding.root)
            binding.tvCancel.setOnClickListener {
                dismissDialog()
            }
            binding.tvContent.text = contentMessage
            window!!.setContentView(binding.root)
            window!!.setBackgroundDrawable(null)
            window!!.setBackgroundDrawableResource(R.color.transparent)
            val width = getScreenWidth()
            val height = getScreenHeight()
            setWindowWidth(width)
            // Height is 56% of the screen height: on a 2400 px screen, 1344 px. Width is the full
            // screen.
            setWindowHeight((height * 0.56).toInt())
            window!!.setGravity(Gravity.BOTTOM)
            dialog!!.setCancelable(true)
        } catch (_: Exception) {
        }
    }

    /**
     * 获得屏幕高度
     */
    private fun getScreenHeight(): Int {
        // Reads heightPixels from the display behind the stored window. Throws if window is null,
        // so it is called only after a show method has stored one.
        val outMetrics = DisplayMetrics()
        window!!.windowManager.defaultDisplay.getMetrics(outMetrics)
        return outMetrics.heightPixels
    }

    /**
     * 设置窗口上下边距
     */
    fun setWindowVerticalMargin() {
        // Public, and acts on the stored window, so it has effect only while a dialog window is
        // stored. verticalMargin is a fraction of the container height: 0.04 leaves about 96 px on
        // a 2400 px screen from the edge the gravity pins to.
        val attributes = window!!.attributes
        attributes.verticalMargin = 0.04f
        window!!.attributes = attributes
    }

    /**
     * 设置窗口宽度
     */
    private fun setWindowWidth(width: Int) {
        // The attributes are changed and then assigned back, because the assignment is what makes
        // the window apply the new width.
        val attributes = window!!.attributes
        attributes.width = width
        window!!.attributes = attributes
    }

    /**
     * 设置窗口高度
     */
    private fun setWindowHeight(height: Int) {
        // Same read, change and assign-back step as setWindowWidth, for height.
        val attributes = window!!.attributes
        attributes.height = height
        window!!.attributes = attributes
    }

    /**
     * 获得屏幕宽度
     */
    private fun getScreenWidth(): Int {
        // Reads widthPixels the same way getScreenHeight reads the height, with the same need for
        // a stored window.
        val outMetrics = DisplayMetrics()
        window!!.windowManager.defaultDisplay.getMetrics(outMetrics)
        return outMetrics.widthPixels
    }

    /**
     * 证书图片弹窗
     */
    fun showImageDialog(qr_https: String?, downImageFile: (View) -> Unit) {
        if (dialog != null && dialog!!.isShowing) return
        try {
            dialog = AlertDialog.Builder(ctx, R.style.ActionSheetDialogStyle).create()
            if (dialog == null && (ctx as Activity).isFinishing) return

            dialog!!.show()
            window = dialog!!.window

            @Suppress("DEPRECATION") val binding = ViewDialog016AlertBaseBinding::class.java.getMethod(
                "inflate", LayoutInflater::class.java
            ).invoke(null, inflater) as ViewDialog016AlertBaseBinding

            window!!.setContentView(binding.root)
            // Loads qr_https into coilImageCer, passing product_default and FIT_XY scaling.
            binding.coilImageCer.loadWithNoOpCallbackDefault(qr_https, R.mipmap.product_default, ImageView.ScaleType.FIT_XY)
            // Passes coilImageCer to the caller to save. The dialog stays open.
            binding.btnDownCer.setOnClickListener {
                downImageFile(binding.coilImageCer)
            }

            window!!.setContentView(binding.root)
            window!!.setBackgroundDrawable(null)
            window!!.setBackgroundDrawableResource(R.color.transparent)
            val width = getScreenWidth()
            setWindowWidth(width)
            window!!.setGravity(Gravity.CENTER)
            dialog!!.setCancelable(true)
        } catch (e: Exception) {
        }
    }

    /**
     * 勋章 下载/分享
     */
    fun showMedalDialog(
            qr_https: String?,
            name: String?,
            wxFriendsFile: (View) -> Unit,
            circleFriendsFile: (View) -> Unit,
            downImageFile: (View) -> Unit
    ) {
        if (dialog != null && dialog!!.isShowing) return
        try {
            dialog = AlertDialog.Builder(ctx, R.style.ActionSheetDialogStyle).create()
            if (dialog == null && (ctx as Activity).isFinishing) return

            dialog!!.show()
            window = dialog!!.window

            @Suppress("DEPRECATION") val binding = ViewDialog014AlertBaseBinding::class.java.getMethod(
                "inflate", LayoutInflater::class.java
            ).invoke(null, inflater) as ViewDialog014AlertBaseBinding
            window!!.setContentView(binding.root)

            // The medal image loads from qr_https. The QR code below is built from the resource
            // string, not from this URL.
            binding.coilMedal.loadWithNoOpCallbackDefault(qr_https, R.mipmap.product_default)
            binding.tvName.text = name

            val options: HmsBuildBitmapOption =
                HmsBuildBitmapOption.Creator()
                    .setBitmapMargin(1)
                    .setBitmapColor(Color.BLACK)
                    .setBitmapBackgroundColor(Color.WHITE)
                    .create()
            //生成二维码对象   参数分别是 二维码内容，二维码编码格式，二维码宽度，二维码高度
            val bitmap: Bitmap = ScanUtil.buildBitmap(ctx.resources.getString(R.string.qrCodeUrl), HmsScanBase.QRCODE_SCAN_TYPE, 300, 300, options)
            binding.ivQrCode.setImageBitmap(bitmap)

            // Every action receives frameContent, the container the caller captures. None of them
            // dismisses.
            binding.lineDown.setOnClickListener {
                downImageFile(binding.frameContent)
            }
            binding.lineShareWechat.setOnClickListener {
                wxFriendsFile(binding.frameContent)
            }
            binding.lineShareFriend.setOnClickListener {
                circleFriendsFile(binding.frameContent)
            }

            window!!.setContentView(binding.root)
            window!!.setBackgroundDrawable(null)
            window!!.setBackgroundDrawableResource(R.color.transparent)
            val width = getScreenWidth()
            setWindowWidth(width)
            window!!.setGravity(Gravity.CENTER)

            dialog!!.setCancelable(true)
        } catch (e: Exception) {
        }
    }

    /**
     * 证书 删除/下载/更换弹窗
     */
    fun showImagePickerDialog(qr_https: String?, name: String?, isEdit: Boolean, delImageFile: () -> Unit, downImageFile: (View) -> Unit, changeImageFile: () -> Unit) {
        if (dialog != null && dialog!!.isShowing) return
        try {
            dialog = AlertDialog.Builder(ctx, R.style.ActionSheetDialogStyle).create()
            if (dialog == null && (ctx as Activity).isFinishing) return

            dialog!!.show()
            window = dialog!!.window

            @Suppress("DEPRECATION") val binding = ViewDialog015AlertBaseBinding::class.java.getMethod(
                "inflate", LayoutInflater::class.java
            ).invoke(null, inflater) as ViewDialog015AlertBaseBinding
            window!!.setContentView(binding.root)

            // Without edit rights, delete and download are INVISIBLE rather than GONE, so the
            // layout keeps their space. The change action stays visible either way.
            binding.tvDelCer.visibility = if (isEdit) View.VISIBLE else View.INVISIBLE
            binding.btnDownCer.visibility = if (isEdit) View.VISIBLE else View.INVISIBLE
            binding.tvCerName.text = name
            binding.coilImageCer.loadWithNoOpCallbackDefault(qr_https, R.mipmap.product_default, ImageView.ScaleType.FIT_XY)
            // None of the three actions dismiss. The caller decides when to call dismissDialog,
            // for example after deleting.
            binding.tvDelCer.setOnClickListener {
                delImageFile()
            }
            binding.btnDownCer.setOnClickListener {
                downImageFile(binding.coilImageCer)
            }
            binding.btnChangeCer.setOnClickListener {
                changeImageFile()
            }

            window!!.setContentView(binding.root)
            window!!.setBackgroundDrawable(null)
            window!!.setBackgroundDrawableResource(R.color.transparent)
            val width = getScreenWidth()
            setWindowWidth(width)
            window!!.setGravity(Gravity.CENTER)

            dialog!!.setCancelable(true)
        } catch (e: Exception) {
        }
    }

    /**
     * 获奖记录编辑弹窗
     */
    fun showRecordEditDialog(userGradeData: UserGradeData?, chooseImageAction: () -> Unit, onCommitListener: (UserGradeData) -> Unit) {
        if (dialog != null && dialog!!.isShowing) return
        try {
            dialog = AlertDialog.Builder(ctx, R.style.ActionSheetDialogStyle).create()
            if (dialog == null && (ctx as Activity).isFinishing) return

            dialog!!.show()
            window = dialog!!.window

            @Suppress("DEPRECATION") val binding = ViewDialog007AlertBaseBinding::class.java.getMethod(
                "inflate", LayoutInflater::class.java
            ).invoke(null, inflater) as ViewDialog007AlertBaseBinding
            window!!.setContentView(binding.root)

            // Working state for the record being edited. It starts from userGradeData, the
            // listeners below capture and change it, and the upload handler reads it to build the
            // result.
            var name_type = ""
            var game_end_date = ""
            var game_spend_time: Long = 0
            var game_km: Double = 0.0
            userGradeData?.apply {
                // A null game_type is stored as marathon. The label shows the full label only for
                // marathon; any other value gets the half label.
                name_type = game_type ?: "marathon"
                if (game_type == "marathon") {
                    binding.competitiveEventsBar.setRightText("全马")
                } else {
                    binding.competitiveEventsBar.setRightText("半马")
                }
                // The box is checked only when is_better is exactly 1.
                binding.iconCheckBox.isChecked = is_better == 1
                game_end_date = end_date ?: ""
                binding.completionDateBar.setRightText(end_date)
                // A null spend_time or km becomes 0 for both the stored state and the displayed
                // text.
                game_spend_time = spend_time ?: 0
                binding.totalTimeBar.setRightText(DateTimeUtils.formatHms((spend_time ?: 0L).toString()))
                game_km = km ?: 0.0
                binding.totalMileageBar.setRightText((km ?: 0.0).toString())
                binding.uploadFileImage.loadWithNoOpCallbackDefault(images, R.mipmap.product_default)
                binding.certNameBar.setRightText(name)
            }

            // Opens a text input pre-filled with the current name, limited to 12 characters.
            // Confirm writes back to the bar only, and the upload handler reads it from there.
            binding.certNameBar.setOnClickListener {
                InputDialog.Builder(ctx)
                    .setTitle("证书名称")
                    .setContent(binding.certNameBar.getRightText())
                    .setHint("请输入证书名称")
                    .setMaxLength(12)
                    .setListener(object : InputDialog.OnListener {
                        override fun onConfirm(dialog: BaseDialog?, content: String) {
                            binding.certNameBar.setRightText(content)
                        }
                    }).show()
            }

            binding.cancelText.setOnClickListener {
                dismissDialog()
            }
            // The choice dialog always opens with index 0 selected, whatever the record currently
            // holds.
            binding.competitiveEventsBar.setOnClickListener {
                ChoiceDialog.Builder(ctx)
                    .setTitle("竞赛项目")
                    .setList("半马", "全马")
                    .setSingleSelect()
                    .setSelect(0)
                    .setListener(object : ChoiceDialog.ChoiceDialogListener<String> {
                        override fun onSelected(dialog: BaseDialog?, data: HashMap<Int, String>) {
                            // data maps list index to the chosen label. If key 0 holds a label,
                            // the first item (half) was picked: km becomes 21.0975 and the type
                            // half. Otherwise the label comes from key 1 and the full values,
                            // 42.195 and marathon, are set.
                            var selected = data[0]
                            if (!selected.isNullOrEmpty()) {
                                binding.totalMileageBar.setRightText("21.0975km")
                                game_km = 21.0975
                                name_type = "half"
                            } else {
                                binding.totalMileageBar.setRightText("42.195km")
                                game_km = 42.195
                                name_type = "marathon"
                                selected = data[1]
                            }
                            binding.competitiveEventsBar.setRightText(selected)
                        }

                        override fun onCancel(dialog: BaseDialog?) {}
                    })
                    .show()
            }
            binding.completionDateBar.setOnClickListener {
                // Offers years from ten before to ten after the current year, opening on
                // DateTimeUtils.formatNow().
                DateDialog.Builder(ctx, Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR) - 10, Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR) + 10)
                    .setTitle("请选择完赛日期")
                    .setConfirm("确定")
                    .setCancel("取消")
                    .setDate(DateTimeUtils.formatNow())
                    .setListener(object : DateDialog.OnListener {
                        @SuppressLint("SetTextI18n")
                        override fun onSelected(dialog: BaseDialog?, year: Int, month: Int, day: Int) {
                            // Stored as year.month.day without zero padding. The same string goes
                            // to the bar and to game_end_date.
                            binding.completionDateBar.setRightText("$year.$month.$day")
                            game_end_date = "$year.$month.$day"
                        }

                        override fun onCancel(dialog: BaseDialog?) {}
                    })
                    .show()
            }
            binding.totalTimeBar.setOnClickListener {
                // Opens the picker as a separate dialog. i is the total in seconds, s the h:mm:ss
                // label. The picker reassigns the shared window field.
                showTimePicker { s, i ->
                    game_spend_time = i.toLong()
                    binding.totalTimeBar.setRightText(s)
                }
            }
            binding.uploadFileImage.setOnClickListener {
                chooseImageAction()
            }

            // Each check compares the bar's text with the literal placeholder, so a field counts
            // as unset only while it still shows that exact text.
            binding.uploadButton.setOnClickListener {
                if (binding.competitiveEventsBar.getRightText().toString() == "请选择") {
                    ToastUtils.showToast("请选择竞赛项目")
                    return@setOnClickListener
                }
                if (binding.completionDateBar.getRightText().toString() == "请选择") {
                    ToastUtils.showToast("请选择完赛日期")
                    return@setOnClickListener
                }
                if (binding.totalTimeBar.getRightText().toString() == "请选择") {
                    ToastUtils.showToast("请选择总用时")
                    return@setOnClickListener
                }
                if (binding.certNameBar.getRightText().toString() == "请输入") {
                    ToastUtils.showToast("请输入证书名称")
                    return@setOnClickListener
                }
                // Catches a name that is blank after input, which the placeholder check above does
                // not catch.
                if ("${binding.certNameBar.getRightText()}".isBlank()) {
                    ToastUtils.showToast("请输入证书名称")
                    return@setOnClickListener
                }

                // This commit does not dismiss. The id comes from the original record, or is null
                // when userGradeData was null. images is null, so the picked image is not part of
                // the result, and status is set to waiting.
                onCommitListener(
                        UserGradeData(
                                id = userGradeData?.id,
                                name = "${binding.certNameBar.getRightText()}",
                                game_type = name_type,
                                end_date = game_end_date,
                                spend_time = game_spend_time,
                                images = null,
                                km = game_km,
                                is_better = if (binding.iconCheckBox.isChecked) 1 else 0,
                                status = "waiting"
                        )
                )
            }

            // Kept so loadCoilImage can show the image the caller picks after chooseImageAction.
            coilImageView = binding.uploadFileImage

            window!!.setContentView(binding.root)
            window!!.setBackgroundDrawable(null)
            window!!.setBackgroundDrawableResource(R.color.transparent)
            val width = getScreenWidth()
            setWindowWidth(width)
            window!!.setGravity(Gravity.BOTTOM)

            dialog!!.setCancelable(false)
        } catch (_: Exception) {
        }
    }

    /**
     * 获奖记录添加弹窗
     */
    @SuppressLint("SetTextI18n")
    fun showRecordDialog(chooseImageAction: () -> Unit, onCommitListener: (UserGradeData) -> Unit) {
        if (dialog != null && dialog!!.isShowing) return
        try {
            dialog = AlertDialog.Builder(ctx, R.style.ActionSheetDialogStyle).create()
            if (dialog == null && (ctx as Activity).isFinishing) return

            dialog!!.show()
            window = dialog!!.window

            // Working state for the new record, captured and changed by the listeners below and
            // read on upload.
            var game_end_date = ""
            var game_spend_time: Long = 0
            var game_km: Double = .0

            @Suppress("DEPRECATION")
            val binding = ViewDialog010AlertBaseBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java
            ).invoke(null, inflater) as ViewDialog010AlertBaseBinding
            window!!.setContentView(binding.root)

            binding.settingBarCompletionDate.setOnClickListener {
                // Same ten-year range as the edit dialog, but the result below uses dashes:
                // year-month-day, unpadded.
                DateDialog.Builder(ctx, Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR) - 10, Calendar.getInstance(Locale.CHINA).get(
                    Calendar.YEAR) + 10)
                    .setTitle("请选择完赛日期")
                    .setConfirm("确定")
                    .setCancel("取消")
                    .setDate(DateTimeUtils.formatNow())
                    .setListener(object : DateDialog.OnListener {
                        @SuppressLint("SetTextI18n")
                        override fun onSelected(dialog: BaseDialog?, year: Int, month: Int, day: Int) {
                            binding.settingBarCompletionDate.setRightText("$year-$month-$day")
                            game_end_date = "$year-$month-$day"
                        }

                        override fun onCancel(dialog: BaseDialog?) {}
                    })
                    .show()
            }
            binding.settingBarCerName.setOnClickListener {
                InputDialog.Builder(ctx)
                    .setTitle("证书名称")
                    .setContent(binding.settingBarCerName.getRightText())
                    .setHint("请输入证书名称")
                    .setMaxLength(12)
                    .setListener(object : InputDialog.OnListener {
                        override fun onConfirm(dialog: BaseDialog?, content: String) {
                            binding.settingBarCerName.setRightText(content)
                        }
                    }).show()
            }
            binding.tvCancel.setOnClickListener {
                dismissDialog()
            }
            binding.settingBarTotalMileage.setOnClickListener {
                // Pre-fill rule: when the label is not the placeholder and has at least two
                // characters, all but its last two characters are used, so "42.195km" would become
                // "42.195". Otherwise the input starts empty.
                InputDialog.Builder(ctx)
                    .setTitle("总里程")
                    .setNumberInput()
                    // 去掉末尾两个字符作为输入框的初始内容
                    .setContent(if (binding.settingBarTotalMileage.getRightText() != "请选择") if ((binding.settingBarTotalMileage.getRightText()?.length ?: 0) >= 2) binding.settingBarTotalMileage.getRightText()?.subSequence(0, (binding.settingBarTotalMileage.getRightText()?.length ?: 2) - 2)
                        ?.toString() else "" else "")
                    .setHint("请输入总里程(KM)")
                    .setListener(object : InputDialog.OnListener {
                        override fun onConfirm(dialog: BaseDialog?, content: String) {
                            if (content.isNotEmpty()) {
                                // Adds a zero to a bare decimal point before parsing: ".5" becomes
                                // "0.5" and "12." becomes "12.0". The normalized text is also what
                                // the bar shows.
                                val _content = if (content.startsWith(".")) "0$content" else if (content.endsWith(".")) "${content}0" else content
                                game_km = _content.toDouble()
                                binding.settingBarTotalMileage.setRightText(_content)
                            } else {
                                // Empty input resets km to 0 and restores the placeholder, so
                                // upload is blocked again.
                                game_km = .0
                                binding.settingBarTotalMileage.setRightText("请选择")
                            }
                        }
                    })
                    .show()
            }
            binding.settingBarTotalTime.setOnClickListener {
                showTimePicker { s, i ->
                    game_spend_time = i.toLong()
                    binding.settingBarTotalTime.setRightText(s)
                }
            }
            binding.coilUploadFile.setOnClickListener {
                chooseImageAction()
            }
            // Checks run in a fixed order: mileage, date, time, name. Only the first unset field
            // gets a toast.
            binding.btnUpload.setOnClickListener {
                if (binding.settingBarTotalMileage.getRightText().toString() == "请选择") {
                    ToastUtils.showToast("请选择总里程")
                    return@setOnClickListener
                }
                if (binding.settingBarCompletionDate.getRightText().toString() == "请选择") {
                    ToastUtils.showToast("请选择完赛日期")
                    return@setOnClickListener
                }
                if (binding.settingBarTotalTime.getRightText().toString() == "请选择") {
                    ToastUtils.showToast("请选择总用时")
                    return@setOnClickListener
                }
                if (binding.settingBarCerName.getRightText().toString() == "请输入") {
                    ToastUtils.showToast("请输入证书名称")
                    return@setOnClickListener
                }

                // Closes first, then reports. game_type is null, status done and judge_status
                // waiting; is_better is always 0.
                dismissDialog()
                onCommitListener(
                        UserGradeData(
                                id = null,
                                name = "${binding.settingBarCerName.getRightText()}",
                                game_type = null,
                                end_date = game_end_date,
                                spend_time = game_spend_time,
                                images = null,
                                km = game_km,
                                is_better = 0,
                                status = "done",
                                judge_status = "waiting"
                        )
                )
            }

            // Kept for loadCoilImage and setCompletionText, which the caller uses after its image
            // pick completes.
            coilImageView = binding.coilUploadFile
            certificateText = binding.tvCerTip

            window!!.setContentView(binding.root)
            window!!.setBackgroundDrawable(null)
            window!!.setBackgroundDrawableResource(R.color.transparent)
            val width = getScreenWidth()
            setWindowWidth(width)
            window!!.setGravity(Gravity.BOTTOM)

            dialog!!.setCancelable(false)
        } catch (e: Exception) {
        }
    }

    /**
     * Sets the certificate label of the add dialog to a fixed text. It does nothing unless
     * showRecordDialog has stored tvCerTip, and the dialog need not still be open.
     */
    @SuppressLint("SetTextI18n")
    fun setCompletionText() {
        certificateText?.text = "完赛证书(1/1)"
    }

    /**
     * 报名用户信息确认弹窗
     */
    fun showUserInfoDialog(request: EventRegistrationRequest, onCommitListener: () -> Unit) {
        // Has no isShowing guard, so it replaces the dialog field even while another stored dialog
        // is up; dismissDialog then reaches only this one.
        try {
            dialog = AlertDialog.Builder(ctx, R.style.ActionSheetDialogStyle).create()
            if (dialog == null && (ctx as Activity).isFinishing) return

            dialog!!.show()
            window = dialog!!.window

            @Suppress("DEPRECATION")
            val binding = ViewDialog018AlertBaseBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java
            ).invoke(null, inflater) as ViewDialog018AlertBaseBinding
            window!!.setContentView(binding.root)

            binding.settingBarName.setRightText(request.name)
            // Shows the male label only for sex 1; every other value shows the female label.
            binding.settingSex.setRightText(if (request.sex == 1) "男" else "女")
            binding.settingBarPhone.setRightText(request.mobile)
            binding.settingBarGroup.setRightText(request.groupName)
            // Hidden only when groupName is null; an empty name still shows the row.
            binding.settingBarGroup.visibility = if (request.groupName == null) View.GONE else View.VISIBLE

            binding.btnCancel.setOnClickListener {
                dismissDialog()
            }
            binding.btnCommit.setOnClickListener {
                // The callback runs before dismissing. The dialog is not cancelable, so these two
                // buttons are the only exits.
                onCommitListener()
                dismissDialog()
            }
            window!!.setContentView(binding.root)
            window!!.setBackgroundDrawable(null)
            window!!.setBackgroundDrawableResource(R.color.transparent)
            val width = getScreenWidth()
            setWindowWidth((width * 0.84).toInt())
            window!!.setGravity(Gravity.CENTER)
            dialog!!.setCancelable(false)
        } catch (_: Exception) {
        }
    }

    /**
     * 时分秒选择弹窗，使用独立的弹窗对象
     */
    fun showTimePicker(onCommitListener: (String, Int) -> Unit) {
        // Uses a local dialog, so the stored dialog (for example, an open record sheet) keeps its
        // field. The shared window field is still reassigned below.
        try {
            val dialog = AlertDialog.Builder(ctx, R.style.ActionSheetDialogStyle).create()
            if (dialog == null && (ctx as Activity).isFinishing) return

            dialog!!.show()
            // From here the sizing helpers act on the picker's window. window keeps this value
            // after the picker closes, because the local dismiss calls never touch the field.
            window = dialog.window

            @Suppress("DEPRECATION") val binding = ViewDialog008AlertBaseBinding::class.java.getMethod(
                "inflate", LayoutInflater::class.java
            ).invoke(null, inflater) as ViewDialog008AlertBaseBinding
            window!!.setContentView(binding.root)

            // These change only through the wheels' item-selected listeners. Until then they hold
            // 15, 30 and 30, so an immediate commit reports 15:30:30 and 55830 seconds.
            var hour = "15"
            var minute = "30"
            var second = "30"

            binding.cancelText.setOnClickListener {
                // Closes only the local picker, leaving the stored dialog open.
                dialog.dismiss()
            }
            binding.commitText.setOnClickListener {
                // Pads minutes and seconds to two digits but not hours. With hour 1, minute 5 and
                // second 30 the label is "1:05:30" and the total is 1×3600 + 5×60 + 30 = 3930
                // seconds.
                onCommitListener(
                    "$hour:${if (minute.toInt() < 10) "0$minute" else minute}:${if (second.toInt() < 10) "0$second" else second}",
                    hour.toInt() * 3600 + minute.toInt() * 60 + second.toInt()
                )
                dialog.dismiss()
            }

            binding.hourWheel.setTextSize(20f)
            binding.hourWheel.setLineSpacingMultiplier(2f)
            binding.hourWheel.setDividerType(WheelView.DividerType.FILL)
            val hourList = mutableListOf<String>()
            // Hours offered are 0 to 29, and minutes and seconds 0 to 59. Each label equals its
            // index, so the listeners look values up by position.
            for (i in 0 until 30) {
                hourList.add("$i")
            }
            binding.hourWheel.setAdapter(ListWheelAdapter(hourList.toMutableList()))
            // Maps the selected position back to its label string, for example position 7 to "7".
            binding.hourWheel.setOnItemSelectedListener { hour = hourList[it] }
            // Non-cyclic, so scrolling stops at 0 and at the last value instead of wrapping.
            binding.hourWheel.setCyclic(false)
            binding.hourWheel.requestLayout()

            binding.minuteWheel.setTextSize(20f)
            binding.minuteWheel.setLineSpacingMultiplier(2f)
            binding.minuteWheel.setDividerType(WheelView.DividerType.FILL)
            val minuteList = mutableListOf<String>()
            for (i in 0 until 60) {
                minuteList.add("$i")
            }
            binding.minuteWheel.setAdapter(ListWheelAdapter(minuteList.toMutableList()))
            binding.minuteWheel.setOnItemSelectedListener { minute = minuteList[it] }
            binding.minuteWheel.setCyclic(false)
            binding.minuteWheel.requestLayout()

            binding.secondWheel.setTextSize(20f)
            binding.secondWheel.setLineSpacingMultiplier(2f)
            binding.secondWheel.setDividerType(WheelView.DividerType.FILL)
            val secondList = mutableListOf<String>()
            for (i in 0 until 60) {
                secondList.add("$i")
            }
            binding.secondWheel.setAdapter(ListWheelAdapter(secondList.toMutableList()))
            binding.secondWheel.setOnItemSelectedListener { second = secondList[it] }
            binding.secondWheel.setCyclic(false)
            binding.secondWheel.requestLayout()

            window!!.setContentView(binding.root)
            window!!.setBackgroundDrawable(null)
            window!!.setBackgroundDrawableResource(R.color.transparent)
            val width = getScreenWidth()
            setWindowWidth(width)
            window!!.setGravity(Gravity.BOTTOM)

            dialog.setCancelable(false)
        } catch (_: Exception) {
        }
    }

    /**
     * 消息提示弹窗
     */
    fun showMessageDialog(messageContent: String, onCommitListener: () -> Unit) {
        // Has no isShowing guard; it replaces the stored dialog just as showUserInfoDialog does.
        try {
            dialog = AlertDialog.Builder(ctx, R.style.ActionSheetDialogStyle).create()
            if (dialog == null && (ctx as Activity).isFinishing) return

            dialog!!.show()
            window = dialog!!.window
            @Suppress("DEPRECATION") val binding = ViewDialog013AlertBaseBinding::class.java.getMethod(
                "inflate", LayoutInflater::class.java
            ).invoke(null, inflater) as ViewDialog013AlertBaseBinding

            window!!.setContentView(binding.root)
            binding.tvMethodOne.text = messageContent

            binding.tvCancel.setOnClickListener {
                dismissDialog()
            }
            // Tapping the message text itself confirms. The callback runs before the dialog
            // closes.
            binding.tvMethodOne.setOnClickListener {
                onCommitListener()
                dismissDialog()
            }
            window!!.setContentView(binding.root)
            window!!.setBackgroundDrawable(null)
            window!!.setBackgroundDrawableResource(R.color.transparent)

            val width = getScreenWidth()
            setWindowWidth(width)
            window!!.setGravity(Gravity.BOTTOM)
            dialog!!.setCancelable(false)
        } catch (_: Exception) {
        }
    }

    /**
     * 二选一弹窗，第一项回调 1，第二项回调 2
     */
    fun showGenderDialog(onCommitListener: (Int) -> Unit) {
        // Unguarded like showMessageDialog. tvMethodOne reports 1 and tvMethodTwo reports 2, each
        // before dismissing.
        try {
            dialog = AlertDialog.Builder(ctx, R.style.ActionSheetDialogStyle).create()
            if (dialog == null && (ctx as Activity).isFinishing) return

            dialog!!.show()
            window = dialog!!.window

            @Suppress("DEPRECATION") val binding = ViewDialog012AlertBaseBinding::class.java.getMethod(
                "inflate", LayoutInflater::class.java
            ).invoke(null, inflater) as ViewDialog012AlertBaseBinding
            window!!.setContentView(binding.root)

            binding.tvCancel.setOnClickListener {
                dismissDialog()
            }
            binding.tvMethodOne.setOnClickListener {
                onCommitListener(1)
                dismissDialog()
            }
            binding.tvMethodTwo.setOnClickListener {
                onCommitListener(2)
                dismissDialog()
            }
            window!!.setContentView(binding.root)
            window!!.setBackgroundDrawable(null)
            window!!.setBackgroundDrawableResource(R.color.transparent)

            val width = getScreenWidth()
            setWindowWidth(width)
            window!!.setGravity(Gravity.BOTTOM)

            dialog!!.setCancelable(false)
        } catch (_: Exception) {
        }
    }

    /**
     * 物流消息弹窗
     */
    fun showLogisticsDialog(mExpressList: ArrayList<ExpressResponseItem>) {
        if (dialog != null && dialog!!.isShowing) return
        try {
            dialog = AlertDialog.Builder(ctx, R.style.ActionSheetDialogStyle).create()
            if (dialog == null && (ctx as Activity).isFinishing) return

            dialog!!.show()
            window = dialog!!.window

            @Suppress("DEPRECATION") val binding = ViewDialog011AlertBaseBinding::class.java.getMethod(
                "inflate", LayoutInflater::class.java
            ).invoke(null, inflater) as ViewDialog011AlertBaseBinding
            window!!.setContentView(binding.root)
            binding.tvCancel.setOnClickListener {
                dismissDialog()
            }
            // A lazy local delegate: the adapter is created on first access, on the next line.
            val bannerAdapter by lazy { LogisticsDetailsAdapter(ctx) }
            binding.recyclerView.setupRecyclerView(LinearLayoutManager(ctx), bannerAdapter)
            // Fills the list from mExpressList. The list and the adapter both exist only while
            // this dialog lives.
            bannerAdapter.replaceItems(mExpressList)

            window!!.setContentView(binding.root)
            window!!.setBackgroundDrawable(null)
            window!!.setBackgroundDrawableResource(R.color.transparent)
            val width = getScreenWidth()
            val height = getScreenHeight()
            setWindowWidth(width)
            setWindowHeight((height * 0.56).toInt())
            window!!.setGravity(Gravity.BOTTOM)
            // Not cancelable, so tvCancel is the only exit from the 56%-height sheet.
            dialog!!.setCancelable(false)
        } catch (_: Exception) {
        }
    }

    /**
     * 隐私政策弹窗
     */
    fun showServiceRuleDialog(okClickListener: View.OnClickListener? = null, cancelClickListener: View.OnClickListener?,twoClick: () -> Unit,threeClick: () -> Unit) {
        if (dialog != null && dialog!!.isShowing) return
        try {
            dialog = AlertDialog.Builder(ctx, R.style.ActionSheetDialogStyle).create()
            if (dialog == null && (ctx as Activity).isFinishing) return

            dialog!!.show()
            window = dialog!!.window

            @Suppress("DEPRECATION") val binding = ServiceRuleDialogBinding::class.java.getMethod(
                "inflate", LayoutInflater::class.java
            ).invoke(null, inflater) as ServiceRuleDialogBinding
            window!!.setContentView(binding.root)

            // Caps the main text at a third of the screen height as ScreenUtil reports it.
            binding.alertContent.maxHeight = ScreenUtil.getScreenHeight(ctx) / 3
            // Both texts get links wired to the same two actions, twoClick and threeClick, in that
            // order.
            binding.alertContent.text = ctx.resources.getString(R.string.privacyPolicyContent).createPrivacyText(twoClick,threeClick)
            binding.alertLookCau.text = ctx.resources.getString(R.string.privacyPolicyContentOne).createPrivacyText(twoClick,threeClick)
            // LinkMovementMethod routes touches to the ClickableSpans. Without it the links are
            // drawn but do not respond.
            binding.alertContent.movementMethod = LinkMovementMethod.getInstance()
            binding.alertLookCau.movementMethod = LinkMovementMethod.getInstance()

            // baseDialogCancelBtn runs okClickListener and then dismisses. Either listener may be
            // null, and the dialog still closes.
            binding.baseDialogCancelBtn.setOnClickListener {
                okClickListener?.onClick(it)
                dismissDialog()
            }

            // baseDialogConfirmBtn runs cancelClickListener and then dismisses.
            binding.baseDialogConfirmBtn.setOnClickListener {
                cancelClickListener?.onClick(it)
                dismissDialog()
            }
            window!!.setContentView(binding.root)
            window!!.setBackgroundDrawable(null)
            window!!.setBackgroundDrawableResource(R.color.transparent)
            val width = getScreenWidth()
            val height = getScreenHeight()
            // 窗口宽度
            setWindowWidth((width * 0.9).toInt())
            // 窗口高度
            setWindowHeight((height * 0.65).toInt())
            window!!.setGravity(Gravity.CENTER)
            // Not cancelable, so one of the two buttons must be tapped to continue.
            dialog!!.setCancelable(false)
        } catch (_: Exception) {
        }
    }

    /**
     * Returns a copy of the receiver with three spans at each link: a clickable span, a #165EE9
     * foreground colour and a 1.1x relative size. Each span covers exactly six characters from
     * where the resource text first appears, whatever that text's length. A match at index 40
     * styles indices 40 to 45. Only the first occurrence of each link text is styled.
     */
    private fun String.createPrivacyText(firstClick: () -> Unit, secondClick: () -> Unit): SpannableString {
        val spanString = SpannableString(this)
        // 找到第一段可点击文本的位置
        val firstClickableContent = ctx.resources.getString(R.string.privacyPolicyContentTwo)
        // indexOf finds the first occurrence; the six-character span starts there.
        val firstClickableIndex = this.indexOf(firstClickableContent)
        val firstSpan = FirstLinkSpan (firstClick)
        spanString.setSpan(
            firstSpan,
            firstClickableIndex,
            firstClickableIndex + 6,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Colour and size cover the same six characters as the clickable span, so the styled text
        // matches what reacts to taps.
        spanString.setSpan(ForegroundColorSpan(Color.parseColor("#165EE9")), firstClickableIndex, firstClickableIndex + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanString.setSpan(RelativeSizeSpan(1.1f), firstClickableIndex, firstClickableIndex + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 找到第二段可点击文本的位置
        val secondClickableContent = ctx.resources.getString(R.string.privacyPolicyContentThree)
        // Same six-character rule for the second link, wired to secondClick.
        val secondClickableIndex = this.indexOf(secondClickableContent)
        val secondSpan = SecondLinkSpan (secondClick)
        spanString.setSpan(secondSpan, secondClickableIndex, secondClickableIndex + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanString.setSpan(ForegroundColorSpan(Color.parseColor("#165EE9")), secondClickableIndex, secondClickableIndex + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanString.setSpan(RelativeSizeSpan(1.1f), secondClickableIndex, secondClickableIndex + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spanString
    }

    /**
     * 选择商品规格弹框
     */
    fun showSkuDialog(pName: String?, pImage: String?, pPrice: String?, product: MutableList<GoodsSKUData>, selectSKUContent: (String)->Unit) {
        if (dialog != null && dialog!!.isShowing) return
        try {
            dialog = AlertDialog.Builder(ctx, R.style.ActionSheetDialogStyle).create()
            if (dialog == null && (ctx as Activity).isFinishing) return
            dialog!!.show()
            window = dialog!!.window

            @Suppress("DEPRECATION")
            val dialogBinding = DialogProductSkuBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater) as DialogProductSkuBinding
            window!!.setContentView(dialogBinding.root)
            window!!.setBackgroundDrawable(null)
            window!!.setBackgroundDrawableResource(R.color.transparent)
            // Width is a fixed 343 dp converted to pixels, not a share of the screen.
            setWindowWidth(ScreenUtil.dpToPx(ctx, 343.0f))
            window!!.setGravity(Gravity.BOTTOM)
            // Not cancelable, so closeButton or a successful confirm closes it.
            dialog!!.setCancelable(false)

            // Loads the product image, passing product_default and 8.0f to loadWithNoOpCallback.
            dialogBinding.coilImage.loadWithNoOpCallback(pImage,R.mipmap.product_default,8.0f)
            dialogBinding.priceText.text = pPrice
            dialogBinding.nameText.text = pName
            dialogBinding.closeButton.setOnClickListener {
                dismissDialog()
            }

            // Lazy local adapter, created on first access. The confirm handler reads its items
            // later.
            val skuAdapter by lazy { SkuItemAdapter(ctx) }
            dialogBinding.recyclerView.setupRecyclerView(LinearLayoutManager(ctx), skuAdapter)
            skuAdapter.replaceItems(product)

            // Builds "value-value-…" from each group's first checked child in adapter order, then
            // cuts the trailing dash. For example, groups with red and L checked give "red-L". The
            // first group with nothing checked shows a toast naming it, and the handler stops
            // without closing.
            dialogBinding.confirmButton.setOnClickListener {
                val sb = StringBuilder()
                skuAdapter.items.forEach { goodsSKUData->
                    val selectedSKU = goodsSKUData.goodsChild.firstOrNull { it.checked }
                    if (selectedSKU != null) {
                        sb.append(selectedSKU.value).append("-")
                    } else {
                        ToastUtils.showToast("请选择${goodsSKUData.name}")
                        return@setOnClickListener
                    }
                }
                // Closes before reporting the joined selection.
                dismissDialog()
                val content = sb.toString()
                selectSKUContent(content.substring(0, content.length - 1))
            }
        } catch (_: Exception) {
        }
    }

    /**
     * 检查是否有弹窗显示
     */
    private fun isDialogShowing(): Boolean {
        // True only while a stored dialog exists and is on screen. The guarded show methods repeat
        // this same test inline.
        return dialog != null && dialog!!.isShowing
    }

    /**
     * 关闭弹窗
     */
    fun dismissDialog() {
        // Does nothing when no dialog is stored.
        if (dialog == null) return
        if (isDialogShowing()) {
            // Hides a showing dialog before dismissing it; a dialog already hidden is just
            // dismissed.
            dialog!!.hide()
        }
        dialog!!.dismiss()
        // Clearing both fields lets the next guarded show method proceed. The sizing helpers
        // cannot be used until a new dialog stores its window.
        dialog = null
        window = null
    }

    /**
     * Passes path to loadFile on the last record dialog's upload image. Does nothing if neither
     * record dialog has been opened.
     */
    fun loadCoilImage(path: String) {
        coilImageView?.loadFile(path)
    }

    /**
     * 隐私文本中第一段链接的点击
     */
    private class FirstLinkSpan(private val clickAction: () -> Unit) : ClickableSpan() {
        /**
         * Runs the caller's first-link action on tap. Otherwise it keeps ClickableSpan's default
         * drawing.
         */
        override fun onClick(widget: View) {
            clickAction()
        }
    }

    /**
     * 隐私文本中第二段链接的点击
     */
    private class SecondLinkSpan(private val clickAction: () -> Unit) : ClickableSpan() {
        /**
         * Runs the caller's second-link action on tap, in the same way as FirstLinkSpan.
         */
        override fun onClick(widget: View) {
            clickAction()
        }
    }
}
