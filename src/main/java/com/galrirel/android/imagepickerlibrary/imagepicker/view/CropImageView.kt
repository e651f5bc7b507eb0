package com.galrirel.android.imagepickerlibrary.imagepicker.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The picker's crop view; [Style] is the shape of its crop frame.
 */
class CropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    var focusStyle: Style = Style.RECTANGLE

    enum class Style {
        RECTANGLE, CIRCLE
    }
}
