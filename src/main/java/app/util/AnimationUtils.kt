/*
 * Builds and immediately starts animators that scale a View equally on both axes. It returns each
 * animator so callers can attach listeners or cancel it. Scaling happens around the view's pivot,
 * which defaults to its center.
 */
package app.util

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View

object AnimationUtils {
    /**
     * 执行放大动画，从原始大小放大到指定倍数
     *
     * @param view           View
     * @param magnification  放大倍数
     * @param duration       动画的播放时间（毫秒）
     * @return 返回ObjectAnimator
     */
    fun createScaleAnimator(
        view: View,
        magnification: Float,
        duration: Long
    ): ObjectAnimator {
        // Always starts from 1f, so a view that is already scaled snaps back to normal size first;
        // magnification 1.2 with duration 300 grows it by 20% over 300 ms.
        val objectAnimator: ObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat("scaleX", 1f, magnification),
            PropertyValuesHolder.ofFloat("scaleY", 1f, magnification)
        )
        objectAnimator.setDuration(duration)
        objectAnimator.start()
        return objectAnimator
    }

    /**
     * 缩放变换比例至toReductionMultiple
     */
    fun createScaleAnimatorRange(
        view: View,
        reductionMultiple: Float,
        toReductionMultiple: Float,
        duration: Long
    ): ObjectAnimator {
        // Values below 1 shrink the view; for example, 1f to 0.5f halves its width and height over
        // the duration.
        val objectAnimator: ObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat("scaleX", reductionMultiple, toReductionMultiple),
            PropertyValuesHolder.ofFloat("scaleY", reductionMultiple, toReductionMultiple)
        )
        objectAnimator.setDuration(duration)
        objectAnimator.start()
        return objectAnimator
    }
}
