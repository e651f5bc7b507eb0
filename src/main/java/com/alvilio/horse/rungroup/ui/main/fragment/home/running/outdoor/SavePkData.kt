/*
 * Marks a PK race as active. It clears gameUserOf, sets a kilometre target from the PK mileage,
 * and stores the data as JSON with code 2, the code checkGameTypeAction treats as PK.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.home.running.outdoor

import app.util.GsonUtils
import app.util.PreferenceStore
import com.alvilio.horse.baselibrary.viewext.showView
import com.alvilio.horse.rungroup.bean.response.GarmeTraUserData

/*
保存用户PK赛道数据
 */
suspend inline fun OutdoorRunningFragment.savePkData(data: GarmeTraUserData?) {
    gameUserOf = null
    binding.relayoutBSTip.showView()
    binding.tvActivityTip.text = "${data?.pk?.name}PK比赛进行中"
    kmTargetSetOf = true
    minTargetSetOf = false
    // Null data or pk falls back to "0.00", giving 0.0; a non-numeric mileage throws
    // NumberFormatException.
    targetValueOf = (data?.pk?.mileage ?: "0.00").toFloat()
    binding.tvMB.text = "${data?.pk?.mileage}公里"

    PreferenceStore.putValue(mContext, "gameUserData", GsonUtils.gson.toJson(data))
    PreferenceStore.putValue(mContext, "gameTypeAction", 2)
}
