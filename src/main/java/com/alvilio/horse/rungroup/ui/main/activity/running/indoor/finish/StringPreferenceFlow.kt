/*
 * Exposes a Preferences flow as a String flow; each collect runs the upstream once, mapping every
 * snapshot through StringPreferenceEmitter.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor.finish

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringPreferenceFlow(
    private val dataStore: Flow<Preferences>,
    private val key: String
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) =
        dataStore.collect(StringPreferenceEmitter(collector, key))
}
