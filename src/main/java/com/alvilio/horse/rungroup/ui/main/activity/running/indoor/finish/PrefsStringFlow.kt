/*
 * Exposes the string entry named by key as a Flow<String>.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor.finish

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PrefsStringFlow(
    private val source: Flow<Preferences>,
    private val key: String
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Every collect starts a new pass over source through PrefsStringMapper.
        source.collect(PrefsStringMapper(collector, key))
    }
}
