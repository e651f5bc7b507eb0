package com.alvilio.horse.rungroup.view

import android.content.Context
import com.lhaolin.magiclib.magicindicator.title.ColorFlipPagerTitleView

/**
 * Tab title of the personal pages (records, orders, certificates, home page): a MagicIndicator
 * title whose text size and colour follow selection.
 */
open class ColorFlipPagerPersonalTitleView(context: Context?) : ColorFlipPagerTitleView(context)
