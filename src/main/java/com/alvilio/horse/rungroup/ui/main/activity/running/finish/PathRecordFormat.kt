package com.alvilio.horse.rungroup.ui.main.activity.running.finish

import com.alvilio.horse.rungroup.bean.PathRecord
import com.alvilio.horse.rungroup.ui.main.activity.running.outdoor.vm.OutdoorRunningViewModel
import com.amap.api.maps.model.LatLng
import java.util.Locale

/** The run's track points. */
val PathRecord.tracks: List<LatLng> get() = pathline ?: emptyList()

/** Seconds as 00:00:00. */
fun Long?.formatRunTime(): String = OutdoorRunningViewModel.formatTime(this ?: 0L)

/** Minutes and seconds per kilometre, as 5'30''. */
fun PathRecord.calculatePace(): String {
    val km = distance ?: 0.0
    return OutdoorRunningViewModel.formatPace(if (km > 0) ((duration ?: 0L) / km).toLong() else 0L)
}

/** Kilometres with two decimals. */
fun PathRecord.calculateTotalDistance(): String = String.format(Locale.US, "%.2f", distance ?: 0.0)
