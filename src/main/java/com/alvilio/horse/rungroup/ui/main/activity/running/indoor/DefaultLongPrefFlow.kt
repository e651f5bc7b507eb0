/*
 * Exposes one Long key of a Preferences flow as a Flow of Long.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DefaultLongPrefFlow(
    private val flow: Flow<Preferences>,
    private val key: String
) : Flow<Long> {
    /**
     * Each collect call wraps the caller's collector in a DefaultLongPrefCollector and collects
     * the upstream again.
     */
    override suspend fun collect(collector: FlowCollector<Long>) {
        flow.collect(
            DefaultLongPrefCollector(
                collector, key
            )
        )
    }
}
