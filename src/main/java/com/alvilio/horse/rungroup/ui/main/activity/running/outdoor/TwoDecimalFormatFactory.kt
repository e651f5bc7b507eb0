/*
 * Builds a new formatter that cuts values down to two decimals, e.g. 3.456 gives "3.45", 2 gives
 * "2.00" and -1.234 gives "-1.24".
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import java.math.RoundingMode
import java.text.DecimalFormat

internal object TwoDecimalFormatFactory : () -> DecimalFormat {
    override fun invoke(): DecimalFormat =
        DecimalFormat("0.00").apply { roundingMode = RoundingMode.FLOOR }
}
