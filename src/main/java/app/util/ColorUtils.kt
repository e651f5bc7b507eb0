/*
 * Turns hex strings and resource ids into ARGB color ints and wraps text in an HTML font tag;
 * parsing never throws and falls back to 0 or a given default.
 */
package app.util

import android.graphics.Color
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.alvilio.horse.baselibrary.base.BasicLibApplication

object ColorUtils {
    /**
     * A missing '#' is added, so "FF0000" parses like "#FF0000"; empty or unparseable input gives
     * 0.
     */
    fun parseColor(colorStr: String) = if (!TextUtils.isEmpty(colorStr)) try {
        Color.parseColor(if (colorStr.startsWith("#")) colorStr else "#$colorStr")
    } catch (e: Exception) {
        0
    } else 0

    fun parseColorOrDefault(colorStr: String, defaultColor: Int) =
        if (!TextUtils.isEmpty(colorStr)) try {
            Color.parseColor(if (colorStr.startsWith("#")) colorStr else "#$colorStr")
        } catch (e: Exception) {
            defaultColor
        } else defaultColor

    fun getColor(color :Int) =  ContextCompat.getColor(BasicLibApplication.instance,color)

    fun wrapWithColor(text:String,color:String) = "<font color=#$color>$text</font>"
}
