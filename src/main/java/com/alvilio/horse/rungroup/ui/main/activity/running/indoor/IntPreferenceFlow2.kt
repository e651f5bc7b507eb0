/*
 * Turns a Preferences flow into an Int flow. Each collect call starts its own upstream collection
 * and emits one value for every snapshot through IntPreferenceCollector.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntPreferenceFlow2(
    private val upstream: Flow<Preferences>,
    private val key: String
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(IntPreferenceCollector(collector, key))
    }
}
