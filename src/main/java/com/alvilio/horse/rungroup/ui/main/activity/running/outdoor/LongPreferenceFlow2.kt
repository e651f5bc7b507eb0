/*
 * Presents a Preferences flow as a Long flow: each collect call collects upstream once, handing
 * every snapshot to LongPreferenceCollector with the key.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LongPreferenceFlow2(
    private val upstream: Flow<Preferences>,
    private val key: String
) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        upstream.collect(LongPreferenceCollector(collector, key))
    }
}
