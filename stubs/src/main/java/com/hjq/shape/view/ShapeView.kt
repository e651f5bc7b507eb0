package com.hjq.shape.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** Stand-in for ShapeView's ShapeView (com.hjq.shape, not served): a plain View; the layouts give it its background. */
class ShapeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs)
