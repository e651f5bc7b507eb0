/*
 * Extends AppCompatImageView with loading helpers: circle-cropped URLs through Glide, and
 * drawables, files and URLs through Coil's shared image loader, with the same radius on all four
 * corners. Each Coil helper sets the view's scale type and then enqueues an asynchronous request
 * that targets this view. The overloads without a radius pass 0f. URL loads funnel into
 * loadWithCallback, whose listener adapter turns Coil's start, error and success events into plain
 * lambdas.
 */
package com.alvilio.horse.baselibrary.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.io.File
import kotlin.jvm.JvmOverloads
import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.transform.RoundedCornersTransformation

class CoilImageView @JvmOverloads constructor(
    mContext: Context,
    mAttributeSet: AttributeSet? = null,
    defStyle: Int = 0
) :
    AppCompatImageView(mContext, mAttributeSet, defStyle) {

    fun loadCircleImage(mContext: Context,url: String?,@DrawableRes placeholder:Int) {
        var options= RequestOptions()
        // The placeholder shows while Glide loads, and the circle crop is applied where the
        // decoded resource supports it.
        options=options.placeholder(placeholder).optionalCircleCrop()
        Glide.with(mContext).load(url).apply(options).into(this)
    }

    fun loadResource(
        @DrawableRes resId: Int, radius: Float,
        mScaleType: ScaleType = ScaleType.FIT_XY
    ) {
        val loader = Coil.imageLoader(context)
        val builder = ImageRequest.Builder(context).data(resId).target(this)
        // The scale type is set here on the calling thread, while the image arrives later from the
        // enqueued request.
        scaleType = mScaleType
        builder.crossfade(true)
        builder.transformations(RoundedCornersTransformation(radius, radius, radius, radius))
        loader.enqueue(builder.build())
    }

    fun loadResource(
        @DrawableRes resId: Int,
        mScaleType: ScaleType = ScaleType.FIT_XY
    ) {
        loadResource(resId, 0f, mScaleType)
    }

    fun loadWithNoOpCallback(
        url: String?,
        @DrawableRes placeholder: Int,
        radius: Float,
        mScaleType: ScaleType = ScaleType.FIT_XY
    ) {
        // Passes a callback that does nothing, so completion is ignored.
        loadWithCallback(url, placeholder, radius, mScaleType, NoOpCompleteCallback)
    }


    fun loadWithNoOpCallbackDefault(
        url: String?,
        @DrawableRes placeholder: Int,
        mScaleType: ScaleType = ScaleType.FIT_XY
    ) {
        loadWithCallback(url, placeholder, 0f, mScaleType, NoOpCallback)
    }


    fun loadWithCallback(
        url: String?,
        @DrawableRes placeholder: Int,
        radius: Float,
        mScaleType: ScaleType = ScaleType.FIT_XY,
        onComplete: () -> Unit
    ) {
        val loader = Coil.imageLoader(context)

        val builder = ImageRequest.Builder(context).data(url).target(this)
        scaleType = mScaleType
        builder.crossfade(true)
        builder.placeholder(placeholder)
        // The placeholder doubles as the error image, so a failed load leaves the placeholder in
        // place.
        builder.error(placeholder)
        builder.transformations(RoundedCornersTransformation(radius, radius, radius, radius))
        // onComplete fills the error and success slots, so it runs once when the request ends.
        builder.listener(RequestCallbacks(NoOpCallback, onComplete, onComplete))
        loader.enqueue(builder.build())
    }

    fun loadFile(
        path: String,
        radius: Float,
        mScaleType: ScaleType = ScaleType.FIT_XY
    ) {
        val loader = Coil.imageLoader(context)
        val builder = ImageRequest.Builder(context).data(File(path)).target(this)
        scaleType = mScaleType
        builder.crossfade(true)
        builder.transformations(RoundedCornersTransformation(radius, radius, radius, radius))
        loader.enqueue(builder.build())
    }

    fun loadFile(
        path: String,
        mScaleType: ScaleType = ScaleType.FIT_XY
    ) {
        loadFile(path, 0f, mScaleType)
    }


    /**
     * 仅仅是loadUrl 不带任何回调
     * @param url String
     * @param mScaleType ScaleType
     */
    fun loadUrl(url: String, mScaleType: ScaleType = ScaleType.FIT_XY) {
        // Delegates with 0 as the placeholder resource and, through loadWithNoOpCallbackDefault, a
        // 0f radius, so the corners stay square.
        loadWithNoOpCallbackDefault(url, 0, mScaleType)
    }

    /**
     * Adapts three lambdas to Coil's listener in start, error, success order; loadWithCallback
     * passes the no-op callback as onStart.
     */
    private class RequestCallbacks(
        private val onStart: () -> Unit,
        private val onError: () -> Unit,
        private val onSuccess: () -> Unit
    ) : ImageRequest.Listener {
        /**
         * Cancellation calls nothing, so a cancelled request never runs the completion callback.
         */
        override fun onCancel(request: ImageRequest) {}
        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
            onSuccess.invoke()
        }

        override fun onError(request: ImageRequest, error: ErrorResult) {
            onError.invoke()
        }

        override fun onStart(request: ImageRequest) {
            onStart.invoke()
        }

    }
    /**
     * Stateless lambda object reused as the do-nothing start and completion callback.
     */
    private object NoOpCallback : () -> Unit {
        override fun invoke() {
        }
    }

    private object NoOpCompleteCallback : () -> Unit {
        override fun invoke() {

        }
    }
}
