/*
 * Marks a game race as active. It keeps the data in gameUserOf, shows the tip banner with the game
 * title, and stores the data as JSON with game-type code 1.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.home.running.outdoor

import app.util.GsonUtils
import app.util.PreferenceStore
import com.alvilio.horse.baselibrary.viewext.showView
import com.alvilio.horse.rungroup.bean.response.GameUserData

/*
保存用户游戏赛道数据
 */
suspend inline fun OutdoorRunningFragment.saveGameUserData(data: GameUserData?) {
    gameUserOf = data
    binding.relayoutBSTip.showView()
    binding.tvActivityTip.text = "${data?.game?.title}比赛进行中"

    PreferenceStore.putValue(mContext, "gameUserData", GsonUtils.gson.toJson(data))
    PreferenceStore.putValue(mContext, "gameTypeAction", 1)
}
