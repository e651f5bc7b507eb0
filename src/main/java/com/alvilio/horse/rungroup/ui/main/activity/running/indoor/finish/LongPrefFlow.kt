/*
 * Wraps a Preferences flow as a cold Flow of Long, decoding key through LongPrefCollector.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor.finish

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LongPrefFlow(
    private val upstream: Flow<Preferences>,
    private val key: String,
) : Flow<Long> {
    /**
     * Each collect call starts its own upstream collection and suspends until that upstream
     * finishes.
     */
    override suspend fun collect(collector: FlowCollector<Long>) {
        upstream.collect(LongPrefCollector(collector, key))
    }
}
