/*
 * Exposes one Double entry of a preference flow as its own flow: each collection subscribes to the
 * source and maps every snapshot to that key's value.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.outdoor

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DoublePreferenceFlow(
    private val flow: Flow<Preferences>,
    private val key: String
) : Flow<Double> {
    override suspend fun collect(collector: FlowCollector<Double>) =
        flow.collect(DoublePreferenceEmitter(collector, key))
}
