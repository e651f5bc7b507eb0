package com.alvilio.horse.rungroup.view

import android.content.Context
import com.lhaolin.magiclib.magicindicator.title.ColorFlipPagerTitleView

/**
 * Tab title of the game lists: a MagicIndicator title whose text size and colour follow selection.
 */
open class ColorFlipPagerSquareTitleView(context: Context?) : ColorFlipPagerTitleView(context)
