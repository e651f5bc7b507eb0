package com.alvilio.horse.rungroup.ui.main.activity.running.finish

import android.util.Log

/**
 * Counts the page events (closing a page). No analytics service is reached from here: each event
 * is counted and logged.
 */
class UMCloseHelper private constructor() {

    val counts = HashMap<String, Int>()

    fun closeDotPush(eventId: String) {
        counts[eventId] = (counts[eventId] ?: 0) + 1
        Log.d("UMCloseHelper", eventId)
    }

    companion object {
        private val helper by lazy { UMCloseHelper() }

        @JvmStatic
        fun getInstance(): UMCloseHelper = helper
    }
}
