/*
 * Flow of one String setting: collecting it collects the upstream Preferences flow through a
 * PreferenceStringCollector, so every snapshot yields exactly one value.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.home.running.indoor

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PreferenceStringFlow constructor(
    private val flow: Flow<Preferences>,
    private val key: String
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(PreferenceStringCollector(collector, key))
    }
}
