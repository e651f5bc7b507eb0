package com.alvilio.horse.rungroup.ui.main.activity.running.finish

/** Request codes of the permission prompts. */
object PermissionConstant {
    const val ALL_PERMISSION = 100
}
