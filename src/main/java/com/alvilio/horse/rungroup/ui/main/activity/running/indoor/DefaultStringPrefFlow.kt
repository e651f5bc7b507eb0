/*
 * Exposes one String key of a Preferences flow as a Flow of String.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DefaultStringPrefFlow(
    private val flow: Flow<Preferences>,
    private val key: String
) : Flow<String> {
    /**
     * Collection runs in the caller's coroutine, and upstream errors and cancellation pass
     * straight through.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(
            DefaultStringPrefCollector(
                collector, key
            )
        )
    }
}
