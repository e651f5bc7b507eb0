/*
 * Sends text, images, web pages and mini-program launches to WeChat through its open SDK, and also
 * offers an intent-based share and a media-store lookup for local image files. Most entry points
 * create an IWXAPI from the app id string resource, show a toast and return if WeChat is not
 * installed, then build a request whose scene comes from an int: 0 for a chat, 1 for the timeline,
 * anything else for favorites. shareBitmapImage is asynchronous: compressAsync shrinks the bitmap
 * on a plain thread and posts the bytes through mainHandler, and then WxImageShareCallback
 * dismisses the caller's dialog and sends the image. getImageUri can supply the content Uri that
 * shareImage sends.
 */
package app.util

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore

import com.alvilio.horse.baselibrary.R
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.io.ByteArrayOutputStream
import java.io.File

/**
 * 微信分享工具类
 */
object WxShareHelper {

    /**
     * Bound to the main looper, so ByteArrayCallback results run on the UI thread whichever thread
     * produced them.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 跳转到小程序
     *
     * @param userName   小程序原始ID
     * @param path       小程序内部页面路径（可选）
     */
    fun launchMiniProgram(mContext: Context, userName: String, path: String = "") {
        val api = WXAPIFactory.createWXAPI(
            mContext,
            mContext.resources.getString(R.string.wxChatAPPID)
        )
        val isWxInstalld = api.isWXAppInstalled
        if (!isWxInstalld) {
            ToastUtils.showToast("您还没有安装微信")
            return
        }
        val apiApp = WXAPIFactory.createWXAPI(
            mContext,
            mContext.resources.getString(R.string.wxChatAPPID)
        )
        val req = WXLaunchMiniProgram.Req()
        req.userName = userName //原始id
        req.path = path         //小程序内部路径
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE  // 正式版
        apiApp.sendReq(req)
    }

    /**
     * 分享文本给微信好友或朋友圈
     *
     * @param type  0 微信好友  1 微信朋友圈
     */
    fun shareText(mContext: Context, type: Int, str: String) {
        val api = WXAPIFactory.createWXAPI(
            mContext,
            mContext.resources.getString(R.string.wxChatAPPID)
        )
        val isWxInstalld = api.isWXAppInstalled
        if (!isWxInstalld) {
            ToastUtils.showToast("您还没有安装微信")
            return
        }
        val textObject = WXTextObject()
        textObject.text = str
        val msg = WXMediaMessage()
        msg.mediaObject = textObject
        // The same text serves as both the object text and the message description.
        msg.description = str
        val req = SendMessageToWX.Req()
        // Appending the current millis gives each request a distinct transaction tag; for example,
        // "text" with 12345 gives "text12345".
        req.transaction = buildTransactionId("text")
        req.message = msg
        req.scene = when (type) {
            0 -> SendMessageToWX.Req.WXSceneSession  //分享到微信好友
            1 -> SendMessageToWX.Req.WXSceneTimeline //分享到微信朋友圈
            else -> SendMessageToWX.Req.WXSceneFavorite
        }
        api.sendReq(req)
    }

    /**
     *
     * @param uri  本地图片的Uri
     * @param shareType 0分享给好友，1分享到朋友圈
     */
    fun shareImage(mContext: Context, uri: Uri?, shareType: Int) {
        val intent = Intent(Intent.ACTION_SEND)
        // Goes around the SDK with no install check: the explicit component targets the
        // friend-share screen for 0 and the timeline screen for any other value.
        intent.component = ComponentName("com.tencent.mm",
            if (shareType == 0) "com.tencent.mm.ui.tools.ShareImgUI" else "com.tencent.mm.ui.tools.ShareToTimeLineUI")
        intent.action = Intent.ACTION_SEND
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // The read grant lets the receiving app open the content Uri passed in EXTRA_STREAM, such
        // as one from getImageUri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        mContext.startActivity(Intent.createChooser(intent, "Share"))
    }


    /**
     *
     * @param scene 0分享给好友，1分享到朋友圈
     */

    fun shareBitmapImage(
        mContext: Context,
        bitmap: Bitmap,
        scene: Int,
        dismissDialog: () -> Unit
    ) {
        val api = WXAPIFactory.createWXAPI(
            mContext,
            mContext.resources.getString(R.string.wxChatAPPID)
        )
        val isWxInstalld = api.isWXAppInstalled
        if (!isWxInstalld) {
            ToastUtils.showToast("您还没有安装微信")
            return
        }

        // Aims for at most 70 * 1024 = 71680 bytes of JPEG; dismissDialog is not called when
        // WeChat is missing, and otherwise runs only after compression, on the main thread.
        compressAsync(
            bitmap,
            70 * 1024L,
            WxImageShareCallback(dismissDialog, scene, api)
        )

    }

