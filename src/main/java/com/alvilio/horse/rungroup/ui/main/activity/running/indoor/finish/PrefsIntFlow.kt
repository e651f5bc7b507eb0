/*
 * Maps a Preferences stream to a Flow<Int> of the entry named by key.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor.finish

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PrefsIntFlow(
    private val source: Flow<Preferences>,
    private val key: String
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // Each collect subscribes to source again through PrefsIntMapper.
        source.collect(PrefsIntMapper(collector, key))
    }
}
