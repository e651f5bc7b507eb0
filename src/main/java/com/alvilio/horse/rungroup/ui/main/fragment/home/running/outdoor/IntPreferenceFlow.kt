/*
 * Presents a Preferences flow as a Flow<Int> by routing every upstream snapshot through
 * IntPreferenceCollector for the given key.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.home.running.outdoor

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntPreferenceFlow(upstream: Flow<Preferences>, key: String) : Flow<Int> {
    private val upstream = upstream
    private val key = key
    override suspend fun collect(collector: FlowCollector<Int>) {
        // Each collect starts its own upstream collection with a new collector.
        upstream.collect(IntPreferenceCollector(collector, key))
    }
}
