/*
 * Marks a run-group activity race as active. It clears gameUserOf, shows the tip banner with the
 * activity name, and stores the data as JSON with game-type code 3.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.home.running.outdoor

import app.util.GsonUtils
import app.util.PreferenceStore
import com.alvilio.horse.baselibrary.viewext.showView
import com.alvilio.horse.rungroup.bean.response.RunGroupActivityUserData

/*
保存用户活动赛道数据
 */
suspend inline fun OutdoorRunningFragment.saveActivityData(data: RunGroupActivityUserData?) {
    gameUserOf = null
    binding.relayoutBSTip.showView()

    binding.tvActivityTip.text = "${data?.activity?.name}跑团活动比赛进行中"

    PreferenceStore.putValue(mContext, "gameUserData", GsonUtils.gson.toJson(data))
    PreferenceStore.putValue(mContext, "gameTypeAction", 3)

}
