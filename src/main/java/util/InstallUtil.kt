/*
 * Starts the system installer for an APK given by path. A path whose file does not exist is
 * ignored.
 */
package util

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File

/**
 * Opens the system installer on a downloaded APK.
 */
object InstallUtil {

    /** The FileProvider authority the manifest declares for shared files. */
    fun authority(context: Context) = context.packageName + ".fileprovider"

    @JvmStatic
    fun install(context: Context, apkPath: String) {
        val file = File(apkPath)
        if (!file.exists()) return
        val intent = Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            FileProvider.getUriForFile(context, authority(context), file)
        } else {
            android.net.Uri.fromFile(file)
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        context.startActivity(intent)
    }
}
