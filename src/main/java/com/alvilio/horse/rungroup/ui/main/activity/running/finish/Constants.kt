package com.alvilio.horse.rungroup.ui.main.activity.running.finish

/** Event ids counted by UMCloseHelper. */
object Constants {
    const val EVENT_ARFINISH_PAGER_0_8 = "arfinish_pager_0_8"
}
