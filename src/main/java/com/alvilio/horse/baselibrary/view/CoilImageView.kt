package com.alvilio.horse.baselibrary.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.io.File
import kotlin.jvm.JvmOverloads
import l.e_2
import l.g_2
import l.o_2

class CoilImageView @JvmOverloads constructor(
    mContext: Context,
    mAttributeSet: AttributeSet? = null,
    defStyle: Int = 0
) :
    AppCompatImageView(mContext, mAttributeSet, defStyle) {

    /**
     * Unlike the other loaders this one uses Glide; optionalCircleCrop skips the crop for resource
     * types it cannot transform.
     */
    fun loadCircleImage(mContext: Context,url: String?,@DrawableRes placeholder:Int) {
        var options= RequestOptions()
        options=options.placeholder(placeholder).optionalCircleCrop()
        // Glide ties this request to the lifecycle of mContext, not of this view.
        Glide.with(mContext).load(url).apply(options).into(this)
    }

    fun loadResource(
        @DrawableRes resId: Int, radius: Float,
        mScaleType: ScaleType = ScaleType.FIT_XY
    ) {
        val loader = c.b.c(context)
        val builder = g_2.a_2(context).j(resId).l0(this)
        scaleType = mScaleType
        builder.i(true)
        // The same radius goes to all four corners; the overloads without a radius pass 0f.
        builder.r0(o.b(radius, radius, radius, radius))
        loader.e(builder.f())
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
        // This is the same as loadWithCallback except that the completion callback does nothing.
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
        val loader = c.b.c(context)

        val builder = g_2.a_2(context).j(url).l0(this)
        scaleType = mScaleType
        builder.i(true)
        builder.L(placeholder)
        builder.r(placeholder)
        builder.r0(o.b(radius, radius, radius, radius))
        // One onComplete fills all three slots, so it runs for every callback the request fires
        // and may run more than once per load.
        builder.E(RequestCallbacks(onComplete, onComplete, onComplete))
        loader.e(builder.f())
    }

    fun loadFile(
        path: String,
        radius: Float,
        mScaleType: ScaleType = ScaleType.FIT_XY
    ) {
        val loader = c.b.c(context)
        val builder = g_2.a_2(context).j(File(path)).l0(this)
        scaleType = mScaleType
        builder.i(true)
        builder.r0(o.b(radius, radius, radius, radius))
        loader.e(builder.f())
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
        // Passes placeholder 0, radius 0f and a no-op callback, so callers get no signal when
        // loading ends.
        loadWithNoOpCallbackDefault(url, 0, mScaleType)
    }

    private class RequestCallbacks(
        private val onStart: () -> Unit,
        private val onError: () -> Unit,
        private val onSuccess: () -> Unit
    ) : g_2.b {
        override fun a(request: g_2) {}
        override fun b(request: g_2, result: o_2) {
            onSuccess.invoke()
        }

        override fun c(request: g_2, error: e_2) {
            onError.invoke()
        }

        override fun d(request: g_2) {
            onStart.invoke()
        }

    }
    private object NoOpCallback : () -> Unit {
        override fun invoke() {
        }
    }

    private object NoOpCompleteCallback : () -> Unit {
        override fun invoke() {

        }
    }
}
