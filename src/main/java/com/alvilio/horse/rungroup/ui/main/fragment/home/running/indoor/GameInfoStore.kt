package com.alvilio.horse.rungroup.ui.main.fragment.home.running.indoor

import android.content.Context
import app.util.GsonUtils
import app.util.PreferenceStore
import com.alvilio.horse.rungroup.bean.response.GameUserData

/**
 * The event a run is attached to, kept under the keys the run prep clears when no event is chosen
 * ("gameUserData", "gameTypeAction").
 */
suspend fun saveGameInfo(context: Context, data: GameUserData) {
    PreferenceStore.putValue(context, "gameUserData", GsonUtils.gson.toJson(data))
}

/** axis_race, match_pk or group_activity, kept as the Int every reader takes: 1 event, 2 PK, 3 group activity. */
suspend fun saveGameType(context: Context, type: String) {
    PreferenceStore.putValue(context, "gameTypeAction", when (type) {
        "match_pk" -> 2
        "group_activity" -> 3
        else -> 1
    })
}

suspend fun saveGameName(context: Context, name: String?) {
    PreferenceStore.putValue(context, "gameName", name ?: "")
}

/** The PK's target, in the PK's unit. */
suspend fun saveGameCM(context: Context, value: String) {
    PreferenceStore.putValue(context, "gameCM", value)
}
