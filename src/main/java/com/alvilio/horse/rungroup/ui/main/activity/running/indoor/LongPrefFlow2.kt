/*
 * Exposes one Long key of a Preferences flow as a Flow of Long.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LongPrefFlow2(
    private val flow: Flow<Preferences>,
    private val key: String
): Flow<Long> {
    /**
     * Each call collects the upstream again through a LongPrefCollector that holds the given
     * collector and key.
     */
    override suspend fun collect(collector: FlowCollector<Long>) {
        flow.collect(LongPrefCollector(collector, key))
    }
}
