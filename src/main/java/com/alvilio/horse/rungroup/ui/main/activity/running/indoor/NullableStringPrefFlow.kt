/*
 * Exposes one String key of a Preferences flow as a non-null Flow of String.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NullableStringPrefFlow(
    private val flow: Flow<Preferences>,
    private val key: String
) : Flow<String> {
    /**
     * Each call collects the upstream again through a NullableStringPrefCollector built from the
     * given collector and key.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(
            NullableStringPrefCollector(
                collector, key
            )
        )
    }
}
