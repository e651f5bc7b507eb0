package com.alvilio.horse.rungroup.ui.main.fragment.home.running.outdoor

import com.alvilio.horse.baselibrary.base.BasicLibApplication
import com.alvilio.horse.rungroup.bean.response.AliVoiceTokenResponse

import app.datastore.reader.UserPrefs

import app.util.PreferenceStore

/**
 * 按需保存城市和阿里语音 token，然后开始跑步
 *
 * @param fragment OutdoorRunningFragment 实例
 * @param result API 响应结果
 */
suspend fun loadVoiceToken(
    fragment: OutdoorRunningFragment,
    result: Pair<Any?, AliVoiceTokenResponse?>?
) {
    // The city is stored only when no city is stored yet.
    if (UserPrefs.cityProvider.invoke().isEmpty()) {
        PreferenceStore.putValue(
            BasicLibApplication.instance,
            "city",
            fragment.cityName ?: ""
        )
    }
    // A null result or null response skips this write. A null id stores an empty string.
    result?.second?.let {
        PreferenceStore.putValue(fragment.context2, "aliVoiceToken", it.id ?: "")
    }
    // The run always starts, after the preference writes above.
    fragment.persistTargetsAndStart()
}
