/*
 * Makes a Double flow from a Preferences flow: each upstream snapshot yields exactly one Double,
 * read through DoublePreferenceEmitter.
 */
package com.alvilio.horse.rungroup.ui.main.activity.running.indoor.finish

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DoublePreferenceFlow(
    private val dataStore: Flow<Preferences>,
    private val key: String
) : Flow<Double> {
    override suspend fun collect(collector: FlowCollector<Double>) =
        dataStore.collect(DoublePreferenceEmitter(collector, key))
}