    /**
     * 分享网页到微信
     * @param mContext 上下文
     * @param url 网页url
     * @param title 标题
     * @param content 内容
     * @param pic 内容图片
     * @param type  0 微信好友  1 微信朋友圈
     */
    fun shareWebpage(
        mContext: Context,
        url: String,
        title: String,
        content: String,
        pic: Bitmap,
        type: Int
    ) {
        val api = WXAPIFactory.createWXAPI(
            mContext,
            mContext.resources.getString(R.string.wxChatAPPID)
        )
        val isWxInstalld = api.isWXAppInstalled
        if (!isWxInstalld) {
            ToastUtils.showToast("您还没有安装微信")
            return
        }
        val webpage = WXWebpageObject()
        webpage.webpageUrl = url
        val msg = WXMediaMessage(webpage)
        msg.title = title          //标题
        msg.description = content  //内容

        // Scales to a 100x100 thumbnail; after this the caller's pic may be recycled, so the
        // caller must not use it again.
        val bitmap = Bitmap.createScaledBitmap(pic, 100, 100, true)
        // 尺寸相同时 createScaledBitmap 可能直接返回原图
        if (bitmap !== pic) {
            pic.recycle()
        }
        // The thumbnail is encoded at full JPEG quality as thumbData.
        msg.thumbData = compressToJpegBytes(bitmap, 100)

        //构造一个Req
        val req = SendMessageToWX.Req()
        // Unlike the other requests, this transaction tag is a fixed string and does not come from
        // buildTransactionId.
        req.transaction = "webpage"
        req.message = msg
        req.scene = when (type) {
            0 -> SendMessageToWX.Req.WXSceneSession  //分享到微信好友
            1 -> SendMessageToWX.Req.WXSceneTimeline //分享到微信朋友圈
            else -> SendMessageToWX.Req.WXSceneFavorite
        }
        //发送请求
        api.sendReq(req)
    }

    fun buildTransactionId(type: String?): String {
        // A null type yields only the millisecond timestamp as text.
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }

    fun decodeResource2(mContext: Context, resId: Int): Bitmap {
        // Null options means the resource is decoded with density scaling and the default config.
        return BitmapFactory.decodeResource(mContext.resources, resId, null)
    }

    fun decodeFile2(file: File): Bitmap {
        return BitmapFactory.decodeFile(file.path)
    }

    /** Bitmap -> JPEG byte[] */
    fun compressToJpegBytes(bm: Bitmap, quality: Int): ByteArray? {
        val baos = ByteArrayOutputStream()
        // Quality matters here because the format is JPEG; 100 keeps the most detail and gives the
        // largest output.
        bm.compress(Bitmap.CompressFormat.JPEG, quality, baos)
        return baos.toByteArray()
    }

    /**
     * Receives compressed bytes; compressAsync delivers them through postToMain, on the main
     * thread.
     */
    interface ByteArrayCallback { fun onBytesReady(bytes: ByteArray) }

    private fun postToMain(bytes: ByteArray, listener: ByteArrayCallback) {
        mainHandler.post { listener.onBytesReady(bytes) }
    }

    /** 在后台线程把Bitmap以 JPEG 压缩到指定大小（字节），主线程回调 */
    fun compressAsync(bitmap: Bitmap, targetBytes: Long, listener: ByteArrayCallback) {
        // Reads bitmap on a new thread, so the caller must keep it unrecycled until the callback
        // fires.
        Thread {
            val baos = ByteArrayOutputStream()
            // Quality starts at 100 and drops by 5 each pass (95, 90 and so on); the loop ends
            // once the bytes fit or after the pass at 5, so at most 20 compressions run and the
            // result can still exceed targetBytes.
            var options = 100
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos)
            while (baos.toByteArray().size > targetBytes) {
                // Reset clears the previous attempt so each size check measures only the latest
                // compression.
                baos.reset()
                options = (options.minus(5)).coerceAtLeast(5)
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos)
                if (options == 5) break
            }
            val bytes = baos.toByteArray()
            postToMain(bytes, listener)
        }.start()
    }

    @SuppressLint("Range")
    fun getImageUri(context: Context, imageFile: File?): Uri? {
        if (imageFile == null) {
            return null
        }
        val filePath = imageFile.absolutePath
        // Looks up the media-store row whose DATA column equals the file's absolute path, fetching
        // only its _ID.
        val query = arrayOf<String>(MediaStore.Images.Media._ID)
        val uri = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, query,
            MediaStore.Images.Media.DATA + "=? ", arrayOf<String>(filePath), null
        )
        if (uri != null && uri.moveToFirst()) {
            val id = uri.getInt(uri.getColumnIndex(MediaStore.MediaColumns._ID))
            uri.close()
            // A found row yields the external images base Uri with the id as its last path
            // segment, so id 42 ends in /42.
            val baseUri = Uri.parse("content://media/external/images/media")
            return Uri.withAppendedPath(baseUri, "" + id)
        } else {
            uri?.close()
            // With no matching row, an existing file is registered by inserting its path, and the
            // Uri from insert is returned; a missing file gives null.
            if (imageFile.exists()) {
                val values = ContentValues()
                values.put(MediaStore.Images.Media.DATA, filePath)
                return context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            }
        }
        return null
    }

    private class WxImageShareCallback(
        private val dismissDialog: () -> Unit,
        private val scene: Int,
        private val api: IWXAPI
    ) : ByteArrayCallback {
        /**
         * Runs on the main thread via postToMain; the dialog is dismissed before the request is
         * built.
         */
        override fun onBytesReady(bytes: ByteArray) {
            dismissDialog()
            val webpage = WXImageObject(bytes)
            val msg = WXMediaMessage()
            msg.mediaObject = webpage
            // The same compressed bytes serve as both the image and its thumbnail.
            msg.thumbData = bytes // 缩略图

            val req = SendMessageToWX.Req()
            req.transaction = buildTransactionId("img")
            req.message = msg
            req.scene = when (scene) {
                0 -> SendMessageToWX.Req.WXSceneSession  // 分享到微信好友
                1 -> SendMessageToWX.Req.WXSceneTimeline // 分享到微信朋友圈
                else -> SendMessageToWX.Req.WXSceneFavorite
            }
            api.sendReq(req)
        }
    }

}
