/*
 * Saves a screenshot of the frameContent view as a JPEG in the cache directory. If the write
 * succeeds, it reveals tvCheckCer and submits that file with a grade built from the activity's
 * result data and path record. If it fails, a toast is shown instead.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor.finish

import android.graphics.Bitmap
import androidx.lifecycle.lifecycleScope
import util.CacheDirectory
import app.util.ToastUtils
import com.alvilio.horse.baselibrary.bean.UserGradeData
import com.alvilio.horse.baselibrary.viewext.showView
import com.alvilio.horse.baselibrary.viewext.captureViewBitmap
import com.alvilio.horse.rungroup.bean.response.GameUserData
import com.alvilio.horse.rungroup.databinding.ActivityIndoorFinishBinding
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 证书上传启动器
 */
class CertificateUploadLauncher(
    private val activity: IndoorFinishActivity,
    private val binding: ActivityIndoorFinishBinding
) : () -> Unit {

    override fun invoke() {
        activity.lifecycleScope.launch {
            // The coroutine runs in the activity's lifecycleScope, so if that lifecycle is
            // destroyed during this 500 ms wait, the capture and upload never run.
            delay(500)
            IndoorFinishActivity.finishActivity(activity)

            val bitmap = captureViewBitmap(
                activity.getContext(),
                binding.frameContent,
            )
            // The name is the current millisecond time, so two captures in the same millisecond
            // would write to the same file.
            val filename = System.currentTimeMillis().toString() + ".jpg"
            IndoorFinishActivity.setScreenshotFile(
                activity,
                File(CacheDirectory(activity.getContext()).directory, filename)
            )
            val out = FileOutputStream(
                IndoorFinishActivity.getScreenshotFile(activity)
            )
            // The boolean from compress becomes saveSuccess. The finally block closes the stream
            // even if compress throws, and flush runs only after compress returns.
            val saveSuccess = try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out).also { out.flush() }
            } finally {
                out.close()
            }
            if (saveSuccess) {
                (activity.getBinding() as ActivityIndoorFinishBinding).tvCheckCer.showView()
                // A missing path record sends 0.0 km and 0 time. Result data that is not a
                // GameUserData sends a null id and an empty name.
                IndoorFinishActivity.getViewModelOf(activity).submitGameResult(
                    img = IndoorFinishActivity.getScreenshotFile(activity),
                    resultData = UserGradeData(
                        id = (IndoorFinishActivity.getResultData(activity) as? GameUserData)?.id,
                        km = IndoorFinishActivity.getPathRecordOf(activity)?.distance ?: 0.0,
                        spend_time = IndoorFinishActivity.getPathRecordOf(activity)?.duration ?: 0L,
                        name = (IndoorFinishActivity.getResultData(activity) as? GameUserData)?.game?.title
                            ?: ""
                    )
                )
            } else ToastUtils.showToast("成绩上传失败")
        }
    }
}
