/*
 * Stores the response's token id under "aliVoiceToken", or an empty string when id is null, then
 * starts via saveSettingsAndStart.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.home.running.indoor

import com.alvilio.horse.rungroup.bean.response.AliVoiceTokenResponse
import app.util.PreferenceStore

internal class VoiceTokenSaveJob constructor(
    private val response: Pair<Any?, AliVoiceTokenResponse?>?,
    private val fragment: IndoorRunningFragment
) {
    suspend fun run() {
        response?.second?.let { second ->
            PreferenceStore.putValue(fragment.mContext, "aliVoiceToken", second.id.orEmpty()) /* save voice token */
        }
        // This line runs even when the response or its second part is null.
        fragment.saveSettingsAndStart()
    }
}
