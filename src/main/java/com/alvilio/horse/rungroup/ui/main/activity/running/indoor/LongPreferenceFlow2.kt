/*
 * Turns a Preferences flow into a Long flow. Each collect call starts its own upstream collection
 * and emits one value for every snapshot through LongPreferenceCollector.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor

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
