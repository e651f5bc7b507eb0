package com.alvilio.horse.rungroup.ui.main.fragment.home.running.indoor

import android.widget.TextView
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.databinding.FragmentIndoorRunningBinding
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A PK's game_attribute values. */
object Problem {
    const val ONE_V_ONE = "one_v_one"
    const val MATCH = "match"
}

/** A time in seconds, as the server gives it; none reads as 0. */
fun Long?.toDate(): Date = Date((this ?: 0L) * 1000)

fun Date.format(pattern: String): String = SimpleDateFormat(pattern, Locale.CHINA).format(this)

/** 5.0 → "5", 5.50 → "5.5". */
fun Double.strip(): String? = BigDecimal(toString()).stripTrailingZeros().toPlainString()

// The event tip card: its title is the tip line, its text and time lie in the card.
val FragmentIndoorRunningBinding.tvTipTitle: TextView get() = tvActivityTip
val FragmentIndoorRunningBinding.tvContent: TextView get() = relayoutBSTip.findViewById<TextView>(R.id.tvContent)!!
val FragmentIndoorRunningBinding.tvTime: TextView get() = relayoutBSTip.findViewById<TextView>(R.id.tvTime)!!
